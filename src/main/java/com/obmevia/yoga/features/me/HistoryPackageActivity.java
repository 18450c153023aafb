/*
 * Lists the user's historical membership cards, reusing the message-screen layout with its own
 * title, empty-state text and icon. The list loads once on start with the loading dialog, and
 * again on pull-to-refresh without it. Both paths send the same membership-card request with true.
 * The result either fills the adapter or shows the empty view.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityMessageBinding;
import com.obmevia.yoga.features.me.adapter.HistoryCardItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.user.UserCardVo;

import io.reactivex.schedulers.Schedulers;

import app.storage.LayoutAnimations;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class HistoryPackageActivity extends TitleBarActivity<ActivityMessageBinding> {
    private HistoryCardItemAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryPackageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle(R.string.history_card);
        binding.tvEmpty.setText(R.string.history_card_tips1);
        binding.tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_card_empty, 0,0);
    }

    @Override
    protected void initData() {
        binding.refreshLayout.setBackgroundResource(R.color.background_color);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter = new HistoryCardItemAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // The first load passes true, so the loading dialog covers the initial fetch.
        loadMembershipCards(true);
    }

    private void loadMembershipCards(boolean forceClear) {
        // Pull-to-refresh passes false and skips the dialog. Both callbacks still call
        // dismissLoading in every case.
        if (forceClear) {
            showLoading();
        }
        RetrofitUtil.getInstance().getProxy(IUserService.class).getMembershipCard(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<UserCardVo>>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<List<UserCardVo>> response) {
                        dismissLoading();
                        // finishRefresh is also called after the initial load, when no
                        // pull-to-refresh is in progress.
                        binding.refreshLayout.finishRefresh();
                        // A null list and an empty list both show the empty view. setData is
                        // called only with a non-empty list, so in those cases the adapter keeps
                        // its earlier items.
                        if (response.getData() != null && response.getData().size() > 0) {
                            binding.tvEmpty.setVisibility(View.GONE);
                            LayoutAnimations.applyLayoutAnimation(HistoryPackageActivity.this, binding.recyclerView);
                            adapter.setData(response.getData());
                        } else {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // finishRefresh(false) ends the refresh as failed. The toast shows a
                        // generic network error whatever the cause.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.show(R.string.network_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes the RefreshLayout to match the listener signature, then reloads without the loading
     * dialog.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadMembershipCards(false);
    }

}
