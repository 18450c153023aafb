// Stand-in for GeTui's GTPushMessage (push is an outside service, not reachable here): the ids a pushed message carries.
package com.igexin.sdk.message;

public class GTPushMessage {
    /**
     * No field here is ever assigned, so every getter gives null; the SDK fills them from the
     * push.
     */
    private String appid;
    private String taskId;
    private String messageId;
    private String pkgName;
    private String clientId;

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
