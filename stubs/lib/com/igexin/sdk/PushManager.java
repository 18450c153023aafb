// Stand-in for GeTui's PushManager (push is an outside service, not reachable here): logs the alias and badge, and answers notification questions from the framework.
package com.igexin.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        // This only logs, so no client id or message callback follows; the SDK starts its push
        // connection here.
        Log.i(TAG, "initialize");
    }

    /** Logs the service that would receive the push callbacks. */
    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        Log.i(TAG, "registerPushIntentService " + userIntentService.getName());
    }

    public boolean bindAlias(Context context, String alias) {
        // This always returns true and sends no request; the SDK reports the real bind result
        // later through onReceiveCommandResult.
        Log.i(TAG, "bindAlias " + alias);
        return true;
    }

    public boolean setBadgeNum(Context context, int badgeNum) {
        Log.i(TAG, "setBadgeNum " + badgeNum);
        return true;
    }

    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page of this app's notification settings. */
    public void openNotification(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
