/*
 * Hosts a web page inside an AgentWeb container. start passes the address under url_key, and
 * initView reads it. initData then builds the web view, loads the address, adjusts its settings
 * and registers a JsBridge under the name bridge for page scripts. The pause, resume and destroy
 * callbacks forward to AgentWeb's lifecycle.
 */
package com.obmevia.yoga.features.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import bridge.JsBridge;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityAgentWebBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;

/**
 * @description WebView
 */
public class AgentWebActivity extends TitleBarActivity<ActivityAgentWebBinding> {
    /**
     * Created in initData. It must exist before onPause, onResume or onDestroy run, because those
     * methods call it without a check.
     */
    private AgentWeb agentWeb;
    protected String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra("url_key", url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The address is only stored here; initData loads it.
        url = getIntent().getStringExtra("url_key");
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void initData() {
        // Passing -1 for both layout params means MATCH_PARENT, so the web view fills
        // binding.container. TitleChromeClient forwards page titles to the title bar.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.container, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(this, 2131099721))
                .setWebChromeClient(new TitleChromeClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()
                .go(url);

        // These settings are applied after go(url) has already started the load.
        WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Page scripts reach the JsBridge through the global name bridge.
        agentWeb.getJsInterfaceHolder().addJavaObject("bridge", new JsBridge(this));
    }

    public class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are ignored, so the bar keeps its previous text.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }
}
