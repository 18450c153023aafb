/*
 * Shows the sales detail for one pid: an order count, an amount and a card list. start() passes
 * pid and isBind as extras and initView reads them. initData then builds the adapter and calls
 * loadDetail, which fetches the detail with both values and fills the views on the main thread.
 */
package com.obmevia.yoga.features.administrator;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySalesDataDetailBinding;
import com.obmevia.yoga.features.administrator.adapter.SalesDataInfoAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAdminService;
import com.obmevia.yoga.net.model.admin.SalesDetailVo;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SalesDataDetailsActivity extends TitleBarActivity<ActivitySalesDataDetailBinding> {

    private SalesDataInfoAdapter adapter;
    private String pid;
    private int isBind;

    public static void start(Context context, String pid, int isBind) {
        Intent intent = new Intent(context, SalesDataDetailsActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("isBind", isBind);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        // A missing isBind extra reads as 0.
        isBind = getIntent().getIntExtra("isBind", 0);
    }

    @Override
    protected void initData() {
        adapter = new SalesDataInfoAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        loadDetail();
    }

    private void loadDetail() {
        // Both callbacks dismiss this loading indicator before doing anything else.
        showLoading();
        RetrofitUtil.getInstance().getProxy(IAdminService.class).getSalesSysDataDetail(
                isBind, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<SalesDetailVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<SalesDetailVo> sysDetailVoHttpResponse) {
                        dismissLoading();
                        // A null payload leaves the count, amount and list untouched.
                        if (sysDetailVoHttpResponse.getData() == null) {
                            return;
                        }
                        binding.tvNum.setText(String.format(Locale.US, getString(R.string.format_sales_order_num),
                                sysDetailVoHttpResponse.getData().getNum()));
                        // The amount is divided by 100 for display. A whole multiple such as 1500
                        // prints 15 with the integer format, while 1550 prints 15.5 with the
                        // decimal format. Locale.US keeps the number formatting independent of the
                        // device language.
                        if (sysDetailVoHttpResponse.getData().getAmount() % 100 == 0) {
                            binding.tvMoney.setText(String.format(Locale.US, getString(R.string.format_sales_order_money_btm),
                                    sysDetailVoHttpResponse.getData().getAmount() / 100));
                        } else {
                            binding.tvMoney.setText(String.format(Locale.US, getString(R.string.format_sales_order_money),
                                    sysDetailVoHttpResponse.getData().getAmount() / 100d));
                        }
                        // With an empty card list the adapter is not touched and keeps whatever it
                        // held; the count and amount are already set above.
                        if (sysDetailVoHttpResponse.getData().getSalesCardVoList().isEmpty()) {
                            return;
                        }
                        adapter.setData(sysDetailVoHttpResponse.getData().getSalesCardVoList());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
