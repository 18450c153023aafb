/*
 * The callback contract that the WeChat log-in helper drives. An implementation reacts to each
 * outcome and tidies up in onLoginEnd.
 */
package wxlogin;

import com.obmevia.yoga.net.api.ErrCode;

/**
 * Steps of a WeChat log-in, reported by {@link WxLoginHelper} on the main thread. onLoginEnd
 * follows every start and every failure.
 */
public interface WxLoginCallback {

    /**
     * The auth code is being exchanged for a session.
     */
    void onLoginStart();

    /**
     * The session is stored and the profile is complete.
     */
    void onLoginSuccess();

    void onLoginEnd();

    /**
     * code names the failure. objects carries any extra values that go with it, possibly none.
     */
    void onLoginError(ErrCode code, Object... objects);

    /**
     * The session is stored but the account is not ready: phoneBound false when it has no phone
     * number yet (phone binding comes next), true when only the profile is incomplete.
     */
    void onProfileSetupRequired(boolean phoneBound);
}
