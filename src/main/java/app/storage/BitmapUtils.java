/*
 * Decodes Base64 picture text into bitmaps and writes bitmaps as JPEG into the shared picture
 * collection. Both public save methods end up in save. One runs on the caller's thread; the other
 * runs on an RxJava io thread and posts the toast back to the main thread. Before Android 10 the
 * media store's insertImage writes the file. From Android 10 on, a pending entry under
 * Pictures/Yoga is created, filled and then published.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.obmevia.yoga.R;

import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import toast.ToastUtil;

/**
 * Pictures sent as Base64 text, and saving pictures into the phone's gallery (Pictures/Yoga).
 */
public final class BitmapUtils {

    /**
     * Sub-folder of Pictures that holds saved images on Android 10 and up; the older insertImage
     * path does not use it.
     */
    private static final String ALBUM = "Yoga";

    private BitmapUtils() {
    }

    /**
     * The picture in Base64 text, with or without a "data:image/...;base64," prefix; null when the
     * text is empty or not a picture.
     */
    public static Bitmap decodeBase64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        int comma = base64.indexOf(',');
        // Only text that starts with "data:" loses everything up to the first comma, e.g.
        // "data:image/png;base64,XYZ" keeps "XYZ"; any other text is decoded whole.
        String data = base64.startsWith("data:") && comma >= 0 ? base64.substring(comma + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray gives null for bytes it cannot read as an image, so valid Base64
            // that is not a picture also ends as null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 makes decode throw, which is mapped to null as well.
            return null;
        }
    }

    /**
     * Saves on the calling thread, then shows the saved or failed toast.
     */
    public static void insertBitmapToGallery(Context context, Bitmap bitmap) {
        ToastUtil.show(save(context, bitmap) ? R.string.picture_saved_success : R.string.picture_saved_fail);
    }

    /**
     * Saves on a background thread, then shows the saved or failed toast.
     */
    public static void saveBitmapViaGlide(Context context, Bitmap bitmap) {
        // The application context is captured instead of the passed one, so the background work
        // does not hold on to an activity.
        Context appContext = context.getApplicationContext();
        Observable.fromCallable(() -> save(appContext, bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> ToastUtil.show(saved ? R.string.picture_saved_success : R.string.picture_saved_fail),
                        error -> ToastUtil.show(R.string.picture_saved_fail));
    }

    /**
     * JPEG into the gallery; true when the picture was written.
     */
    private static boolean save(Context context, Bitmap bitmap) {
        // A recycled bitmap has no pixels left to compress, so it counts as a failed save.
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        // The millisecond timestamp gives each save its own display name.
        String name = "yoga_" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android 10 the media store files the picture itself (storage permission
            // needed).
            try {
                return MediaStore.Images.Media.insertImage(resolver, bitmap, name, null) != null;
            } catch (RuntimeException e) {
                return false;
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + ALBUM);
        // A pending entry stays hidden from other apps until the bytes are written; the update at
        // the end publishes it.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    // A failed write removes the half-made entry, so no empty picture stays in the
                    // gallery.
                    resolver.delete(uri, null, null);
                    return false;
                }
            }
            ContentValues done = new ContentValues();
            done.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
            return true;
        } catch (Exception e) {
            // Any exception after the insert, I/O included, also removes the entry; a failure of
            // that delete is swallowed so the answer is still false.
            if (uri != null) {
                try {
                    resolver.delete(uri, null, null);
                } catch (RuntimeException ignored) {
                }
            }
            return false;
        }
    }
}
