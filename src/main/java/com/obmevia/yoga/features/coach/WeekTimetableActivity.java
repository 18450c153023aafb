package com.obmevia.yoga.features.coach;

import android.content.Context;
import android.content.Intent;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityFragmentBinding;

/**
 * Hosts a single WeekTimetableFragment inside frameContainer.
 */
public class WeekTimetableActivity extends TitleBarActivity<ActivityFragmentBinding> {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(binding.frameContainer.getId()) != null) {
            return;
        }
        WeekTimetableFragment fragment = new WeekTimetableFragment();
        // A new fragment is added only when the container is empty, so after the activity
        // is recreated the restored fragment is kept instead of stacking a second copy.
        getSupportFragmentManager().beginTransaction().add(binding.frameContainer.getId(), fragment).commitAllowingStateLoss();
    }

    /**
     * 启动当前Activity的入口函数
     *
     * @param context 上下文实例
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WeekTimetableActivity.class));
    }
}
