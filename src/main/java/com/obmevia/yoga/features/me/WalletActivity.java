/*
 * Shows the user's coin balance and a two-column grid of coin packages, and starts a WeChat Pay
 * order for the chosen package. initData builds the grid and loads the wallet. The adapter's
 * selected item drives both the pay button's price text and the product id that onPayClick sends.
 * Payment completion is not read from the order call: a PaySuccessEvent on LiveEventBus triggers
 * refreshAfterPay, which shows a success dialog and reloads the wallet.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.GridSpacingItemDecoration;
import com.obmevia.yoga.databinding.ActivityWalletBinding;
import com.obmevia.yoga.features.me.adapter.WalletItemAdapter;
import com.obmevia.yoga.features.vip.PaySuccessDialogFragment;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IPayService;
import com.obmevia.yoga.net.model.me.WalletVo;
import com.obmevia.yoga.net.model.pay.WeiXinPayOrder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.storage.DeviceInfoUtil;
import app.storage.DisplayUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import toast.ToastUtil;
import pay.WeiXinPayHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

public class WalletActivity extends TitleBarActivity<ActivityWalletBinding> {
    private WalletItemAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // observe(this, ...) ties the subscription to this activity's lifecycle, so events reach
        // it only while it is active and the observer is dropped on destroy.
        LiveEventBus.get("PaySuccessEvent", String.class).observe(this, s -> {
            refreshAfterPay();
        });

        binding.tvPay.setOnClickListener(this::onPayClick);
    }

    private void onPayClick(View view) {
        // Tapping pay before data loads or with nothing selected does nothing.
        if (adapter == null || adapter.getSelectedItem() == null)
            return;
        payForProduct(adapter.getSelectedItem().getProductId());
    }

    @Override
    protected void initData() {
        // 10dp converted to pixels and used for both horizontal and vertical gaps.
        int spacing = DisplayUtils.dpToPx(this, 10.0F);
        adapter = new WalletItemAdapter(this);
        adapter.setOnItemClickListener((recyclerView, view, position) -> {
            // The adapter's selection is updated first, so onPayClick later reads the same item
            // whose price is shown.
            adapter.setSelectedPosition(position);
            showPrice(adapter.getItem(position).getPrice());
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        // The 2 here must match the grid's span count so the spacing lines up with the columns.
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(2, spacing, spacing, 0, 0);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(spacingItemDecoration);
        binding.recyclerView.setAdapter(adapter);

        showWalletData();
    }

    private void showWalletData() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IPayService.class)
                .queryUserWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<WalletVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showRes(R.string.common_loading_error);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<WalletVo> response) {
                        dismissLoading();
                        if (response.getData() == null) {
                            return;
                        }
                        // The pay button becomes visible only after a load that returns data.
                        binding.tvPay.setVisibility(View.VISIBLE);
                        binding.tvMoney.setText(String.valueOf(response.getData().getAmount()));
                        // A null or empty package list leaves the adapter's current items
                        // unchanged.
                        if (response.getData().getYogaNCoinVos() != null && !response.getData().getYogaNCoinVos().isEmpty())
                            adapter.setDataWithDefaultChoose(response.getData().getYogaNCoinVos());

                        // Price text is updated only if the adapter reports a selected item.
                        if (adapter.getSelectedItem() != null) {
                            showPrice(adapter.getSelectedItem().getPrice());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showPrice(int price) {
        // Prices are integer cents: 1990 becomes 19.9f and is formatted with "¥" by the string
        // resource; Locale.US keeps '.' as the decimal separator on every device locale.
        binding.tvPay.setText(String.format(Locale.US, getString(R.string.common_wallet_pay_for_coin), "¥", price / 100f));
    }


    public void payForProduct(String productId) {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IPayService.class)
                .createYogaOrder(1, productId, DeviceInfoUtil.getDeviceInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<WeiXinPayOrder>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<WeiXinPayOrder> weiXinPayOrderHttpResponse) {
                        dismissLoading();

                        // Non-null order data is passed to WeiXinPayHelper.pay; this observer does
                        // not see the payment result, which arrives later through PaySuccessEvent.
                        if (weiXinPayOrderHttpResponse.getData() != null) {
                            WeiXinPayHelper pay = new WeiXinPayHelper();
                            pay.pay(weiXinPayOrderHttpResponse.getData());
                        } else {
                            ToastUtil.showRes(R.string.common_server_error);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The dialog is shown first, then the balance and package list are fetched again and the
     * selected price is reapplied.
     */
    public void refreshAfterPay() {
        showPaySuccessDialog();
        showWalletData();
    }

    @Override
    public void onRightClick(View v) {
        WalletDetailsActivity.start(this);
    }

    private void showPaySuccessDialog() {
        PaySuccessDialogFragment df = PaySuccessDialogFragment.newInstance();
        df.show(getSupportFragmentManager(), "PaySuccessDialogFragment");
    }
}
