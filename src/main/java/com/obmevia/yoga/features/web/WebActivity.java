/*
 * Shows the page passed under url_key in a plain WebView with scripts and DOM storage on, zoom
 * without buttons, and no caching. initView configures the view and attaches both clients, and
 * initData then loads the address. PageClient keeps url current, records each new started address
 * in history, and hands non-http schemes to other apps. ProgressChromeClient drives the progress
 * bar and the title. onDestroy detaches and destroys the view.
 */
package com.obmevia.yoga.features.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityWebBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @description WebView
 */
public class WebActivity extends TitleBarActivity<ActivityWebBinding> {
    protected String url;
    /**
     * Started addresses in order. An address equal to the last entry is not added again, so a
     * reload leaves the list unchanged.
     */
    protected List<String> history = new ArrayList<>();

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void initView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        // 去除缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // 支持多窗口
        webSettings.supportMultipleWindows();
        // 关闭webview中缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 当webview调用requestFocus时为webview设置节点
        webSettings.setNeedInitialFocus(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // 设置Web视图
        binding.webView.setWebViewClient(new PageClient());
        binding.webView.setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * 销毁Webview
     */
    public void destroyWebView() {
        // The view is detached from its parent and its cache and history are cleared before
        // destroy is called last. After that the view must not be used.
        binding.webView.removeAllViews();
        ViewGroup parent = (ViewGroup) binding.webView.getParent();
        parent.removeView(binding.webView);
        binding.webView.setTag(null);
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.destroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress only moves forward. A lower value, such as 40 after 70, is dropped and the
            // bar keeps showing 70. The bar hides once progress reaches 100.
            if (newProgress < binding.progress.getProgress()) {
                return;
            }
            binding.progress.setProgress(newProgress);
            binding.progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    @Override
    protected void initData() {
        // 获取参数
        url = getIntent().getStringExtra("url_key");
        // Loading starts only after initView has attached both clients, so the first page already
        // passes through PageClient.
        binding.webView.loadUrl(url);
    }

    public class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            WebActivity.this.url = url;
            // For example, with history [a, b], starting b leaves it unchanged, while starting c
            // gives [a, b, c]. The very first page is always added.
            if (history.size() > 0) {
                String lastUrl = history.get(history.size() - 1);
                if (!TextUtils.isEmpty(lastUrl) && !url.equals(lastUrl)) {
                    history.add(url);
                }
            } else {
                history.add(url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any scheme that begins with http, including https, stays in this WebView because the
            // method returns false.
            if (url.startsWith("http")) {
                return false;
            }
            try {
                // Other schemes go to whichever app handles them. NEW_TASK is needed because the
                // application object, not an activity, starts the intent. If no app handles it,
                // the exception is printed, and returning true still keeps the WebView from
                // loading it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                YogaApp.getInstance().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
