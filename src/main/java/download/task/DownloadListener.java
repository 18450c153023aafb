/*
 * Callbacks for one download: a start, then integer progress, then exactly one of complete or
 * failure.
 */
package download.task;

public interface DownloadListener {
    void onStart();
    void onProgress(final int progress);
    void onComplete();
    void onFailure();
}
