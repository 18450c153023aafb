/*
 * Shows a grid of purchasable pass items, fetched from the pay service together with a carousel of
 * buyers, and lets the user pick one, see its price and pay for it. The "isDiscounts" extra from
 * start() and the VIP state are read in initView; they set the flags sent with both requests and
 * the amount that refreshPrices shows. loadUnionPass fills the adapter, and each selection change
 * re-renders the price text from the adapter's selected item. Buying creates an order and hands it
 * to WeiXinPayHelper. A "PaySuccessEvent" broadcast then opens a success dialog, whose listener
 * moves on to MembershipActivity and closes this screen.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.GridSpacingItemDecoration;
import com.obmevia.yoga.databinding.ActivityUnionPassCardBinding;
import com.obmevia.yoga.features.me.adapter.UnionPassAdapter;
import com.obmevia.yoga.features.vip.PaySuccessDialogFragment;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.Api;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IPayService;
import com.obmevia.yoga.net.model.me.UnionPassItem;
import com.obmevia.yoga.net.model.me.UnionPassVo;
import com.obmevia.yoga.net.model.pay.WeiXinPayOrder;
import com.obmevia.yoga.net.model.vip.UserCarouselVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.storage.DeviceInfoUtil;
import app.storage.DisplayUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Locale;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import pay.WeiXinPayHelper;

import member.VipHelper;

public class UnionPassCardActivity extends TitleBarActivity<ActivityUnionPassCardBinding> {

    /**
     * Owns the current selection; refreshPrices and onBuyClicked read the selected item from it,
     * and both return early while it is null.
     */
    private UnionPassAdapter adapter;
    /**
     * Sent as 1 or 0 with both requests, and picks realAmount (true) or discountPrice (false) as
     * the shown price.
     */
    private boolean discounts = false; //折扣 true
    private UnionPassVo unionPass;
    /**
     * Read once in initView; a later change in VIP state has no effect on this screen.
     */
    private boolean isVip = false; //是否是会员


    private void loadUnionPass() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IPayService.class)
                .getLeaguePass(discounts ? 1 : 0, isVip? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<UnionPassVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request only hides the loading indicator, with no toast, so the
                        // page stays without items.
                        dismissLoading();
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<UnionPassVo> response) {
                        dismissLoading();
                        if (!response.success()) {
                            ToastUtil.showToast(response.getErrMsg());
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }
                        unionPass = response.getData();
                        // The hint is set only after a successful response with data.
                        binding.tvHint.setText(Html.fromHtml(getString(R.string.buy_hint)));
                        // The buy bar is made visible only when at least one item arrived.
                        if (unionPass.getLeagueVoList() != null && !unionPass.getLeagueVoList().isEmpty()) {
                            adapter.setItems(unionPass.getLeagueVoList());
                            binding.llBuy.setVisibility(View.VISIBLE);
                        }
                        if (unionPass.getUserList() != null && !unionPass.getUserList().isEmpty()) {
                            showUserCarousel(unionPass.getUserList());
                        }

                        // Runs after setItems so the price reflects whatever item the adapter now
                        // reports as selected.
                        refreshPrices();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Moves the selection in the adapter first, because refreshPrices reads it back from there.
     */
    private void selectPassItem(RecyclerView parent, View view, int position) {
        adapter.selectItem(position);
        refreshPrices();
    }

    /**
     * Alpha is scrollY divided by the toolbar height, capped at 1. Example: height 100 px and
     * scrollY 40 give alpha 0.4, so (int)(0.4 * 255) = 102. At or beyond 100 px the bar is fully
     * opaque.
     */
    private void onScrollChanged(int height, NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll callbacks can still arrive while the activity is going away; touching the binding
        // then is skipped.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        float a = scrollY;
        float b = height;
        float alpha = a / b;
        if (alpha >= 1f) {
            alpha = 1f;
        }
        // Only the alpha varies; the RGB is fixed at 29, 32, 41.
        binding.backRL.setBackgroundColor(Color.argb((int) (alpha * 255), 29, 32, 41));
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onVipAgreementClicked(View view) {
        AgentWebActivity.start(this, Api.PASS_AGREEMENT);
    }

    private void onPrivacyClicked(View view) {
        AgentWebActivity.start(this, Api.PRIVACY_AGREEMENT);
    }

    private void onBuyClicked(View view) {
        // Tapping buy with nothing selected, or before initData created the adapter, does nothing.
        if (adapter == null || adapter.getSelectedItem() == null) {
            return;
        }
        createOrder(adapter.getSelectedItem().getProductId());
    }

    /**
     * The boolean travels as the "isDiscounts" extra, which initView reads back with false as
     * default.
     */
    public static void start(Context context, boolean discounts) {
        Intent intent = new Intent(context, UnionPassCardActivity.class);
        intent.putExtra("isDiscounts", discounts);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        isVip = VipHelper.isVip();
        // Both flags must be set before initData builds the adapter with discounts and before
        // loadUnionPass sends them.
        discounts = getIntent().getBooleanExtra("isDiscounts", false);
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.tvVipAgreement.setOnClickListener(this::onVipAgreementClicked);
        binding.tvPrivacyStatement.setOnClickListener(this::onPrivacyClicked);
        binding.tvBuy.setOnClickListener(this::onBuyClicked);
    }

    public void createOrder(String id) {
        showLoading();
        // Always sent as 1; only the product id, device id and discount flag vary per order.
        int mSignVip = 1;
        RetrofitUtil.getInstance().getProxy(IPayService.class)
                .createDisCountsYogaOrder(mSignVip, id, DeviceInfoUtil.getDeviceId(), discounts ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<WeiXinPayOrder>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<WeiXinPayOrder> response) {
                        dismissLoading();
                        // Only the presence of data is checked here, not response.success(); a
                        // null order shows the generic failure toast.
                        if (response.getData() != null) {
                            WeiXinPayHelper helper = new WeiXinPayHelper();
                            // The result of the payment does not come back through this observer;
                            // success is reported through the "PaySuccessEvent" bus event.
                            helper.pay(response.getData());
                        } else {
                            ToastUtil.showToast(R.string.create_order_fail);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onPaymentSuccess() {
        showPaySuccessDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getImmersionBar()
                .statusBarColor(R.color.color29_20)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
        // Pass data is requested on each creation of the activity.
        loadUnionPass();
        // Bound to this activity's lifecycle, so events stop with it; the string payload is
        // ignored.
        LiveEventBus.get("PaySuccessEvent", String.class).observe(this, this::onPaySuccessEvent);
    }

    private void onPaySuccessEvent(String s) {
        onPaymentSuccess();
    }

    /**
     * Dismisses the dialog, opens the membership screen, then finishes, so this screen cannot be
     * returned to.
     */
    private void onPaySuccessDismissed(PaySuccessDialogFragment fragment) {
        fragment.dismiss();
        MembershipActivity.start(this);
        finish();
    }

    /**
     * Amounts are integers in hundredths. Whole values print without decimals and others with two.
     * Example: 9900 shows "99", 9950 shows "99.50".
     */
    private void refreshPrices() {
        if (adapter == null) {
            return;
        }
        UnionPassItem item = adapter.getSelectedItem();
        if (item == null) {
            return;
        }

        // With discounts the realAmount is shown, otherwise the discountPrice; both follow the
        // same formatting rule.
        if (discounts) {
            if (item.getRealAmount() % 100 == 0) {
                binding.tvPrices.setText(String.format(Locale.US, "%1$s", item.getRealAmount() / 100));
            } else {
                binding.tvPrices.setText(String.format(Locale.US, "%1$.2f", item.getRealAmount() / 100f));
            }
        } else {
            if (item.getDiscountPrice() % 100 == 0) {
                binding.tvPrices.setText(String.format(Locale.US, "%1$s", item.getDiscountPrice() / 100));
            } else {
                binding.tvPrices.setText(String.format(Locale.US, "%1$.2f", item.getDiscountPrice() / 100f));
            }
        }
        // The original price uses integer division, so any fraction is cut off: 9950 shows as 99.
        binding.tvOriginPrices.setText(String.format(Locale.US,
                getString(R.string.package_origin_price),
                getString(R.string.rmb),
                item.getPrice() / 100 + ""));
        // Strikes through the original price text.
        binding.tvOriginPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The order hint names the selected item's title.
        binding.tvBuyHint.setText(String.format(Locale.US, getString(R.string.package_buy_order_hint), item.getTitle()));
    }


    /**
     * Rebuilds the flipper from scratch, one inflated row per user, so repeated loads do not stack
     * old entries.
     */
    private void showUserCarousel(List<UserCarouselVo> userList) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        binding.flipper.removeAllViews();
        for (int i = 0; i < userList.size(); i++) {
            View root = View.inflate(this, R.layout.item_user_carousel, null);
            ImageView avatar = root.findViewById(R.id.iv);
            TextView name = root.findViewById(R.id.tv_content);

            // Avatars are loaded at 100 by 100 px and cropped to a circle, with the default avatar
            // drawable on a load error.
            Glide.with(this)
                    .load(userList.get(i).getPortraits())
                    .error(R.drawable.default_avatar)
                    .override(100, 100)
                    .circleCrop()
                    .into(avatar);
            name.setText(String.format(getString(R.string.customer), userList.get(i).getNickname()));
            binding.flipper.addView(root);
        }

        // With a single entry, flipping would only redisplay the same row, so automatic flipping
        // is turned off.
        if (userList.size() == 1) {
            binding.flipper.stopFlipping();
            binding.flipper.setAutoStart(false);
        }
    }

    private void showPaySuccessDialog() {
        PaySuccessDialogFragment fragment = PaySuccessDialogFragment.newInstance();
        // The listener captures the fragment so the dismiss handler can close that same instance.
        fragment.setOnSelectedListener(() -> onPaySuccessDismissed(fragment));
        fragment.show(getSupportFragmentManager(), "PaySuccessDialogFragment");
    }

    @Override
    protected void initData() {
        // Spacing of 12 dp is converted to pixels and used both horizontally and vertically
        // between cells in the two-column grid.
        int space = DisplayUtils.dpToPx(this, 12f);
        adapter = new UnionPassAdapter(this, discounts);
        adapter.setOnItemClickListener(this::selectPassItem);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, space, space, 0, 0);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(decoration);
        // The RecyclerView does not scroll on its own; the enclosing NestedScrollView scrolls it
        // with the rest of the page, which is what drives onScrollChanged.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // Reads "moveId" from the default MMKV store; when the key is absent, decodeInt yields 0.
        binding.tvId.setText(String.format(getString(R.string.buy_method), MMKV.defaultMMKV().decodeInt("moveId")));
        // Toolbar background fades in over the first toolbar-height of scrolling
        int height = binding.backRL.getLayoutParams().height;
        // The toolbar height is captured once here and reused by every scroll callback.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(height, v, scrollX, scrollY, oldScrollX, oldScrollY));
    }
}
