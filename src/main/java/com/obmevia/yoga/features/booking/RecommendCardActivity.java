/*
 * Shows one list of cards above a bottom bar that holds the price, the statement checkbox and the
 * buy button. initView picks the title and adapter from discounts(), which the subclass overrides,
 * and subscribes to the pay success event before anything loads. loadCards fills the list and
 * opens the bottom bar, and each card tap refreshes the price. Buying creates a server order and
 * hands it to the WeChat pay helper. After that the screen waits for the pay success event, which
 * shows a dialog whose confirm closes the screen.
 */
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
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.ActivityRecommendCardBinding;
import com.obmevia.yoga.features.booking.adapter.DiscountsBuyCardAdapter;
import com.obmevia.yoga.features.booking.adapter.RecommendCardAdapter;
import com.obmevia.yoga.features.vip.PaySuccessDialogFragment;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IPayService;
import com.obmevia.yoga.net.event.Event;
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
 * The cards recommended for a class the member has no card for (or for a private coach's
 * lessons), at full price. The member picks one, agrees to the card's statement and pays through
 * WeChat; the order stays unpaid until WeChat's answer posts "PaySuccessEvent".
 * DiscountsBuyCardActivity is the same screen for the cards offered at a discount.
 */
public class RecommendCardActivity extends TitleBarActivity<ActivityRecommendCardBinding> {

    /**
     * Held as AppAdapter, so each selection call casts it to whichever of the two adapter classes
     * initView chose.
     */
    private AppAdapter<RecommendCard> adapter;
    /**
     * Read once from the intent. It picks the card kind sent to the server and whether a paid card
     * is announced to the coach screens.
     */
    private boolean isPC;
    private String ids;

    /**
     * @param isPC true for a private coach's cards, with the coach's gear ids; false for a group
     *             class, with its pkid
     */
    public static void start(Context context, boolean isPC, String ids) {
        context.startActivity(new Intent(context, RecommendCardActivity.class)
                .putExtra("isPC", isPC)
                .putExtra("ids", ids));
    }

    /** 1 where the cards are offered at a discount (DiscountsBuyCardActivity). */
    protected int discounts() {
        return 0;
    }

