/*
 * Result screen for an ordinary class sign-in: when data loads it submits the stored user id and
 * the venue id from its intent, then fills in the rank, course, room and card from the response.
 * Callbacks that arrive after the activity is finishing or destroyed are ignored. Any failure,
 * whatever its type, shows its message in a dialog whose only button closes the screen.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySignResultBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.me.SignInVo;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SignInResultActivity extends TitleBarActivity<ActivitySignResultBinding> {

    // 接收处理的bundle
    private int venueId;

    @Override
    protected void initView() {
        getImmersionBar().statusBarColor(R.color.color_64).fitsSystemWindows(false).statusBarDarkFont(false).
                init();
        // Without the extra, venueId is 0 and is submitted unchanged.
        venueId = getIntent().getIntExtra("venueId", 0);
        binding.tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void initData() {
        submitSign();
    }

    private void submitSign() {
        showLoading();
        // userId defaults to 0 when nothing is stored under that key.
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .submitSign(MMKV.defaultMMKV().decodeLong("userId"), venueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<SignInVo>>() {
                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        dismissLoading();
                        // Unlike the pass sign-in screen, no error code gets special handling
                        // here, and every error goes to the same dialog.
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
                        // A null payload leaves the result views untouched apart from the
                        // dismissed loading indicator.
                        showSignInInfo(baseResponse.getData());
                    }
                });
    }

    private void showSignInInfo(SignInVo signInVo) {
        if (signInVo == null) {
            return;
        }
        binding.tvSuccess.setVisibility(View.VISIBLE);
        binding.tvConfirm.setVisibility(View.VISIBLE);

        // String.valueOf turns the rank into text, so a sort value of 3 shows as "3".
        binding.tvRank.setText(String.valueOf(signInVo.getSort()));
        // Avatar and name are read from local MMKV, not from the response.
        Glide.with(this).load(MMKV.defaultMMKV().decodeString("portrait")).apply(RequestOptions.circleCropTransform()).
                into(binding.ivHead);
        binding.tvName.setText(MMKV.defaultMMKV().decodeString("userName"));
        binding.tvCourse.setText(signInVo.getCourseName());
        binding.tvRoom.setText(signInVo.getClassRoom());
        binding.tvCard.setText(signInVo.getCardName());
    }

    private void showErrorDialog(String message) {
        // With back press and outside taps disabled and the cancel button hidden, tapping OK,
        // which finishes the activity, is the only way to leave.
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).
                asConfirm(getString(R.string.title_query_error), message,
                        null, getString(R.string.ok), this::finish,
                        null, true)
                .show();
    }

    private void onConfirmClick(View view) {
        finish();
    }

    /**
     * Returns silently when the context is null.
     */
    public static void start(Context context, int venueId) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, SignInResultActivity.class)
                .putExtra("venueId", venueId));
    }

}
