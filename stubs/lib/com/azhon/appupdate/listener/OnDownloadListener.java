// Stand-in for AppUpdate (azhon, not served): told on the main thread how the APK download goes.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {

    void start();

    /** max is the APK's size in bytes (-1 when the server does not say), progress the bytes received. */
    void downloading(int max, int progress);

    void done(File apk);

    void error(Throwable e);
}
