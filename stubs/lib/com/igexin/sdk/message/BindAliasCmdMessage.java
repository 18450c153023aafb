// Stand-in for GeTui's BindAliasCmdMessage (push is an outside service, not reachable here): the result of bindAlias (action 10010).
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {
    /**
     * Neither field is ever assigned here, so both getters give null; the SDK fills them with the
     * bind result.
     */
    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
