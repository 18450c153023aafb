/*
 * Gives PictureSelector one shared ImageEngine that turns each load call into a Glide request
 * bound to the given context. Every method first asks ContextHelper whether the context's activity
 * is still alive and drops the call if it is not. Glide.with on a destroyed activity throws.
 */
package engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

import helper.ContextHelper;

/**
 * PictureSelector's image loading, done by Glide. Loads aimed at a closed screen are skipped.
 */
public final class PictureImageEngine implements ImageEngine {

    /**
     * Class initialisation creates the instance the first time Holder is touched, and the JVM runs
     * it once, so both factory methods return the same object.
     */
    private static final class Holder {
        private static final PictureImageEngine INSTANCE = new PictureImageEngine();
    }

    private PictureImageEngine() {
    }

    public static PictureImageEngine createEngine() {
        return Holder.INSTANCE;
    }

    public static PictureImageEngine getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextHelper.isValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ContextHelper.isValid(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * Album cover: a small, rounded, centre-cropped thumbnail.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ContextHelper.isValid(context)) {
            return;
        }
        // An override of 180 x 180 with sizeMultiplier 0.5 decodes at about 90 x 90. The crop runs
        // before the 8-pixel corners, so the corners round the square that is shown.
        Glide.with(context).asBitmap().load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    /**
     * Grid cell: a centre-cropped thumbnail.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ContextHelper.isValid(context)) {
            return;
        }
        // Unlike the album cover, this keeps Glide's default drawable path and the full 200 x 200
        // size.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (ContextHelper.isValid(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (ContextHelper.isValid(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}
