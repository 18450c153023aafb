package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityRecommendCardBinding;
import com.obmevia.yoga.features.booking.adapter.DiscountsBuyCardAdapter;
import com.obmevia.yoga.features.vip.PaySuccessDialogFragment;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IPayService;
import com.obmevia.yoga.net.model.book.RecommendCard;
import com.obmevia.yoga.net.model.book.RecommendCardVo;
import com.obmevia.yoga.net.model.pay.WeiXinPayOrder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.storage.ClickThrottle;
import app.storage.DeviceInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import pay.WeiXinPayHelper;
import toast.ToastUtil;

/**
 * Cards offered at a discount to a member whose card is running out (for a group class, or for a
 * private coach's lessons). The member picks one, agrees to the card's statement and pays the
 * discounted price through WeChat; the order stays unpaid until WeChat's answer posts
 * "PaySuccessEvent".
 */
public class DiscountsBuyCardActivity extends TitleBarActivity<ActivityRecommendCardBinding> {

    private DiscountsBuyCardAdapter adapter;
    private boolean isPC;
    private String ids;

    /**
     * @param isPC true for a private coach's cards, with the coach's gear ids; false for a group
     *             class, with its pkid
     */
    public static void start(Context context, boolean isPC, String ids) {
        context.startActivity(new Intent(context, DiscountsBuyCardActivity.class)
                .putExtra("isPC", isPC)
                .putExtra("ids", ids));
    }

    @Override
    protected void initView() {
        isPC = getIntent().getBooleanExtra("isPC", false);
        ids = getIntent().getStringExtra("ids");
        setTitle(R.string.buy);

        adapter = new DiscountsBuyCardAdapter(this);
        adapter.setOnItemClickListener(this::onCardClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Buying waits for the statement to be agreed to.
        binding.tvCheck.setOnCheckedChangeListener((buttonView, isChecked) -> binding.tvBuy.setEnabled(isChecked));
        binding.tvBuy.setOnClickListener(this::onBuyClick);
        binding.clBottom.setVisibility(View.GONE);

        LiveEventBus.get("PaySuccessEvent", String.class).observe(this, this::onPaySuccess);
    }

    @Override
    protected void initData() {
        loadCards();
    }

    private void loadCards() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IPayService.class)
                .getRecommendCard(1, isPC ? 1 : 0, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<RecommendCardVo>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<RecommendCardVo> response) {
                        dismissLoading();
                        RecommendCardVo data = response.getData();
                        if (data == null || data.getCardVoList() == null || data.getCardVoList().isEmpty()) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.tvEmpty.setVisibility(View.GONE);
                        binding.clBottom.setVisibility(View.VISIBLE);
                        showStatement(data.getStatement());
                        adapter.setData(data.getCardVoList());
                        refreshPrice();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Without a statement there is nothing to agree to, so buying is open at once.
     */
    private void showStatement(String statement) {
        if (TextUtils.isEmpty(statement)) {
            binding.tvCheck.setVisibility(View.GONE);
            binding.tvBuy.setEnabled(true);
        } else {
            binding.tvCheck.setVisibility(View.VISIBLE);
            binding.tvCheck.setText(statement);
            binding.tvBuy.setEnabled(binding.tvCheck.isChecked());
        }
    }

    private void onCardClick(RecyclerView recyclerView, View view, int position) {
        adapter.setSelectedPosition(position);
        refreshPrice();
    }

    /**
     * Shows the price after the discount, in cents: 2900 shows "29", 2950 shows "29.50".
     */
    private void refreshPrice() {
        RecommendCard card = adapter.getSelectedCard();
        if (card == null) {
            return;
        }
        if (card.getRealAmount() % 100 == 0) {
            binding.tvPrices.setText(String.format(Locale.US, "%1$s", card.getRealAmount() / 100));
        } else {
            binding.tvPrices.setText(String.format(Locale.US, "%1$.2f", card.getRealAmount() / 100f));
        }
    }

    private void onBuyClick(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        RecommendCard card = adapter.getSelectedCard();
        if (card == null) {
            return;
        }
        createOrder(card.getProductId());
    }

    private void createOrder(String productId) {
        showLoading();
        // discounts 1 charges the discounted price; a card signs no VIP, so signVip is 0.
        RetrofitUtil.getInstance().getProxy(IPayService.class)
                .createDisCountsYogaOrder(0, productId, DeviceInfoUtil.getDeviceId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<WeiXinPayOrder>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<WeiXinPayOrder> response) {
                        dismissLoading();
                        if (response.getData() != null) {
                            new WeiXinPayHelper().pay(response.getData());
                        } else {
                            ToastUtil.showToast(R.string.create_order_fail);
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

    /**
     * A private coach's card tells the coach screens that the member now has one; then the
     * success dialog closes this screen.
     */
    private void onPaySuccess(String s) {
        if (isPC) {
            LiveEventBus.get("PCCardBuySuccessEvent").post("");
        }
        PaySuccessDialogFragment fragment = PaySuccessDialogFragment.newInstance();
        fragment.setOnSelectedListener(() -> onPaySuccessConfirmed(fragment));
        fragment.show(getSupportFragmentManager(), "PaySuccessDialogFragment");
    }

    private void onPaySuccessConfirmed(PaySuccessDialogFragment fragment) {
        fragment.dismiss();
        finish();
    }
}
