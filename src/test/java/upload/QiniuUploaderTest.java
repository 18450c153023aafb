/*
 * Robolectric tests of upload tokens and uploads against TestSupport's server. The first test
 * checks that TokenObservable.getQiuToken serves a cached token until the stored expiry passes,
 * then fetches a new one and stores it. The second uploads bytes through QiniuUploader and reads
 * them back from the server by the key at the end of the returned URL.
 */
package upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class QiniuUploaderTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void uploadTokenIsCachedUntilItExpires() {
        TestSupport.login(TestSupport.MEMBER);
        String first = TokenObservable.getQiuToken().blockingFirst().getQiniuToken();
        // The server makes a new token on every request: the same one again came from the cache.
        assertEquals(first, TokenObservable.getQiuToken().blockingFirst().getQiniuToken());

        // An expiry one millisecond in the past makes the cached token stale, so the next call has
        // to reach the server.
        MMKV.defaultMMKV().encode("qn_token_expiration", System.currentTimeMillis() - 1);
        String renewed = TokenObservable.getQiuToken().blockingFirst().getQiniuToken();
        assertNotEquals(first, renewed);
        assertEquals(renewed, MMKV.defaultMMKV().decodeString("qn_token"));
    }

    @Test
    public void uploadStoresTheBytesOnTheUploadHost() {
        TestSupport.login(TestSupport.MEMBER);
        byte[] photo = "avatar bytes".getBytes(StandardCharsets.UTF_8);
        // A one-element array, because the anonymous listener can only write into an effectively
        // final variable.
        String[] url = new String[1];

        QiniuUploader.getInstance().upload(photo, new QiniuUploader.UploadListener() {
            @Override
            public void onSuccess(String s) {
                url[0] = s;
            }

            @Override
            public void onFailure() {
                // A non-null marker ends the wait on failure too; the key then becomes "failed",
                // and the byte comparison fails the test.
                url[0] = "failed";
            }
        });
        // upload reports back asynchronously; await polls until either callback has filled the
        // slot.
        TestSupport.await(() -> url[0] != null);

        // The key is everything after the last slash, so a URL ending in /k42 gives k42.
        String key = url[0].substring(url[0].lastIndexOf('/') + 1);
        assertArrayEquals(photo, TestSupport.server().uploaded(key));
    }
}
