/*
 * Builds the IM SDK's storage path under the app's yoga directory from CacheFiles.
 */
package utils;

import android.content.Context;

import java.io.File;

import app.storage.CacheFiles;

/**
 * Where the IM SDK keeps its files.
 */
public final class StorageUtils {

    private static final String IM_DIR = "nim";

    private StorageUtils() {
    }

    /**
     * "nim" in the app-specific external files directory, or in internal storage when there is no
     * external storage; needs no permission and goes with the app on uninstall.
     */
    public static String getStoragePath(Context context) {
        // Only builds the path string. The directory is not created here.
        return new File(CacheFiles.getYogaDirPath(context), IM_DIR).getAbsolutePath();
    }
}
