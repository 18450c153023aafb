/*
 * Base Glide Resource for a drawable. get hands each caller a fresh copy built from the drawable's
 * constant state, or the same drawable when it has no constant state. initialize calls
 * prepareToDraw on a bitmap or on a GIF's first frame.
 */
package image.decode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        // checkNotNull throws on null, so drawable is never null. The cast to T is unchecked.
        this.drawable = (T)Preconditions.checkNotNull(drawable);
    }

    @Override
    @NonNull
    public final T get() {
        // Copies from newDrawable share the underlying state but not bounds or alpha, so one
        // caller's changes do not reach another. Without a constant state, every caller shares one
        // instance.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null
                ? drawable
                : (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T drawable = this.drawable;
        // prepareToDraw starts the work of getting the bitmap ready to draw ahead of time. Other
        // drawable types are left alone.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
