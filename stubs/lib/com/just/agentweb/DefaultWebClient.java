// Stand-in for AgentWeb (not served): the web client AgentWeb uses: web links open in the WebView, links to other apps (tel:, weixin:, intent:...) after asking.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public class DefaultWebClient extends WebViewClient {

    /** How a link to another app is handled. */
    public enum OpenOtherPageWays {
        /** Ask before opening the other app. */
        ASK
    }

    private final Activity mActivity;

    DefaultWebClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Intent intent;
        try {
            intent = url.startsWith("intent://") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return true;
        }
        if (mActivity.isFinishing()) {
            return true;
        }
        new AlertDialog.Builder(mActivity)
                .setMessage("是否打开其他应用？")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", (dialog, which) -> {
                    try {
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app on the device handles the link.
                    }
                })
                .show();
        return true;
    }
}
