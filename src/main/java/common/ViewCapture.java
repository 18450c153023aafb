/*
 * Renders a view's current drawing into an offscreen bitmap at a chosen scale.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Pictures of views as they are laid out on screen.
 */
public final class ViewCapture {

    private ViewCapture() {
    }

    /**
     * Draws the view into a new bitmap {@code scale} times its size, on white so the picture can
     * be saved as JPEG; null when the view has no size yet.
     */
    public static Bitmap capture(View view, float scale) {
        if (view == null) {
            return null;
        }
        int width = Math.round(view.getWidth() * scale);
        int height = Math.round(view.getHeight() * scale);
        // Rounding can reach zero: a view 1 pixel wide at scale 0.4 gives width 0 and returns
        // null. So does any scale of zero or below.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Scaling the canvas lets the view draw in its own coordinates. A 1080 x 1920 view at
        // scale 0.5 fills a 540 x 960 bitmap.
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }
}
