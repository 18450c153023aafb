/*
 * Lists the user's card agreements in a RecyclerView inside a pull-to-refresh layout. initData
 * creates and attaches the adapter before the first load, and that first load shows a loading
 * indicator. Pull-to-refresh reloads without the indicator. Each response or error dismisses the
 * indicator and ends the refresh, and a null or empty list shows the empty hint whose text is set
 * in initView.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityMessageBinding;
import com.obmevia.yoga.features.me.adapter.AgreementAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.me.AgreementVo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CardAgreementActivity extends TitleBarActivity<ActivityMessageBinding> {

    /**
     * Created in initData; loadAgreements writes to it, so no load may start before initData.
     */
    private AgreementAdapter adapter;

    /**
     * Only the first load passes true; dismissLoading runs in both callbacks whether or not the
     * indicator was shown.
     */
    private void loadAgreements(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        RetrofitUtil.getInstance()
                .getProxy(IUserService.class)
                .getCardAgreementList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<AgreementVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // finishRefresh(false) ends the pull-to-refresh animation as a failed
                        // refresh.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<AgreementVo>> response) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        // A null or empty list only reveals tvEmpty; the adapter's existing rows
                        // are left as they were.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            adapter.setData(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pull-to-refresh callback, so it skips the blocking indicator.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadAgreements(false);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardAgreementActivity.class));
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_card_agreement);
        binding.tvEmpty.setText(R.string.card_agreement_empty_hint);
    }

    @Override
    protected void initData() {
        adapter = new AgreementAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        loadAgreements(true);
    }
}
