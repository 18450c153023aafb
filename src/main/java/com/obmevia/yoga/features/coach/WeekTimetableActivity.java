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
        WeekTimetableFragment fragment = new WeekTimetableFragment();
        // A new fragment is added on every initData call, so if this runs again after the activity
        // is recreated, a second copy can stack on top of the first.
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
