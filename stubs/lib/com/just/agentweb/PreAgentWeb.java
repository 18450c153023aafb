// Stand-in for AgentWeb (not served): an AgentWeb that is ready to load its first page.
package com.just.agentweb;

import android.text.TextUtils;

public class PreAgentWeb {

    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    /** Loads the page (nothing for an empty url). */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            mAgentWeb.mWebView.loadUrl(url);
        }
        return mAgentWeb;
    }
}
