/*
 * Glide decoders that turn animated WebP, and animated AVIF on API 31 and above, into an
 * AnimatedImageDrawable through ImageDecoder. Two factories wrap one shared core: one for
 * ByteBuffer input and one for InputStream input. Glide first calls handles, which reads the image
 * header with the given parsers to pick the animated types. It then calls decode, which builds an
 * ImageDecoder source and requires an animated drawable back. The result is wrapped in a Resource
 * whose size estimate and recycle work on that drawable.
 */
package image.decode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.Source;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

/**
 * Decodes animated WebP and AVIF images through ImageDecoder.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class AnimatedImageDecoder {
  /**
   * Header parsers used only to detect the image type in handles.
   */
  private final List<ImageHeaderParser> parsers;
    /**
     * Buffer pool that Glide uses while reading stream headers. The ByteBuffer path does not use
     * it.
     */
    private final ArrayPool bitmapPool;

  /**
   * Private, so instances only come from the two factories, already wrapped in a ResourceDecoder.
   */
  private AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool bitmapPool) {
    this.parsers = parsers;
    this.bitmapPool = bitmapPool;
  }

  public static ResourceDecoder<ByteBuffer, Drawable> forByteBuffer(
          List<ImageHeaderParser> parsers, ArrayPool bitmapPool) {
          return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, bitmapPool));
  }
    public static ResourceDecoder<InputStream, Drawable> forStream(
            List<ImageHeaderParser> parsers, ArrayPool bitmapPool) {
        return new StreamDecoder(new AnimatedImageDecoder(parsers, bitmapPool));
    }

    private static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        private final AnimatedImageDecoder decoder;

     ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
      }

        @Override
        public Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options)
            throws IOException {
      // The buffer is given to ImageDecoder as it is, with no copy into a byte array.
      Source imageSource = ImageDecoder.createSource(source);
      return decoder.decodeAnimated(imageSource, width, height, options);
    }

        @Override
        public boolean handles(@NonNull ByteBuffer sourceInputStream, @NonNull Options options)
            throws IOException {
      return decoder.isAnimatedBuffer(sourceInputStream);
    }
  }

    private static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        private final AnimatedImageDecoder decoder;

        StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
                throws IOException {
            // The whole stream is read into a ByteBuffer before decoding, so memory grows with the
            // full encoded file size.
            Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
            return decoder.decodeAnimated(imageSource, width, height, options);
        }

        @Override
        public boolean handles(@NonNull InputStream sourceInputStream, @NonNull Options options)
                throws IOException {
            return decoder.isAnimatedStream(sourceInputStream);
        }
    }

  Resource<Drawable> decodeAnimated(
      @NonNull Source imageSource, int requestedWidth, int requestedHeight,
      @NonNull Options options)
      throws IOException {
      // The header listener applies Glide's requested width, height and options to ImageDecoder
      // before the frames are decoded.
      Drawable drawable =
              ImageDecoder.decodeDrawable(imageSource, new DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, options));
    // Any other drawable type is treated as a failed decode, by throwing an IOException, instead
    // of returning a still image.
    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
    } else {
      throw new IOException(
          "Received unexpected drawable type for animated image, failing: " + drawable);
    }
  }

    /**
     * Animated AVIF counts only on API 31 (S) and above. On API 28 to 30 it returns false, so
     * handles turns such images away and they are left to other decoders.
     */
    private boolean isAnimatedType(ImageType imageType) {
        return imageType == ImageType.ANIMATED_WEBP
            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && imageType == ImageType.ANIMATED_AVIF);
    }

  boolean isAnimatedStream(InputStream sourceInputStream) throws IOException {
      ImageType imageType = ImageHeaderParserUtils.getType(parsers, sourceInputStream, bitmapPool);
    return isAnimatedType(imageType);
  }

  boolean isAnimatedBuffer(ByteBuffer source) throws IOException {
      ImageType imageType = ImageHeaderParserUtils.getType(parsers, source);
    return isAnimatedType(imageType);
  }

    private static final class AnimatedDrawableResource implements Resource<Drawable> {
        private final AnimatedImageDrawable drawable;

     AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    @NonNull
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    @NonNull
    public AnimatedImageDrawable get() {
      return drawable;
    }

    /**
     * Example: a 100x200 image gives 100*200*4*2 = 160000 bytes. Glide uses this number for its
     * memory cache accounting.
     */
    @Override
    public int getSize() {
        // ARGB_8888 frame size, doubled for the animation's extra buffer
        return drawable.getIntrinsicWidth() *
                drawable.getIntrinsicHeight() *
                Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) *
                2;
    }

    @Override
    public void recycle() {
      // Stops the animation and drops its callbacks so the drawable no longer triggers redraws
      // once Glide releases it.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
