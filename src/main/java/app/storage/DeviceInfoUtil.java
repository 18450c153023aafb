/*
 * Reads the Android id and the build's maker and model, and checks connectivity. On Android 6 and
 * up the check reads the active network's capabilities; below that it uses the older NetworkInfo
 * call. Every method gives false or "" when the system returns nothing.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.obmevia.yoga.YogaApp;

/**
 * Device facts sent with orders, and the network state.
 */
public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /**
     * The Android id of this device and app signing key; "" when the system gives none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Read through the application instance, so no activity or context has to be passed in.
        String id = Settings.Secure.getString(YogaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Maker and model, e.g. "Xiaomi 2201123C".
     */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * True when a network that reaches the internet is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetwork exists only from Android 6, hence the split by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
            // Only the internet capability is checked, not validation, so a network that claims
            // internet access but has not been validated still returns true.
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
