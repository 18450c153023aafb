/*
 * Cuts a bitmap into a rounded rectangle of the same size. It paints the bitmap through a
 * BitmapShader into a pooled bitmap, then paints square patches of the same shader back over the
 * corners chosen in setEdges. The radius and the four corner flags are the transformation's whole
 * state. equals, hashCode and updateDiskCacheKey all derive from them, so Glide can tell results
 * made with different settings apart.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide bitmap transformation that rounds the corners of an image with a given radius in pixels,
 * except the corners named in setEdges, which stay square. Callers chain it after CenterCrop so
 * the corners land on the cropped edge, for example a list thumbnail rounded only on the side that
 * meets the card's edge.
 */
public class GridItemDecoration extends BitmapTransformation {
    private static final String ID = "com.obmevia.yoga.customview.GridItemDecoration";
    /**
     * Fixed bytes fed into the disk cache key ahead of the settings.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * Never negative, because the constructor clamps it; 0 gives plain square corners.
     */
    private final int radius;
    private boolean squareLeftTop;
    private boolean squareRightTop;
    private boolean squareLeftBottom;
    private boolean squareRightBottom;

    /**
     * @param context kept for the callers' signature; the radius is already in pixels
     * @param radius  corner radius in pixels
     */
    public GridItemDecoration(Context context, int radius) {
        this.radius = Math.max(0, radius);
    }

    /**
     * Chooses which corners stay square; true keeps that corner square, false rounds it. For
     * example (false, true, false, true) rounds only the two left corners.
     */
    public void setEdges(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.squareLeftTop = leftTop;
        this.squareRightTop = rightTop;
        this.squareLeftBottom = leftBottom;
        this.squareRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        // The output bitmap has the input's own width and height.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The pool hands out a cleared bitmap, so the cut-away corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Drawing any shape with this paint copies the source pixels under that shape, which the
        // corner patches below rely on.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // Only the pixels inside the rounded outline are copied; the cut-away corners stay as the
        // pool left them.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        // Square corners are filled back in with the image itself.
        float r = Math.min(radius, Math.min(width, height) / 2f);
        // e.g. a 100x40 bitmap with radius 30 gives r = 20, so each square patch is 20x20 and
        // covers that corner's curve.
        if (squareLeftTop) {
            canvas.drawRect(0, 0, r, r, paint);
        }
        if (squareRightTop) {
            canvas.drawRect(width - r, 0, width, r, paint);
        }
        if (squareLeftBottom) {
            canvas.drawRect(0, height - r, r, height, paint);
        }
        if (squareRightBottom) {
            canvas.drawRect(width - r, height - r, width, height, paint);
        }
        // Detaches the canvas from result before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    /**
     * Packs the four flags into bits 1, 2, 4 and 8; e.g. setEdges(false, true, false, true) gives
     * 2 | 8 = 10.
     */
    private int cornerBits() {
        return (squareLeftTop ? 1 : 0) | (squareRightTop ? 2 : 0) | (squareLeftBottom ? 4 : 0)
                | (squareRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GridItemDecoration)) {
            return false;
        }
        GridItemDecoration other = (GridItemDecoration) o;
        // Two instances with the same radius and the same square corners count as equal, so Glide
        // can reuse a cached result for either one.
        return radius == other.radius && cornerBits() == other.cornerBits();
    }

    @Override
    public int hashCode() {
        // cornerBits is below 16, so radius * 16 + bits is different for every pair of radius and
        // corner choice.
        return ID.hashCode() * 31 + radius * 16 + cornerBits();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and corner choice are part of the key, so differently cut copies are cached apart.
        messageDigest.update(ID_BYTES);
        // Eight bytes: radius, then cornerBits, each as a big-endian int; e.g. radius 12 with bits
        // 10 gives 0,0,0,12,0,0,0,10.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerBits()).array());
    }
}
