/*
 * Shows the viewer's result for a live show after leaving it. Once data loading begins, it calls
 * closeLive with the showId passed by LivePlayerActivity. The returned duration and ranking are
 * written to two text views. A value of zero or less shows a dash placeholder instead, and a
 * failed call shows the error message as a toast.
 */
package com.obmevia.yoga.features.live.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityLiveResultBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.model.live.LiveResultVo;
import com.gyf.immersionbar.BarHide;

import app.storage.DateUtils;

import io.reactivex.observers.DisposableObserver;

import toast.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveResultActivity extends TitleBarActivity<ActivityLiveResultBinding> {

    private long showId;

    @Override
    protected void initView() {
        getImmersionBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Falls back to 0 when the extra is missing, and that value is still sent to closeLive.
        showId = getIntent().getLongExtra("showId", 0);

        // The home button only finishes this screen, which returns to whatever lies beneath it in
        // the back stack.
        binding.tvHome.setOnClickListener(this::goHome);
    }

    @Override
    protected void initData() {
        loadResult();
    }

    private void goHome(View v) {
        finish();
    }

    private void showResult(LiveResultVo result) {
        // A null result leaves both fields in their layout state.
        if (result != null) {
            if (result.getDuration() > 0) {
                // A positive duration, for example 90, is formatted by DateUtils.formatElapsed. A
                // duration of 0 shows "——".
                binding.tvTime.setText(DateUtils.formatElapsed(result.getDuration()));
            } else {
                binding.tvTime.setText("——");
            }

            if (result.getRanking() > 0) {
                // Ranking 3 shows "3", while 0 or a negative rank shows the placeholder.
                binding.tvRanking.setText(String.valueOf(result.getRanking()));
            } else {
                binding.tvRanking.setText("——");
            }
        }
    }

    private void loadResult() {
        showLoading();
        // The request runs on the io scheduler and results arrive on the main thread, so the views
        // can be touched directly in the callbacks.
        RetrofitUtil.getInstance()
                .getProxy(ILiveService.class)
                .closeLive(showId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<LiveResultVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<LiveResultVo> result) {
                        dismissLoading();
                        // A response that is not marked successful is ignored without any message.
                        // Only thrown errors reach the toast below.
                        if (result.success()) {
                            showResult(result.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
