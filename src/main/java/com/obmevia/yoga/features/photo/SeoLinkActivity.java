/*
 * Screen listing app advertising links fetched from the user service. initData creates the adapter
 * and loads once with a loading indicator, and pull-to-refresh reloads without it. Requests run on
 * the IO scheduler and their results arrive on the main thread. There the refresh layout is
 * finished and non-empty data is passed to the adapter, while errors are shown as a toast. The
 * close button finishes the activity.
 */
package com.obmevia.yoga.features.photo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySeoLinkBinding;
import com.obmevia.yoga.features.photo.adapter.SeoItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.user.SeoLinkVo;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import toast.ToastUtil;

/**
 * app内容广告展示(seo)
 */
public class SeoLinkActivity extends TitleBarActivity<ActivitySeoLinkBinding> {

    private SeoItemAdapter adapter;

    /**
     * Launches the screen; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SeoLinkActivity.class);
        context.startActivity(intent);
    }

    /**
     * loading shows the blocking indicator on the first load only; pull-to-refresh passes false
     * because the refresh header already shows progress.
     */
    private void loadData(boolean loading) {
        if (loading) {
            showLoading();
        }
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .getAppAdvertising(0, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<SeoLinkVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // finishRefresh(false) ends the pull-to-refresh as failed, and
                        // dismissLoading covers the first-load case.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<SeoLinkVo>> response) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        // Null or empty data leaves the current list untouched instead of clearing
                        // it.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            return;
                        }
                        adapter.setData(response.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initView() {
        binding.ivClose.setOnClickListener(this::onCloseClick);

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    protected void initData() {
        // The adapter must exist before loadData, since onNext calls setData on it.
        adapter = new SeoItemAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        loadData(true);
    }
}
