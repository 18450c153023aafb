// Stand-in for uCrop of the PictureSelector fork (not served): crops without a crop screen: the source image cut to the aspect ratio around its centre is written out and the result goes back to the fragment the way PictureSelector reads it.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The app crops one picture at a time (PictureSelector's single mode), so the source Uri is the
 * picture and the other selected paths are not needed. The result reaches
 * {@code fragment.onActivityResult(requestCode, ...)}: RESULT_OK with the output Uri, its size and
 * offset, or {@link #RESULT_ERROR} with the Throwable.
 */
public class UCrop {

    private static final int RESULT_ERROR = 96;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    private static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    private static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    private static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    private static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    /** Longest side of the decoded picture, to bound memory. */
    private static final int MAX_SIDE = 2048;

    private final Uri mSource;
    private final Uri mDestination;
    private Options mOptions = new Options();

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    /** The crop screen loads its previews through the engine; without a crop screen there is nothing to load. */
    public void setImageEngine(UCropImageEngine engine) {
    }

    /**
     * Writes the output on a worker thread, then delivers the result on the main thread if the
     * fragment is still added. With an output folder in the options, the output file (named like
     * the destination) goes there.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        Handler main = new Handler(Looper.getMainLooper());
        Options options = mOptions;
        new Thread(() -> {
            Intent result = new Intent();
            int resultCode;
            try {
                File out = options.mOutputDir != null
                        ? new File(options.mOutputDir, new File(mDestination.getPath()).getName())
                        : new File(mDestination.getPath());
                int[] crop = write(resolver, mSource, out, options.mAspectRatioX, options.mAspectRatioY);
                result.putExtra(EXTRA_OUTPUT_URI, Uri.fromFile(out));
                result.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, crop[0]);
                result.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, crop[1]);
                result.putExtra(EXTRA_OUTPUT_OFFSET_X, crop[2]);
                result.putExtra(EXTRA_OUTPUT_OFFSET_Y, crop[3]);
                result.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, crop[1] == 0 ? 0f : (float) crop[0] / crop[1]);
                resultCode = Activity.RESULT_OK;
            } catch (IOException | RuntimeException e) {
                result.putExtra(EXTRA_ERROR, e);
                resultCode = RESULT_ERROR;
            }
            int code = resultCode;
            main.post(() -> {
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, code, result);
                }
            });
        }).start();
    }

    /** Returns width, height, x and y offset of the part written. */
    private static int[] write(ContentResolver resolver, Uri source, File out, float ratioX, float ratioY) throws IOException {
        File dir = out.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(resolver, source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // The sample size doubles until the longest side fits 2048. A 3000x2000 source gives 2 and
        // decodes to 1500x1000. At a ratio of 1:1, the crop is min(1500, 1000) = 1000 by 1000 at x
        // 250 and y 0. These sizes and offsets are in the decoded picture's pixels.
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(resolver, source)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // With no aspect ratio set, both parts are 0, so the ratio is NaN and both sides round to
        // 0. createBitmap then throws, and the fragment gets RESULT_ERROR, while real uCrop still
        // opens its crop screen.
        float ratio = ratioX / ratioY;
        int cropWidth = Math.min(width, Math.round(height * ratio));
        int cropHeight = Math.min(height, Math.round(cropWidth / ratio));
        int x = (width - cropWidth) / 2;
        int y = (height - cropHeight) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight);
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return new int[]{cropWidth, cropHeight, x, y};
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /**
     * Only the aspect ratio and the output folder act here; the other options style the crop
     * screen, which this stand-in does not have.
     */
    public static class Options {

        private float mAspectRatioX;
        private float mAspectRatioY;
        private String mOutputDir;

        public void withAspectRatio(float x, float y) {
            mAspectRatioX = x;
            mAspectRatioY = y;
        }

        public void setCropOutputPathDir(String dir) {
            mOutputDir = dir;
        }

        public void setCircleDimmedLayer(boolean isCircle) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setCropFrameColor(int color) {
        }

        public void isCropDragSmoothToCenter(boolean isCropDragSmoothToCenter) {
        }

        public void isForbidCropGifWebp(boolean isForbidCropGifWebp) {
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
