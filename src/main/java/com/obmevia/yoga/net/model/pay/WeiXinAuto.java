/*
 * Read-only holder for the parameters of a contract-signing payment request, including a
 * signature, timestamp and version, plus the app's own order id and return address. Every field is
 * private, with getters but no setters or constructor. Values therefore keep Java defaults (null,
 * and 0 for return_app) unless something sets them reflectively, as a JSON deserializer does.
 */
package com.obmevia.yoga.net.model.pay;

public class WeiXinAuto {
    private String mch_id;
    private String plan_id;
    private String notify_url;
    /**
     * 支付请求序列号
     */
    private String request_serial;
    private String contract_code;
    private String contract_display_account;
    /**
     * Unlike its neighbours this is an int, so an absent value reads as 0 rather than null.
     */
    private int return_app;
    private String appid;
    private String timestamp;
    /**
     * Held as received; nothing here computes or checks it against the other fields.
     */
    private String sign;
    private String version;
    private String pre_entrustweb_id;
    private String orderId;
    private String returnUrl;

    public String getMch_id() {
        return mch_id;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getRequest_serial() {
        return request_serial;
    }

    public String getContract_code() {
        return contract_code;
    }

    public String getContract_display_account() {
        return contract_display_account;
    }

    public int getReturn_app() {
        return return_app;
    }

    public String getAppid() {
        return appid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getVersion() {
        return version;
    }

    public String getPre_entrustweb_id() {
        return pre_entrustweb_id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
