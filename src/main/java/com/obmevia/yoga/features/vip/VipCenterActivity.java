/*
 * Membership purchase screen. initView wires the back, agreement and buy buttons. initData sets up
 * the plan grid, the image list and a header that fades in with scrolling. onCreate styles the
 * status bar, fetches the center info and subscribes to "PaySuccessEvent". The fetch fills in user
 * info, plans, images and a flipper of user cards. Buying creates an order for the selected plan
 * and hands the returned order to WeiXinPayHelper. Payment success arrives only through the event
 * bus, which marks the user as VIP, shows the success dialog and reloads the screen.
 */
package com.obmevia.yoga.features.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.GridSpacingItemDecoration;
import com.obmevia.yoga.databinding.ActivityVipCenterBinding;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.Api;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IPayService;
import com.obmevia.yoga.net.model.pay.WeiXinPayOrder;
import com.obmevia.yoga.net.model.vip.UserCarouselVo;
import com.obmevia.yoga.net.model.vip.VipCenterVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.storage.DateUtils;
import app.storage.DeviceInfoUtil;
import app.storage.DisplayUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import pay.WeiXinPayHelper;

public class VipCenterActivity extends TitleBarActivity<ActivityVipCenterBinding> {
    /**
     * Created in initData. It holds the plans and the current selection that onBuyClick reads.
     */
    private VipCenterItemAdapter itemAdapter;
    /**
     * Latest response data, replaced on each successful load, including the reload after payment.
     */
    private VipCenterVo vipCenterInfo;
    private ImagesAdapter imagesAdapter;

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvVipAgreement.setOnClickListener(this::openVipAgreement);
        binding.tvAutoAgreement.setOnClickListener(this::openAutoRenewAgreement);
        binding.tvPrivacyStatement.setOnClickListener(this::openPrivacyStatement);
        binding.tvBuy.setOnClickListener(this::onBuyClick);
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread, so onNext can
     * touch views. Errors only hide the loading indicator and show no message.
     */
    private void loadVipCenter() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IPayService.class)
                .getVipCenterInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<VipCenterVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<VipCenterVo> vipCenterVoHttpResponse) {
                        dismissLoading();
                        if (vipCenterVoHttpResponse.success()) {
                            // A successful response with no data leaves the screen unchanged.
                            if (vipCenterVoHttpResponse.getData() == null) {
                                return;
                            }
                            vipCenterInfo = vipCenterVoHttpResponse.getData();
                            showUserInfo();
                            // The buy button is only made visible once at least one plan arrives.
                            // A null or empty list leaves each adapter with whatever it already
                            // held.
                            if (vipCenterInfo.getVipVoList() != null && !vipCenterInfo.getVipVoList().isEmpty()) {
                                itemAdapter.setItems(vipCenterInfo.getVipVoList());
                                binding.tvBuy.setVisibility(View.VISIBLE);
                            }
                            if (vipCenterInfo.getImgList() != null && !vipCenterInfo.getImgList().isEmpty()) {
                                imagesAdapter.setData(vipCenterInfo.getImgList());
                            }
                            if (vipCenterInfo.getUserList() != null && !vipCenterInfo.getUserList().isEmpty()) {
                                showUserCarousel(vipCenterInfo.getUserList());
                            }
                        } else {
                            ToastUtil.show(vipCenterVoHttpResponse.getErrMsg());
                            return;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onScrollChanged(int maxScroll, NestedScrollView v, int scrollX, int scrollY,
                                 int oldScrollX, int oldScrollY) {
        // Scroll callbacks can still arrive while the activity is closing, so views are not
        // touched then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Alpha grows linearly with scroll. With maxScroll 200, scrollY 100 gives a scale of 0.5
        // and an alpha of 127; a scrollY of 200 or more clamps the scale to 1 and the alpha to
        // 255.
        float scale = scrollY / ((float) maxScroll);
        if (scale >= 1) {
            scale = 1;
        }
        binding.backRL.setBackgroundColor(Color.argb((int) (scale * 255), 36, 37, 37));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void openVipAgreement(View v) {
        AgentWebActivity.start(this,
                Api.VIP_SERVICE_AGREEMENT);
    }

    private void openAutoRenewAgreement(View v) {
        AgentWebActivity.start(this,
                Api.AUTO_RENEW_AGREEMENT);
    }

    private void openPrivacyStatement(View v) {
        AgentWebActivity.start(this,
                Api.PRIVACY_AGREEMENT);
    }

    private void onBuyClick(View v) {
        // Nothing happens while no plan is selected.
        if (itemAdapter == null || itemAdapter.getSelectedItem() == null) {
            return;
        }
        createOrder(itemAdapter.getSelectedItem().getProductId());
    }

    /**
     * The event payload is ignored, so any post on this channel counts as a successful payment.
     */
    private void onPaySuccess(String tag) {
        onVipActivated();
    }

    private void showUserInfo() {
        if (vipCenterInfo == null) {
            return;
        }
        Glide.with(this)
                .load(MMKV.defaultMMKV().decodeString("portrait"))
                .override(200, 200)
                .circleCrop()
                .into(binding.ivHead);
        binding.tvName.setText(MMKV.defaultMMKV().decodeString("userName"));
        // Only a positive expiry is written to MMKV, so a zero value leaves any previously stored
        // expiry in place. Zero shows a different hint.
        if (vipCenterInfo.getExpiredTime() > 0) {
            MMKV.defaultMMKV().encode("vip_expired_time", vipCenterInfo.getExpiredTime());
            String endTime = DateUtils.formatIsoDate(vipCenterInfo.getExpiredTime() * 1000L);
            binding.tvOpenHint.setText(String.format(getString(2131886620), endTime));
        } else {
            binding.tvOpenHint.setText(2131886938);
        }
    }

    /**
     * 显示开通动画
     */
    private void showUserCarousel(List<UserCarouselVo> userList) {
        // Clears the old cards so a reload does not add duplicates.
        binding.flipper.removeAllViews();
        for (int i = 0; i < userList.size(); i++) {
            View card = View.inflate(this, 2131493190, null);
            ImageView imageView = card.findViewById(R.id.iv);
            TextView textView = card.findViewById(R.id.tv);
            // A null entry still adds a card, which keeps the layout's default image and text.
            if (userList.get(i) == null) {
                //nothing to do
            } else {
                Glide.with(this)
                        .load(userList.get(i).getPortraits())
                        .placeholder(2131230893)
                        .override(100, 100)
                        .circleCrop()
                        .into(imageView);
                textView.setText(String.format(getString(2131887328), userList.get(i).getNickname()));
            }
            binding.flipper.addView(card);
        }
        // A single card has nothing to flip to, so auto-flipping is turned off.
        if (userList.size() == 1) {
            binding.flipper.stopFlipping();
            binding.flipper.setAutoStart(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getImmersionBar().statusBarColor(2131099741)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
        // onNext uses itemAdapter and imagesAdapter, which initData creates, so both must exist
        // before the response is delivered.
        loadVipCenter();
        // The subscription is tied to this activity as lifecycle owner.
        LiveEventBus.get("PaySuccessEvent", String.class).observe(this, this::onPaySuccess);
    }

    @Override
    protected void initData() {
        Glide.with(this).load(2131231247).override(600, 600).into(binding.ivBg);
        Glide.with(this).load(2131231248).override(600, 300).into(binding.ivContent);
        Glide.with(this).load(2131231249).override(600, 200).into(binding.vipBg);
        int spacing = DisplayUtils.dpToPx(this, 10f);
        itemAdapter = new VipCenterItemAdapter(this);
        // Two-column vertical grid. The decoration's column count of 2 must match this span count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL,
                false);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(
                2, spacing, spacing, 0, 0
        );
        binding.rvVip.setLayoutManager(layoutManager);
        binding.rvVip.addItemDecoration(gridSpacingItemDecoration);
        // Nested scrolling is turned off so the lists move with the outer NestedScrollView.
        binding.rvVip.setNestedScrollingEnabled(false);
        binding.rvVip.setAdapter(itemAdapter);

        imagesAdapter = new ImagesAdapter(this);
        binding.rvImg.setNestedScrollingEnabled(false);
        binding.rvImg.setAdapter(imagesAdapter);

        // The header's declared layout height is used as the fade distance, not its measured
        // height.
        final int maxScroll = binding.backRL.getLayoutParams().height;
        binding.scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(maxScroll, v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * 生成订单id
     */
    public void createOrder(String productId) {
        showLoading();
        // Sends the fixed value 1, the chosen product ID and the device info.
        RetrofitUtil.getInstance()
                .getProxy(IPayService.class)
                .createYogaOrder(1, productId, DeviceInfoUtil.getDeviceInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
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
                        // Only the presence of data is checked here, not success() as in
                        // loadVipCenter. No data shows a failure toast.
                        if (weiXinPayOrderHttpResponse.getData() != null) {
                            WeiXinPayHelper payHelper = new WeiXinPayHelper();
                            // The payment result is not handled here; success comes back through
                            // PaySuccessEvent.
                            payHelper.pay(weiXinPayOrderHttpResponse.getData());
                        } else {
                            ToastUtil.show(2131886672);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 开通成功后
     */
    public void onVipActivated() {
        // The flag is set locally before the reload, so other readers of "isVip" see the new state
        // at once.
        MMKV.defaultMMKV().encode("isVip", true);
        showPaySuccessDialog();
        //刷新页面，会员中心
        loadVipCenter();
    }

    /**
     * 显示支付成功弹框
     */
    private void showPaySuccessDialog() {
        // No listener is set, so the dialog's confirm button simply dismisses it.
        PaySuccessDialogFragment.newInstance()
                .show(this.getSupportFragmentManager(), "PaySuccessDialogFragment");
    }

    /**
     * Passes no extras, because the screen loads everything it needs itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VipCenterActivity.class));
    }

}
