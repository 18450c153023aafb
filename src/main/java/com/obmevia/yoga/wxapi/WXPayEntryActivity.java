package com.obmevia.yoga.wxapi;

import android.content.Intent;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityWxentryBinding;
import com.obmevia.yoga.net.Api;
import com.obmevia.yoga.net.event.Event;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where the WeChat app answers a payment (WeChat finds it by this name). A paid order posts
 * "PaySuccessEvent" with the order id for the wallet, VIP and pass screens; a failed or
 * cancelled one posts nothing. Every answer closes this screen.
 */
public class WXPayEntryActivity extends TitleBarActivity<ActivityWxentryBinding> implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID, true);
    }

    @Override
    protected void initData() {
        handleWxIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWxIntent();
    }

    /**
     * An intent that does not come from WeChat carries no answer.
     */
    private void handleWxIntent() {
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // WeiXinPayHelper puts the order id in extData.
            String orderId = ((PayResp) resp).extData;
            LiveEventBus.get(Event.PAY_SUCCESS).post(orderId == null ? "" : orderId);
        }
        finish();
    }
}
