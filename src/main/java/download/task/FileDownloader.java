/*
 * Downloads one URL to a file and reports start, percentage progress, completion and failure to
 * the package's DownloadListener on the main thread. start checks the network first and then
 * builds a single-connection OkDownload task. It queues the task through the shared
 * DownloadManager, using an OkDownload listener that turns byte counts into percentages. Each post
 * helper hops onto the main looper, because OkDownload is told not to deliver its callbacks to the
 * UI thread itself.
 */
package download.task;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage.DeviceInfoUtil;
import com.obmevia.yoga.YogaApp;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

public class FileDownloader {
    private static final String TAG = "a";
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whatever thread
     * OkDownload calls from.
     */
    private Handler mainHandler;
    /**
     * Replaced on each start call, so it only holds the most recent task.
     */
    private DownloadTask[] tasks;
    public FileDownloader(){
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * A null listener is allowed, and the event is then dropped. The same rule holds for the other
     * post helpers.
     */
    private void postComplete(DownloadListener listener) {
        if (listener != null)
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete();
                }
            });
    }

    private void postError(DownloadListener listener) {
        if (listener != null)
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure();
                }
            });
    }

    private void postProgress(DownloadListener listener, int progress) {
        if (listener != null)
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(progress);
                }
            });
    }

    private void postStart(DownloadListener listener) {
        if (listener != null)
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
    }

    /**
     * This goes through the shared manager, so it also cancels downloads started by other
     * FileDownloader instances.
     */
    public void cancelAll() {
        DownloadManager.getInstance().cancel();
    }

    /**
     * Returns false and posts onFailure when there is no network. Otherwise it returns true as
     * soon as the task is queued, before any bytes arrive, and the result comes later through the
     * listener.
     */
    public boolean start(@NonNull final String url, @NonNull final String saveFilePath, @NonNull final String fileName, final DownloadListener listener) {
        if (!DeviceInfoUtil.isNetworkConnected(YogaApp.getInstance())) {
            postError(listener);
            return false;
        }
        tasks = new DownloadTask[1];
        // One connection means a single block. Callbacks stay on OkDownload's threads and are
        // passed on through mainHandler. Progress callbacks are spaced at least 50 ms apart.
        tasks[0] = new DownloadTask.Builder(url, saveFilePath, fileName)
                .setConnectionCount(1)
                .setAutoCallbackToUIThread(false)
                .setMinIntervalMillisCallbackProcess(50)
                .build();
        DownloadManager.getInstance().enqueue(tasks, new com.liulishuo.okdownload.DownloadListener() {
            // This state belongs to a single start call, because each call creates its own
            // com.liulishuo.okdownload.DownloadListener.
            boolean started = false;
            int lastPercent = 0;
            // The sum of contentLength over every block's fetchStart. This is the denominator for
            // the percentage.
            long totalLength;
            long currentOffset;

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                // The guard makes onStart and the initial 0% fire once per start call, even if
                // taskStart repeats.
                if (!started) {
                    started = true;
                    postStart(listener);
                    postProgress(listener, 0);
                }
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // Every end cause other than COMPLETED, cancellation included, is reported as
                // onFailure.
                if (cause != EndCause.COMPLETED) {
                    postError(listener);
                } else {
                    postComplete(listener);
                }
            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                totalLength += contentLength;
            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
            }

            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                currentOffset += increaseBytes;
                // When the last bytes arrive, no percentage is posted, so 100 only ever comes
                // through onComplete. Returning early also skips the division.
                if (currentOffset == totalLength) return;
                // Example: with totalLength 2000 and currentOffset 500, the result is 500*100/2000
                // = 25. The multiplication is done in long, so large files do not overflow before
                // the division.
                int progress = (int) (currentOffset * 100 / totalLength);
                // only report a higher percentage, never above 100
                if (progress > lastPercent && progress <= 100) {
                    lastPercent = progress;
                    postProgress(listener, progress);
                }
            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int responseCode, int blockCount, @NonNull Map<String, List<String>> responseHeaderFields) {
            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockCount, @NonNull Map<String, List<String>> requestHeaderFields) {
            }
        });
        return true;
    }
}
