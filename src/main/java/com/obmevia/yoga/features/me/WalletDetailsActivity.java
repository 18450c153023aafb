/*
 * Shows the user's yoga wallet detail list, reusing the message screen layout. initView sets the
 * title, the empty-state text and icon, and the pull-to-refresh listener. initData attaches the
 * adapter and starts the first load with the loading dialog. Each load fetches the list on an IO
 * thread and handles the result on the main thread, where the loading and refresh indicators are
 * closed before either the list or the empty label is shown.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityMessageBinding;
import com.obmevia.yoga.features.me.adapter.WalletDetailAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.me.WalletDetailVo;

import io.reactivex.schedulers.Schedulers;

import app.storage.LayoutAnimations;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 钱包明细
 */
public class WalletDetailsActivity extends TitleBarActivity<ActivityMessageBinding> {

    /**
     * Takes no extras; the screen fetches its own data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WalletDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created in initData, so it is null before that runs; the load callback hands results to it.
     */
    private WalletDetailAdapter adapter;

    @Override
    protected void initView() {
        setTitle(R.string.YogaWallet);
        binding.tvEmpty.setText(R.string.noInfo);
        binding.tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_empty_info, 0, 0);

        // A pull gesture goes to onRefresh, which reloads without the loading dialog.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the first load so that onNext always has an adapter to
        // fill.
        adapter = new WalletDetailAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        loadWalletDetails(true);
    }

    /**
     * showProgress is true for the first load and false for pull-to-refresh.
     */
    private void loadWalletDetails(boolean showProgress) {
        if (showProgress) {
            showLoading();
        }

        // The request runs on the IO scheduler and callbacks run on the main thread, because they
        // change views.
        RetrofitUtil.getInstance().getProxy(IUserService.class).getYogaWalletDetail()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<WalletDetailVo>>>() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Both indicators are closed on failure as well, so neither stays up after
                        // an error.
                        dismissLoading();
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<WalletDetailVo>> response) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();

                        // Null and empty data count the same. In that case setData is not called,
                        // so after a refresh that returns an empty list the rows from an earlier
                        // load stay behind the visible empty label.
                        if (response.getData() != null && response.getData().size() > 0) {
                            binding.tvEmpty.setVisibility(View.GONE);
                            // The animation is applied before setData so that the new rows animate
                            // in.
                            LayoutAnimations.applyLayoutAnimation(WalletDetailsActivity.this, binding.recyclerView);
                            adapter.setData(response.getData());
                        } else {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadWalletDetails(false);
    }

}
