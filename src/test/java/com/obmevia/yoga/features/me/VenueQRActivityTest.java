/*
 * Drives a curator from the My tab to the venue check-in QR screen and reads the QR picture back
 * with zxing to check what it holds. It then taps save and checks that one non-empty image reached
 * the fake media store. The shared test server is started once for the class, before any screen
 * loads its data.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivityVenueQrBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VenueQRActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** The text of a QR code picture, read with zxing as a scanner would. */
    static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills the array row by row with a stride equal to the width, so a 200 by 200
        // bitmap needs 40000 ints; RGBLuminanceSource takes those ARGB ints as they are.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it;
        // decode throws when it finds no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void curatorSeesAndSavesTheCheckInCodeOfTheVenue() throws Exception {
        MyTab tab = MyTab.open(TestSupport.ADMIN);
        tab.tapEntry(R.string.tv_center_qr);
        VenueQRActivity qr = TestSupport.next(tab.main, VenueQRActivity.class);
        ActivityVenueQrBinding b = MyTab.binding(qr);
        // The image view is filled asynchronously, so the test waits for a drawable before it
        // reads the field behind it.
        TestSupport.await(() -> b.ivScan.getDrawable() != null);
        assertEquals("YogaNow | Shenzhen | Futian Studio", b.tvName.getText().toString());
        // The code shown and saved (the screen's own bitmap: Glide's copy on screen has no pixels
        // under Robolectric's legacy graphics). The Futian studio takes union passes.
        Field code = VenueQRActivity.class.getDeclaredField("qrBitmap");
        // qrBitmap is private, so it is read through reflection; renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        code.setAccessible(true);
        assertEquals("yoga_now_class_pass_venue=1", decode((Bitmap) code.get(qr)));

        // The media store fake and the image permission are both put in place before the save tap,
        // and the toast and saved list below are checked against them.
        MediaStoreHost.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        b.ivSave.performClick();
        // Saving completes asynchronously, so the test waits for any toast, then checks that it is
        // the success text and that exactly one non-empty entry was saved.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(qr.getString(R.string.picture_saved_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, MediaStoreHost.saved.size());
        assertTrue(MediaStoreHost.saved.get(0).length() > 0);
    }
}
