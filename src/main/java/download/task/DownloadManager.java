/*
 * Wraps OkDownload in a lazily created singleton. The constructor registers one monitor for every
 * task and limits parallel downloads to four. enqueue passes a batch of tasks to OkDownload with
 * one listener. cancel stops every task in the dispatcher and prints any exception instead of
 * throwing it.
 */
package download.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadMonitor;

public class DownloadManager {
    public static DownloadManager getInstance() {
        return InstanceHolder.instance;
    }
    /**
     * The JVM initializes this holder only on the first getInstance call, which makes creation
     * lazy and safe across threads without locking.
     */
    private static class InstanceHolder {
        public static DownloadManager instance = new DownloadManager();
    }
    private DownloadManager(){
        // Field initializers run before the constructor body, so listener is already set when it
        // is registered here.
        OkDownload.with().setMonitor(listener);
        DownloadDispatcher.setMaxParallelRunningCount(4);
    }
    /**
     * All four callbacks are empty, so the registered monitor observes tasks without acting on
     * them.
     */
    private DownloadMonitor listener = new DownloadMonitor() {
        @Override
        public void taskStart(DownloadTask task) {

        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, @Nullable Exception realCause) {

        }

        @Override
        public void taskDownloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

        }

        @Override
        public void taskDownloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @Nullable ResumeFailedCause cause) {

        }
    };
    /**
     * Cancels every task OkDownload is running, including tasks queued by other callers.
     */
    public void cancel(){
        try {
            OkDownload.with().downloadDispatcher().cancelAll();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * The listener is OkDownload's own listener type, imported here, not the package's
     * DownloadListener interface.
     */
    public void enqueue(DownloadTask[] tasks, DownloadListener taskListener){
        DownloadTask.enqueue(tasks,taskListener);
    }
}
