/*
 * Stands in for the device side that the AI screens rely on. setUp switches on the test network
 * and a speaker whose sounds last 200 ms, and forgets the last tap. mediaLasts registers a
 * duration with Robolectric's media metadata shadow. frame pushes a synthetic camera image into a
 * CameraView's listener through reflection. Tests call setUp from their @Before and then call
 * frame or mediaLasts as each scenario needs.
 */
package com.obmevia.yoga.features.ai;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.MediaMetadataRetriever;
import android.util.Size;

import com.obmevia.yoga.TestSupport;
import com.valmedor.yogasdk.view.CameraView;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * What the device gives the AI and video screens, played by the test as the host: a network, the
 * download provider the system starts from the manifest (TestSupport.internet), media whose length
 * the decoder would read, a speaker (TestSupport.speaker), and camera frames.
 */
final class AiHost {
    /**
     * One size serves as the reader size put on the view and as the GreyFrame's dimensions, so the
     * two always agree.
     */
    private static final Size FRAME = new Size(640, 480);

    private AiHost() {
    }

    static void setUp() throws Exception {
        TestSupport.internet();
        // Every sound plays for 200 ms.
        TestSupport.speaker(200);
        TestSupport.forgetLastTap();
    }

    /** The length the player reads from the media at this address or path. */
    static void mediaLasts(String source, int seconds) {
        // The duration is stored in milliseconds as a string, the way METADATA_KEY_DURATION
        // reports it: 1800 seconds becomes "1800000". The source must match the string the player
        // asks for, so tests pass either the video URL or the cache path.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(seconds * 1000));
    }

    /**
     * One camera frame, handed to the view's listener as its ImageReader would (the camera device
     * of the host gives images without planes, so the frame is a grey YUV image of its own).
     */
    static void frame(CameraView view) {
        try {
            // The private imgReaderSize field is filled only when empty, so a size the view has
            // already chosen is kept.
            Field size = CameraView.class.getDeclaredField("imgReaderSize");
            size.setAccessible(true);
            if (size.get(view) == null) {
                size.set(view, FRAME);
            }
            // The listener comes from the private eventListener field and runs on the calling
            // thread; the view must already have one set, or the call below throws a
            // NullPointerException.
            Field listener = CameraView.class.getDeclaredField("eventListener");
            listener.setAccessible(true);
            ((CameraView.EventListener) listener.get(view)).onImageAvailable2(new GreyFrame());
        } catch (ReflectiveOperationException e) {
            // A reflection failure, such as a renamed field, surfaces as a test failure instead of
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The planes follow the YUV 4:2:0 layout: a full-size luma plane of 640x480 and two chroma
     * planes at half width and half height, 320x240 each.
     */
    private static final class GreyFrame extends Image {
        private final Plane[] planes = {plane(FRAME.getWidth(), FRAME.getHeight()),
                plane(FRAME.getWidth() / 2, FRAME.getHeight() / 2), plane(FRAME.getWidth() / 2, FRAME.getHeight() / 2)};

        private static Plane plane(int width, int height) {
            // Each plane holds width * height bytes with no padding, matching the row stride of
            // width and pixel stride of 1 given below; the luma plane is 640 * 480 = 307200 bytes.
            ByteBuffer buffer = ByteBuffer.allocate(width * height);
            for (int n = 0; n < width * height; n++) {
                // The absolute put leaves the buffer's position at 0, so a reader sees the whole
                // plane from its start.
                buffer.put(n, (byte) 128);
            }
            return new Plane() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return FRAME.getWidth();
        }

        @Override
        public int getHeight() {
            return FRAME.getHeight();
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public void close() {
        }
    }
}
