// Stand-in for AppUpdate (azhon, not served): downloads the new APK into the app's external cache, with an optional progress notification, then opens the install page.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The download runs on a worker thread with HttpURLConnection; the listener and the notification
 * hear of it on the main thread, progress once per whole percent. The install page needs a
 * FileProvider with the authority "<package>.fileProvider" on Android 7 and later; without one
 * the APK stays in the cache and the page does not open.
 */
public class DownloadManager {

    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFICATION_ID = 1011;

    private final Builder mBuilder;
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager(Builder builder) {
        mBuilder = builder;
        mContext = builder.activity.getApplicationContext();
    }

    /**
     * AppUpdate checks apkUrl, apkName and smallIcon before it starts, and this stub checks none
     * of them. A null apkName throws NullPointerException from new File before start() is heard. A
     * null apkUrl fails inside the thread and reaches the listener's error() on the main thread.
     */
    public void download() {
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        File apk = new File(dir, mBuilder.apkName);
        if (mBuilder.listener != null) {
            mBuilder.listener.start();
        }
        notifyProgress(0, -1);
        // AppUpdate runs its download from a service of its own. This stub uses a bare thread that
        // nothing tracks, so a second download() call starts a second thread writing the same
        // file.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(mBuilder.apkUrl).openConnection();
                connection.setConnectTimeout(30_000);
                connection.setReadTimeout(30_000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + mBuilder.apkUrl);
                }
                int max = connection.getContentLength();
                int received = 0;
                int lastPercent = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        received += n;
                        int percent = max > 0 ? (int) (received * 100L / max) : -1;
                        if (percent != lastPercent || max <= 0) {
                            lastPercent = percent;
                            int progress = received;
                            mMainHandler.post(() -> {
                                if (mBuilder.listener != null) {
                                    mBuilder.listener.downloading(max, progress);
                                }
                                notifyProgress(max, progress);
                            });
                        }
                    }
                }
                mMainHandler.post(() -> onDone(apk));
            } catch (IOException | RuntimeException e) {
                mMainHandler.post(() -> onError(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    private void onDone(File apk) {
        if (mBuilder.listener != null) {
            mBuilder.listener.done(apk);
        }
        notifyText("下载完成");
        if (mBuilder.jumpInstallPage) {
            installApk(apk);
        }
    }

    private void onError(Throwable e) {
        if (mBuilder.listener != null) {
            mBuilder.listener.error(e);
        }
        notifyText("下载失败");
    }

    private void installApk(File apk) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apk);
            } catch (IllegalArgumentException noProvider) {
                return;
            }
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No installer on this device: the APK stays in the cache.
        }
    }

    /** A progress notification: indeterminate while the size is unknown. A forced upgrade's notification cannot be swiped away. */
    private void notifyProgress(int max, int progress) {
        NotificationCompat.Builder notification = notification();
        if (notification == null) {
            return;
        }
        notification.setOngoing(mBuilder.forcedUpgrade)
                .setProgress(100, max > 0 ? (int) (progress * 100L / max) : 0, max <= 0);
        show(notification);
    }

    private void notifyText(String text) {
        NotificationCompat.Builder notification = notification();
        if (notification != null) {
            show(notification.setContentText(text).setAutoCancel(true));
        }
    }

    private NotificationCompat.Builder notification() {
        if (!mBuilder.showNotification) {
            return null;
        }
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "App update", NotificationManager.IMPORTANCE_LOW));
        }
        String title = mBuilder.apkVersionName == null ? mBuilder.apkName : mBuilder.apkName + " " + mBuilder.apkVersionName;
        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(mBuilder.smallIcon)
                .setContentTitle(title)
                .setContentText(mBuilder.apkDescription)
                .setOnlyAlertOnce(true);
    }

    private void show(NotificationCompat.Builder notification) {
        try {
            ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification.build());
        } catch (SecurityException | IllegalArgumentException notShown) {
            // Notifications are not permitted (or there is no icon): the download goes on without them.
        }
    }

    public static class Builder {

        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private String apkVersionName;
        private String apkDescription;
        private int smallIcon;
        private boolean showNotification;
        private boolean jumpInstallPage;
        private boolean forcedUpgrade;
        private OnDownloadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        /** The file name the APK is saved under. */
        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        /** The notification's small icon. */
        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        /** Opens the install page once the APK is downloaded. */
        public Builder jumpInstallPage(boolean jumpInstallPage) {
            this.jumpInstallPage = jumpInstallPage;
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public Builder onDownloadListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
