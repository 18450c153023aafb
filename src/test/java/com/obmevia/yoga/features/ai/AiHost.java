package com.obmevia.yoga.features.ai;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.obmevia.yoga.TestSupport;
import com.valmedor.yogasdk.view.CameraView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.guide.GuidePlayerManager;

/**
 * What the device gives the AI and video screens, played by the test as the host: a network, the
 * download provider the system starts from the manifest, media whose length the decoder would read,
 * a speaker, and camera frames.
 */
final class AiHost {
    private static final Size FRAME = new Size(640, 480);
    private static final List<DataSource> PLAYED = new ArrayList<>();

    private AiHost() {
    }

    static void setUp() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // Every sound plays for 200 ms.
        PLAYED.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            PLAYED.add(source);
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
        // The guide player and the throttle are kept across tests (the player with the last
        // test's application), while each test has a new application and its clock starts again.
        GuidePlayerManager.getInstance().release();
        TestSupport.forgetLastTap();
    }

    /** Whether the guide player has played this asset (it plays a copy in the cache, by path). */
    static boolean played(String asset) {
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide" + File.separator + asset);
        return PLAYED.contains(DataSource.toDataSource(copy.getPath()));
    }

    /** A tap, half a second after the last, as the click throttle wants. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The length the player reads from the media at this address or path. */
    static void mediaLasts(String source, int seconds) {
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(seconds * 1000));
    }

    /**
     * One camera frame, handed to the view's listener as its ImageReader would (the camera device
     * of the host gives images without planes, so the frame is a grey YUV image of its own).
     */
    static void frame(CameraView view) {
        try {
            Field size = CameraView.class.getDeclaredField("imgReaderSize");
            size.setAccessible(true);
            if (size.get(view) == null) {
                size.set(view, FRAME);
            }
            Field listener = CameraView.class.getDeclaredField("eventListener");
            listener.setAccessible(true);
            ((CameraView.EventListener) listener.get(view)).onImageAvailable2(new GreyFrame());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final class GreyFrame extends Image {
        private final Plane[] planes = {plane(FRAME.getWidth(), FRAME.getHeight()),
                plane(FRAME.getWidth() / 2, FRAME.getHeight() / 2), plane(FRAME.getWidth() / 2, FRAME.getHeight() / 2)};

        private static Plane plane(int width, int height) {
            ByteBuffer buffer = ByteBuffer.allocate(width * height);
            for (int n = 0; n < width * height; n++) {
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
