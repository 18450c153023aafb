/*
 * Adapts appupdate's OnDownloadListener so screens override only the two callbacks they need.
 * downloading and done forward their arguments unchanged to onProgress and onFinish.
 */
package download;

import androidx.annotation.NonNull;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;

/**
 * The app's listener for appupdate's APK download, under the app's names: onProgress for
 * downloading and onFinish for done. Each does nothing until overridden; the start and error
 * reports are not used.
 */
public abstract class DownloadListenerAdapter implements OnDownloadListener {

    @Override
    public void start() {
    }

    @Override
    public void downloading(int max, int progress) {
        onProgress(max, progress);
    }

    @Override
    public void done(@NonNull File apk) {
        onFinish(apk);
    }

    @Override
    public void error(@NonNull Throwable e) {
    }

    /**
     * @param max      the APK's size
     * @param progress how much of it has arrived, in the same unit
     */
    public void onProgress(int max, int progress) {
    }

    /**
     * The APK is complete in file; installing it is the library's part.
     */
    public void onFinish(@NonNull File file) {
    }
}
