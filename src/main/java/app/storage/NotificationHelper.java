/*
 * Checks notification permission at two levels: the app-wide switch through
 * NotificationManagerCompat, and on Android 8 and up the importance of a single channel.
 * openNotificationSettings picks the settings screen by API level and falls back to the app
 * details page when launching fails.
 */
package app.storage;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user lets the app post notifications, and the way to the settings that change it.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /**
     * True when the app's notifications are on and the channel, if it exists, is not blocked. An
     * id with no channel behind it (the callers pass "-1") checks the app-wide switch only.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // Checked first, because a disabled app blocks every channel whatever its importance.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager == null ? null : manager.getNotificationChannel(channelId);
            // An unknown id gives a null channel, which counts as enabled here.
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    /**
     * Opens the system page of this app's notification settings, or its app details page where
     * that page does not exist.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The per-app notification settings action exists from Android 8, so older versions
            // get the app details page.
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task, or
            // Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A missing settings screen throws ActivityNotFoundException, a RuntimeException,
            // which leads to the fallback; an exception from the fallback launch reaches the
            // caller.
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // Some ROMs lack the notification page; the app details page is on every device.
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.getPackageName(), null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
