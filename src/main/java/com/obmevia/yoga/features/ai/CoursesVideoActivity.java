/*
 * Hosts two VideoAllFragment tabs (indices 0 and 1, under the recommend and all-videos titles) in
 * a ViewPager and shows the user's coin balance in tvMoney. The balance is fetched when the screen
 * starts and fetched again whenever BuySuccessEvent is posted, which CoursesPlayActivity does
 * after a purchase; tapping the balance opens the wallet.
 */
package com.obmevia.yoga.features.ai;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TabFragmentPagerAdapter;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityVideoCourseBinding;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CoursesVideoActivity extends TitleBarActivity<ActivityVideoCourseBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoursesVideoActivity.class));
    }

    @Override
    protected void initView() {
        getImmersionBar().statusBarDarkFont(false).init();
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addTab(VideoAllFragment.newInstance(0), getString(R.string.recommend));
        adapter.addTab(VideoAllFragment.newInstance(1), getString(R.string.all_videos));
        binding.viewpager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so both fragments stay alive while the user
        // switches tabs.
        binding.viewpager.setOffscreenPageLimit(adapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }

    @Override
    protected void initData() {
        binding.tvMoney.setOnClickListener(this::openWallet);
        // The event payload is ignored, so any post triggers a fresh balance query; the observer
        // is tied to this activity's lifecycle.
        LiveEventBus.get("BuySuccessEvent", String.class).observe(this, this::onBuySuccess);
        queryNCoin();
    }

    private void openWallet(View v) {
        WalletActivity.start(this);
    }

    private void onBuySuccess(String reason) {
        queryNCoin();
    }

    private void showNCoin(int nCoin) {
        // Locale.US keeps the number format the same whatever the device locale is.
        binding.tvMoney.setText(String.format(Locale.US, getString(R.string.n_coin), nCoin));
    }

    public void queryNCoin() {
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .queryUserNCoin()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<Integer>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<Integer> response) {
                        // A failed response or a network error leaves the balance already shown
                        // unchanged.
                        if (!response.success()) {
                            return;
                        }
                        showNCoin(response.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }
}
