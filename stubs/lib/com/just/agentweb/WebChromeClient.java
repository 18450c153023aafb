// Stand-in for AgentWeb (not served): the chrome client given to AgentWeb; it moves AgentWeb's progress indicator.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /** AgentWeb's indicator: a bar scaled to the progress, hidden once the page has loaded. */
    View mIndicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar moves only through this method, so a subclass that overrides onProgressChanged
        // must call super; in the library the bar is driven apart from the given client.
        if (mIndicator != null) {
            mIndicator.setScaleX(newProgress / 100f);
            mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
