/*
 * Result screen for a pass sign-in at a venue: on opening it submits the stored user id and the
 * venue id from the launching intent, then shows either the sign-in details or a blocking dialog.
 * Both callbacks return early once the activity is finishing or destroyed, so a late response
 * touches no views. An ApiException with error code 5015 gets its own dialog that offers the union
 * pass card, while any other failure shows its message with a single OK button that closes the
 * screen. Every dialog path ends by finishing this activity.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySignPassResultBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.me.SignInVo;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SignInPassResultActivity extends TitleBarActivity<ActivitySignPassResultBinding> {

    // 接收处理的bundle
    private int venueId;

    @Override
    protected void initView() {
        getImmersionBar().statusBarColor(R.color.color_64).fitsSystemWindows(false).statusBarDarkFont(false).
                init();
        // A missing extra yields venueId 0, which is still sent to the server unchanged.
        venueId = getIntent().getIntExtra("venueId", 0);
        binding.tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void initData() {
        submitPassSign();
    }

    private void submitPassSign() {
        // The loading indicator is dismissed in both onNext and onError, but only while the
        // activity is still alive.
        showLoading();
        // userId is read with decodeLong, so an unset value is sent as 0.
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .submitPassSign(MMKV.defaultMMKV().decodeLong("userId"), venueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<SignInVo>>() {
                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        dismissLoading();

                        // Only an ApiException carries an error code; any other throwable falls
                        // through to the generic dialog with its own message.
                        if (e instanceof ApiException) {
                            // 不在范围内要显示弹窗
                            if (((ApiException) e).getErrCode() == 5015) {
                                showOutOfRangeDialog();
                                return;
                            }
                        }
                        showErrorDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull HttpResponse<SignInVo> baseResponse) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        dismissLoading();
                        // getData() may be null, in which case showSignInInfo does nothing and
                        // only the loading indicator goes away.
                        showSignInInfo(baseResponse.getData());
                    }
                });
    }

    /**
     * Avatar and name come from MMKV rather than from the response; only the brand and card name
     * are taken from signInVo.
     */
    private void showSignInInfo(SignInVo signInVo) {
        if (signInVo == null) {
            return;
        }
        binding.tvSuccess.setVisibility(View.VISIBLE);
        binding.tvConfirm.setVisibility(View.VISIBLE);

        Glide.with(this).load(MMKV.defaultMMKV().decodeString("portrait")).apply(RequestOptions.circleCropTransform()).
                into(binding.ivHead);
        binding.tvName.setText(MMKV.defaultMMKV().decodeString("userName"));
        binding.tvBrand.setText(signInVo.getBrand());
        binding.tvCard.setText(signInVo.getCardName());
    }

    private void showErrorDialog(String message) {
        // Back press and outside taps are disabled and the true flag hides the cancel button, so
        // OK, which finishes the activity, is the only way out.
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).
                asConfirm(getString(R.string.title_query_error), message,
                        null, getString(R.string.ok), this::finish,
                        null, true)
                .show();
    }

    // 不在签到范围内的弹框提示
    private void showOutOfRangeDialog() {
        // Here both buttons are shown (false): cancel finishes the screen and confirm opens the
        // union pass card screen.
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).
                asConfirm(getString(R.string.title_query_error), getString(R.string.common_tips_not_card),
                        getString(R.string.hint_cancel), getString(R.string.home_get_super_card),
                        this::navigateToUnionPassCard, this::finish,
                        false)
                .show();

    }

    // 跳转联合签到卡
    private void navigateToUnionPassCard() {
        UnionPassCardActivity.start(this, false);
        // Finishing after starting the card screen removes this result from the back stack, so
        // returning from the card screen skips it.
        finish();
    }

    private void onConfirmClick(View view) {
        finish();
    }

    /**
     * A null context is ignored silently instead of throwing.
     */
    public static void start(Context context, int venueId) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, SignInPassResultActivity.class)
                .putExtra("venueId", venueId));
    }

}
