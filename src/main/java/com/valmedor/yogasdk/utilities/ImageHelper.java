/*
 * Repacks the three planes of a camera Image into one NV21 byte array, has YuvImage compress it to
 * JPEG, and decodes that into a Bitmap. toBitmap runs the whole path and keeps the result in a
 * volatile field, so another thread calling getLastBitmap sees the newest frame without locking.
 * copyPlane is the only code that reads plane layout.
 */
package com.valmedor.yogasdk.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Turns the camera's YUV_420_888 frames into bitmaps and keeps the latest one.
 */
public class ImageHelper {

    private volatile Bitmap lastBitmap;

    /**
     * Converts a frame of the given size (CameraView.getImgReaderSize()) through NV21 and JPEG.
     * The result is not rotated or mirrored, and it also becomes getLastBitmap().
     */
    public Bitmap toBitmap(Image image, Size size) {
        int width = size.getWidth();
        int height = size.getHeight();
        // Luma takes width x height bytes and chroma half that again. For 640 x 480 that is 307200
        // + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 stores the chroma after the luma as V, U pairs at half resolution.
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        // U lands one byte after each V, filling the odd offsets that the V pass skipped.
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null)
                .compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        lastBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return lastBitmap;
    }

    /**
     * The bitmap made by the latest toBitmap call, or null before the first one.
     */
    public Bitmap getLastBitmap() {
        return lastBitmap;
    }

    private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Indices are absolute, so the buffer's position is untouched. Row padding within
                // rowStride is skipped, and a pixelStride of 2 picks every other byte of an
                // interleaved chroma plane.
                out[offset + (row * width + col) * step] = buffer.get(row * rowStride + col * pixelStride);
            }
        }
    }
}