    @Override
    protected void initView() {
        isPC = getIntent().getBooleanExtra("isPC", false);
        ids = getIntent().getStringExtra("ids");
        // discounts() is called again at each point where the screen's behaviour differs, so an
        // override must keep returning the same value.
        setTitle(discounts() == 1 ? R.string.buy : R.string.recommend);

        adapter = discounts() == 1 ? new DiscountsBuyCardAdapter(this) : new RecommendCardAdapter(this);
        adapter.setOnItemClickListener(this::onCardClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Buying waits for the statement to be agreed to.
        binding.tvCheck.setOnCheckedChangeListener((buttonView, isChecked) -> binding.tvBuy.setEnabled(isChecked));
        binding.tvBuy.setOnClickListener(this::onBuyClick);
        // Hidden until cards arrive, so there is no price and no buy button on an empty or failed
        // list.
        binding.clBottom.setVisibility(View.GONE);

        // Observed with this screen as the lifecycle owner, so the listener lives no longer than
        // the screen.
        LiveEventBus.get(Event.PAY_SUCCESS, String.class).observe(this, this::onPaySuccess);
    }

    @Override
    protected void initData() {
        loadCards();
    }

    private void loadCards() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IPayService.class)
                .getRecommendCard(discounts(), isPC ? 1 : 0, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<RecommendCardVo>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<RecommendCardVo> response) {
                        dismissLoading();
                        RecommendCardVo data = response.getData();
                        // A missing answer or an empty card list shows the empty text and leaves
                        // the bottom bar hidden.
                        if (data == null || data.getCardVoList() == null || data.getCardVoList().isEmpty()) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.tvEmpty.setVisibility(View.GONE);
                        binding.clBottom.setVisibility(View.VISIBLE);
                        // The statement is set before the cards, so the buy button's state is
                        // settled before any price appears.
                        showStatement(data.getStatement());
                        adapter.setData(data.getCardVoList());
                        // Runs after setData because the price comes from the adapter's selected
                        // card; with none selected the price text is left as it was.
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
            // Keeps a tick the member gave before the list loaded, rather than forcing buying
            // closed again.
            binding.tvBuy.setEnabled(binding.tvCheck.isChecked());
        }
    }

    private void onCardClick(RecyclerView recyclerView, View view, int position) {
        // The adapter's class decides which selection call to use, matching the choice made in
        // initView.
        if (adapter instanceof DiscountsBuyCardAdapter) {
            ((DiscountsBuyCardAdapter) adapter).setSelectedPosition(position);
        } else {
            ((RecommendCardAdapter) adapter).setSelectedPosition(position);
        }
        refreshPrice();
    }

    private RecommendCard selectedCard() {
        return adapter instanceof DiscountsBuyCardAdapter ? ((DiscountsBuyCardAdapter) adapter).getSelectedCard()
                : ((RecommendCardAdapter) adapter).getSelectedCard();
    }

    /**
     * Prices are in cents: 19900 shows "199", 19950 shows "199.50"; a discounted card shows the
     * price after the discount.
     */
    private void refreshPrice() {
        RecommendCard card = selectedCard();
        // No card selected means the price text is left unchanged.
        if (card == null) {
            return;
        }
        // The discounted mode shows getRealAmount and the full-price mode shows getCardPrice, both
        // in cents.
        int price = discounts() == 1 ? card.getRealAmount() : card.getCardPrice();
        // Locale.US keeps a dot as the decimal mark on any device. For example, 5 cents is not a
        // whole amount, so it shows as "0.05".
        if (price % 100 == 0) {
            binding.tvPrices.setText(String.format(Locale.US, "%1$s", price / 100));
        } else {
            binding.tvPrices.setText(String.format(Locale.US, "%1$.2f", price / 100f));
        }
    }

    private void onBuyClick(View view) {
        // A tap that comes too soon after the previous one is dropped, so repeated taps do not
        // create duplicate orders.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        RecommendCard card = selectedCard();
        // With no card selected the tap does nothing; the button may be enabled before any card is
        // picked.
        if (card == null) {
            return;
        }
        createOrder(card.getProductId());
    }

    private void createOrder(String productId) {
        showLoading();
        IPayService service = RetrofitUtil.getInstance().getProxy(IPayService.class);
        // discounts 1 charges the discounted price; a card signs no VIP, so signVip is 0.
        (discounts() == 1 ? service.createDisCountsYogaOrder(0, productId, DeviceInfoUtil.getDeviceId(), 1)
                : service.createYogaOrder(1, productId, DeviceInfoUtil.getDeviceInfo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<WeiXinPayOrder>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<WeiXinPayOrder> response) {
                        dismissLoading();
                        if (response.getData() != null) {
                            // The helper starts the WeChat payment; its outcome reaches this
                            // screen only through the pay success event.
                            new WeiXinPayHelper().pay(response.getData());
                        } else {
                            // An answer without order data counts as a failed order, and nothing
                            // is sent to the pay helper.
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
            // Posted before the dialog is shown, so the coach screens learn of the card even if
            // the dialog is never confirmed.
            LiveEventBus.get(Event.PC_CARD_SUCCESS).post("");
        }
        PaySuccessDialogFragment fragment = PaySuccessDialogFragment.newInstance();
        // The listener captures this fragment so that the confirm can dismiss that same dialog.
        fragment.setOnSelectedListener(() -> onPaySuccessConfirmed(fragment));
        fragment.show(getSupportFragmentManager(), "PaySuccessDialogFragment");
    }

    private void onPaySuccessConfirmed(PaySuccessDialogFragment fragment) {
        // The dialog is dismissed before finish so it is not left open on a closing screen.
        fragment.dismiss();
        finish();
    }
}
