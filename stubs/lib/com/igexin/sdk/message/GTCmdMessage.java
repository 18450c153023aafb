// Stand-in for GeTui's GTCmdMessage (push is an outside service, not reachable here): the result of a command, by action code.
package com.igexin.sdk.message;

public class GTCmdMessage {
    /**
     * This field is never assigned here, so getAction always gives 0.
     */
    private int action;

    public int getAction() {
        return action;
    }
}
