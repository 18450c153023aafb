// Stand-in for NetEase NIM's SDKOptions: the settings the app passes to NIMClient.init, accepted and unused.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    /** Pixels. */
    public int thumbnailSize;
    public boolean useXLog;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean disableAwake;
}
