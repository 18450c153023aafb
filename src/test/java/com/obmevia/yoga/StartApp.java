/*
 * Renders whatever screen the app settles on after launch into a PNG, so start-up can be seen
 * without a device. The test follows started intents for three seconds of looper time and builds
 * each next activity with launch. draw then puts the last activity's window and its showing
 * dialogs into one bitmap. At the configured 360x640 dp and xhdpi density of 2, the screen is
 * 720x1280 pixels.
 */
package com.obmevia.yoga;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obmevia.yoga.stubserver.YogaStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric is the host. This starts the backend stand-in (whose start points the app's
 * setting "yoga.api" at it), lets Robolectric create YogaApp and launch the manifest's launcher
 * activity, runs the main looper (starting the screens the app asks for, as the system would), then
 * writes the screen reached to target/start.png and prints the activity's name.
 *
 * <p>Run: {@code mvn -B -o test -Dtest=StartApp}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // A new server instance is created here, not taken through TestSupport.server.
        new YogaStubServer().start();
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, the same one a home screen would send.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(launch);
        // 30 rounds of 100 ms give three seconds of looper time for the screens to move on.
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A screen may start the next one from itself or from the application context, so both
            // are checked, the screen first.
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                // Only the last screen started is drawn; earlier ones are left as they are.
                screen = launch(next);
            }
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
            draw(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getName() + " (" + png.getAbsolutePath() + ")");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Built from the component's class name so that any activity in the chain can be created;
        // asSubclass throws if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity's window with its open dialogs over it. */
    private static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Dialogs are drawn in the order shown, so a later one lands on top, and each is drawn at
        // the canvas origin.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.getWindow().getDecorView().draw(canvas);
            }
        }
        return bitmap;
    }
}
