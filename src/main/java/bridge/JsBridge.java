package bridge;

import android.app.Activity;

/**
 * The object AgentWebActivity adds to its pages as "bridge" (window.bridge in their scripts). The
 * agreement and help pages the app opens call nothing on it, so it has no methods yet; one that a
 * page comes to call is added here as a public method marked
 * {@code @android.webkit.JavascriptInterface}, the only kind a page can reach, and runs on the
 * WebView's background thread.
 */
public class JsBridge {

    /**
     * @param activity the screen showing the page; kept by no method yet, as none acts on it
     */
    public JsBridge(Activity activity) {
    }
}
