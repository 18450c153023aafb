/*
 * Shows customer-service contacts. One button copies the displayed email address. Another copies
 * the displayed messaging ID and then tries to launch that messaging app's launcher screen, which
 * is hard-coded by package and class. Tapping the Q&A text opens a help page in the web activity.
 */
package com.obmevia.yoga.features.me;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityCustomServiceBinding;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.Api;

import app.common.ClipboardUtil;

import toast.ToastUtil;

public class CustomServiceActivity extends TitleBarActivity<ActivityCustomServiceBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The tip resource is parsed as HTML so that its markup shows as formatting.
        binding.tvQA.setText(Html.fromHtml(getString(R.string.card_valid_tips)));
        binding.ivCopy1.setOnClickListener(this::copyEmail);
        binding.ivCopy2.setOnClickListener(this::openWeChat);
        binding.tvQA.setOnClickListener(this::openQaWeb);
    }

    @Override
    protected void initData() {

    }

    private void copyEmail(View v) {
        ClipboardUtil.copyToClipboard(this, binding.tvEmail.getText().toString());
    }

    private void openWeChat(View v) {
        // The ID is copied before the launch attempt, so it stays on the clipboard even when the
        // target app is not installed.
        ClipboardUtil.copyToClipboard(this, binding.tvTencent.getText().toString());
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task instead of on this
            // activity's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing target activity is caught here. It shows a toast asking the user to
            // install the app.
            ToastUtil.show("您手机没有安装微信，请安装后使用该功能");
        }
    }

    private void openQaWeb(View v) {
        AgentWebActivity.start(this, Api.QA_URL);
    }

}
