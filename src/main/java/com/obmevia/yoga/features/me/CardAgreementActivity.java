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

import f7.f_2;

import io.reactivex.observers.b_2;

import java.util.List;

import toast.ToastUtil;

import t7.a_2;

/**
 * Lists the user's card agreements with pull to refresh, and shows an empty hint when there are
 * none.
 */
public class CardAgreementActivity extends TitleBarActivity<ActivityMessageBinding> {

    private AgreementAdapter adapter;

    private void loadAgreements(boolean showLoading) {
        // The loading dialog appears only on the first load; pull to refresh has its own
        // indicator.
        if (showLoading) {
            showLoading();
        }
        RetrofitUtil.getInstance()
                .getProxy(IUserService.class)
                .getCardAgreementList()
                .subscribeOn(a8.a_2.b())
                .observeOn(a_2.a())
                .subscribe(new b_2<HttpResponse<List<AgreementVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Passing false marks the refresh as failed, so the header does not report
                        // success.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<AgreementVo>> response) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        // Null or empty data reveals the empty hint but leaves the adapter's
                        // earlier rows in place, and a later non-empty load does not hide the hint
                        // again.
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

    private void onRefresh(f_2 refreshLayout) {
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
        // The adapter has to exist before loadAgreements runs, since the success callback writes
        // into it.
        adapter = new AgreementAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        loadAgreements(true);
    }
}
