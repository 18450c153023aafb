/*
 * Shows whether the app's notifications are enabled, as reported by the push SDK's PushManager,
 * and opens the notification settings on tap. The label is read again in onResume, so it updates
 * when the user comes back from the settings screen.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityNotifyManageBinding;
import com.igexin.sdk.PushManager;

public class NotifyManagerActivity extends TitleBarActivity<ActivityNotifyManageBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotifyManagerActivity.class));
    }

    @Override
    protected void initView() {
        binding.tvOpen.setOnClickListener(this::openNotificationSettings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once in initView, so a change made in the settings
        // screen is shown on return.
        binding.tvOpen.setText(PushManager.getInstance().areNotificationsEnabled(this) ? "已开通" : "去设置");
    }

    private void openNotificationSettings(View view) {
        PushManager.getInstance().openNotification(this);
    }

    @Override
    protected void initData() {

    }
}
