/*
 * Sums file lengths recursively over a directory tree and formats byte counts in binary units.
 */
package app.storage;

import java.io.File;
import java.util.Locale;

/**
 * Size of a file or directory tree, and its display text.
 */
public final class FileSizes {

    private FileSizes() {
    }

    /**
     * Bytes in the file, or in every file below the directory; 0 for a missing path.
     */
    public static long getPathSize(String path) {
        if (path == null) {
            return 0;
        }
        return size(new File(path));
    }

    private static long size(File file) {
        // A missing path is neither a file nor a directory; listFiles then gives null and the
        // total stays 0.
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * E.g. 0 → "0B", 1536 → "1.50KB", 5 242 880 → "5.00MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            // Counts below 1024 stay in whole bytes, without decimals.
            return size + "B";
        }
        double value = size / 1024d;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB, so huge sizes stay in
        // TB. E.g. 1536 gives 1.5 and prints "1.50KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
