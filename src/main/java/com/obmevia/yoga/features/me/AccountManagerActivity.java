/*
 * Manages the account screen's WeChat binding and links to account closing. initData queries the
 * current binding and subscribes to the "WXLoginEvent" bus channel, which carries the
 * authorization code to bindWx. The checkbox becomes visible only after a successful query, and it
 * is checked when the server returned bind data. Tapping the row either confirms and removes the
 * binding when checked, or starts a WeChat authorization when unchecked. bindWxData is shared
 * state: the query and bindWx set it, and the click and checked listeners read it.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import app.storage.ClickThrottle;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityAccountManageBinding;
import com.obmevia.yoga.net.Api;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.me.BindWXData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.observers.DisposableObserver;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountManagerActivity extends TitleBarActivity<ActivityAccountManageBinding> {

    /**
     * Latest bind data from the server; null until a query or bind returns data, and unbindWx does
     * not clear it.
     */
    private BindWXData bindWxData;

    /**
     * Reads the nickname from bindWxData when checked, which is why both network handlers assign
     * bindWxData before calling setChecked(true).
     */
    private void onWxCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText(bindWxData.getWxNickName());
        } else {
            binding.tvName.setVisibility(View.GONE);
            binding.tvName.setText("");
        }
    }

    private void onViewOpenClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // A null bindWxData passes this check; only a known binding without a phone gets the hint
        // and stops.
        if (bindWxData != null && !bindWxData.isHasPhone()) {
            ToastUtil.showRes(R.string.str_wx_unbind_hint);
            return;
        }
        // A hidden checkbox means the bind state has not loaded successfully, so the tap is
        // ignored.
        if (binding.checkbox.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked means currently bound, so the tap offers unbinding; unchecked starts a new
        // authorization.
        if (binding.checkbox.isChecked()) {
            showUnbindDialog();
        } else {
            launchWxLogin();
        }
    }

    private void onCloseAccountClick(View v) {
        CloseAccountActivity.start(this);
    }

    private void loadWxBindState() {
        RetrofitUtil.getInstance()
                .getProxy(IUserService.class)
                .queryWxBind()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<BindWXData>>() {
                    // Query failures are dropped silently, so the checkbox keeps its layout
                    // visibility.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<BindWXData> response) {
                        if (!response.success()) {
                            return;
                        }
                        // Making the checkbox visible is what lets onViewOpenClick act on taps.
                        binding.checkbox.setVisibility(View.VISIBLE);
                        if (response.getData() != null) {
                            bindWxData = response.getData();
                            binding.checkbox.setChecked(true);
                        } else {
                            binding.checkbox.setChecked(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Receives the authorization code posted to the WXLoginEvent channel.
     */
    private void bindWx(String code) {
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .bindWxToUser(code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<BindWXData>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Error code 5553 and error code 5562 each map to their own hint string.
                        // Other ApiExceptions toast their message, and any other exception shows
                        // nothing.
                        if (e instanceof ApiException) {
                            if(((ApiException)e).getErrCode() == 5553){
                                ToastUtil.showRes(R.string.wx_error_usder_other);
                            }else  if(((ApiException)e).getErrCode() == 5562){
                                ToastUtil.showRes(R.string.wx_error_user_has_bind);
                            }else {
                                ToastUtil.showText(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<BindWXData> response) {
                        if (!response.success()) {
                            return;
                        }
                        // Same outcome handling as loadWxBindState, plus a success toast when data
                        // came back.
                        if (response.getData() != null) {
                            ToastUtil.showRes(R.string.str_wx_bind_success);
                            bindWxData = response.getData();
                            binding.checkbox.setChecked(true);
                        } else {
                            binding.checkbox.setChecked(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void unbindWx() {
        RetrofitUtil.getInstance()
                .getProxy(IUserService.class)
                .removeWxBind()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.success()) {
                            ToastUtil.showRes(R.string.str_wx_remove_bind);
                            // Unchecking fires onWxCheckedChanged, which hides and blanks the
                            // nickname.
                            binding.checkbox.setChecked(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showUnbindDialog() {
        // Confirm popup with no title; the confirm button runs unbindWx.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(null, getString(R.string.str_wx_unbind_hint1), this::unbindWx)
                .show();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManagerActivity.class));
    }

    @Override
    protected void initView() {
        binding.checkbox.setOnCheckedChangeListener(this::onWxCheckedChanged);
        binding.viewOpen.setOnClickListener(this::onViewOpenClick);
        binding.closeAccount.setOnClickListener(this::onCloseAccountClick);
    }

    public void launchWxLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "yoga_app";
        // If WeChat is not installed, the method shows a toast and returns without sending the
        // request.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID, true);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showRes(R.string.str_wx_not_install);
            return;
        }
        wxApi.sendReq(req);
    }

    @Override
    protected void initData() {
        loadWxBindState();
        // The subscription is tied to this activity's lifecycle, so bindWx only receives codes
        // while the activity is alive.
        LiveEventBus.get("WXLoginEvent", String.class).observe(this, this::bindWx);
    }
}
