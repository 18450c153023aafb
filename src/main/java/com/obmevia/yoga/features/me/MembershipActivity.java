/*
 * Lists the user's membership cards returned by the user service, with a right-title action that
 * opens the history screen. The first load shows the loading dialog, and pull-to-refresh repeats
 * the same request without it. A null or empty reply shows the empty view but leaves any earlier
 * cards in the adapter, while a non-empty reply hides the empty view and replaces the adapter data
 * with a layout animation.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityMessageBinding;
import com.obmevia.yoga.features.me.adapter.MembershipItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.user.UserCardVo;

import app.storage.LayoutAnimations;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtil;

public class MembershipActivity extends TitleBarActivity<ActivityMessageBinding> {

    private MembershipItemAdapter membershipAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MembershipActivity.class));
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_membership);
        setRightTitle(R.string.action_history_record);
        binding.tvEmpty.setText(R.string.tip_membership_empty);
        // Puts the empty-state icon above the text.
        binding.tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_notify_empty, 0, 0);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onRightClick(View view) {
        HistoryPackageActivity.start(this);
    }

    @Override
    protected void initData() {
        membershipAdapter = new MembershipItemAdapter(this);
        binding.recyclerView.setAdapter(membershipAdapter);
        loadMembershipCards(true);
    }

    private void loadMembershipCards(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        RetrofitUtil.getInstance().getProxy(IUserService.class).getMembershipCard(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<UserCardVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh(false);
                        // Errors show a fixed slow-network message rather than the exception text,
                        // and the refresh is ended as failed.
                        ToastUtil.showMessageRes(R.string.toast_network_slow);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<UserCardVo>> data) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        // Null and empty lists are handled the same way; the adapter is not
                        // cleared.
                        if (data.getData() == null || data.getData().size() <= 0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                            // The animation is set before the adapter gets the new cards, so the
                            // rows laid out from this data run it.
                            LayoutAnimations.applyLayoutAnimation(MembershipActivity.this, binding.recyclerView);
                            membershipAdapter.setData(data.getData());
                        }
                    }
                });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadMembershipCards(false);
    }
}
