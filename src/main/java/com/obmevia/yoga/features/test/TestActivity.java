/*
 * Demo screen whose data setup configures two custom progress bars. The first gets line marks at
 * 300 and 700 and progress 500 on a 0–900 scale. The second gets a color and a times value of 10,
 * then is started.
 */
package com.obmevia.yoga.features.test;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityTestBinding;

public class TestActivity extends TitleBarActivity<ActivityTestBinding> {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.progressBar.setStartLineProgress(300);
        binding.progressBar.setEndLineProgress(700);

        binding.progressBar.setMax(900);
        binding.progressBar.setProgress(500);

        binding.progressBar1.setProgressColor(getResources().getColor(2131099795));
        binding.progressBar1.setTimes(10);
        binding.progressBar1.start();
    }
}
