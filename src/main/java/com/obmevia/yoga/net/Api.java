package com.obmevia.yoga.net;

/**
 * Server addresses and keys. The base URL comes from the Java system property "yoga.api" (a run or
 * a test points it at the local stand-in server before this class is first used); the web pages
 * opened in AgentWebActivity lie under it.
 */
public class Api {
    /**
     * Base of every service path; it must end with "/" so that Retrofit accepts it.
     */
    public static final String HTTPS_URI = System.getProperty("yoga.api", "http://127.0.0.1:8080/");
    /**
     * Key mixed into the request digest by HttpsInterceptor.
     */
    public static final String FINES_KEY = System.getProperty("yoga.key", "yoga-fines-key");
    /**
     * App id registered with WeChat, for log-in, pay and share (a placeholder, no real key).
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Page paths have no leading "/", so they join the base's trailing "/" without doubling it.
     */
    public static final String USER_AGREEMENT = HTTPS_URI + "h5/userAgreement.html";
    public static final String PRIVACY_AGREEMENT = HTTPS_URI + "h5/privacyAgreement.html";
    public static final String VIP_SERVICE_AGREEMENT = HTTPS_URI + "h5/vipServiceAgreement.html";
    public static final String AUTO_RENEW_AGREEMENT = HTTPS_URI + "h5/autoRenewAgreement.html";
    public static final String PASS_AGREEMENT = HTTPS_URI + "h5/passAgreement.html";
    public static final String ACCOUNT_CANCEL = HTTPS_URI + "h5/accountCancel.html";
    public static final String QA_URL = HTTPS_URI + "h5/qa.html";
}
