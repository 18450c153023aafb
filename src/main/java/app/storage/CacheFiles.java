/*
 * Resolves the app's file and cache directories, preferring app-specific external storage over
 * internal, and maps video urls to cache files. A url always maps to the same file: the MD5 hex of
 * its full text plus a short extension taken from its last path segment. Lookup, deletion and
 * whole-cache clearing all build their paths through getCacheFilePath or getCacheDirPath, so they
 * agree on one location.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.obmevia.yoga.YogaApp;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.util.FileUtils;

/**
 * App directories and the cache of downloaded videos. Everything lives in the app-specific
 * external directories when present, else in internal storage, so no storage permission is
 * needed. A video is cached under {@link #getVideoDir(Context)} with the name
 * {@link #sanitizeFileName(String)} gives its url.
 */
public final class CacheFiles {

    private static final String VIDEO_DIR = "video";

    private CacheFiles() {
    }

    /**
     * The app's own files directory (crash logs go below it).
     */
    public static String getYogaDirPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // internal fallback.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The cache directory that settings measures and clears.
     */
    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Directory of the downloaded videos, created when missing; clearing the cache removes it.
     */
    public static String getVideoDir(Context context) {
        String dir = new File(getCacheDirPath(context), VIDEO_DIR).getAbsolutePath();
        // The directory is created on every call, so getCacheFilePath and isFileCached create it
        // too as a side effect.
        FileUtils.Companion.ensureDirectory(dir);
        return dir;
    }

    /**
     * Where the video for {@code url} is (or would be) cached.
     */
    public static String getCacheFilePath(Context context, String url) {
        return getVideoDir(context) + File.separator + sanitizeFileName(url);
    }

    /**
     * True when a non-empty file for {@code url} is in the video cache.
     */
    public static boolean isFileCached(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // No context is passed in, so the application instance supplies the directories.
        File file = new File(getCacheFilePath(YogaApp.getInstance(), url));
        // A zero-length file counts as not cached, e.g. one left by a download that wrote nothing.
        return file.isFile() && file.length() > 0;
    }

    /**
     * A file name safe on every file system and unique per url: the MD5 of the url followed by
     * the extension of its path, e.g. "3f2a...c9.mp4".
     */
    public static String sanitizeFileName(String url) {
        if (url == null) {
            url = "";
        }
        String extension = "";
        String path = Uri.parse(url).getLastPathSegment();
        if (path != null) {
            int dot = path.lastIndexOf('.');
            // A trailing dot such as "clip." yields no extension, while a leading dot such as
            // ".mp4" still gives ".mp4".
            if (dot >= 0 && dot < path.length() - 1) {
                String candidate = path.substring(dot + 1);
                // Only 1 to 8 letters or digits qualify, so "file.tar.gz" gives ".gz" and "a.m-p4"
                // gives none.
                if (candidate.matches("[A-Za-z0-9]{1,8}")) {
                    extension = "." + candidate.toLowerCase();
                }
            }
        }
        return md5(url) + extension;
    }

    /**
     * Removes the cached video for the url when it is present; the result of delete is not
     * checked.
     */
    public static void deleteCacheFile(Context context, String url) {
        File file = new File(getCacheFilePath(context, url));
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes everything in the cache directory, the video cache included; the directory itself
     * stays.
     */
    public static void clearCache(Context context) {
        File[] children = new File(getCacheDirPath(context)).listFiles();
        // listFiles gives null when the directory is missing or unreadable, and then nothing is
        // deleted.
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
        }
    }

    /**
     * Name of the downloaded update package of the given version.
     */
    public static String buildApkFileName(String version) {
        // E.g. "2.1.0" gives "yoga_2.1.0.apk"; a null or empty version gives "yoga_update.apk".
        return "yoga_" + (TextUtils.isEmpty(version) ? "update" : version) + ".apk";
    }

    /**
     * Depth-first: a directory's children go first, because File.delete cannot remove a directory
     * that still has entries.
     */
    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps a digest with a high first byte from reading as negative, and "%032x"
            // pads with zeros so every name has 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Android runtime has MD5; this keeps a usable name regardless.
            return Integer.toHexString(text.hashCode());
        }
    }
}
