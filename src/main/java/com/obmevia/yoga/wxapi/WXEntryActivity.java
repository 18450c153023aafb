/*
 * Receives WeChat's answers through the SDK's IWXAPI handler. handleWxIntent depends on wxApi,
 * which initView creates. Both the starting intent and any later one from onNewIntent are passed
 * to the SDK, which calls back onReq or onResp. Every path through those callbacks finishes the
 * screen, so it never stays open after an answer.
 */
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where the WeChat app answers log-in and share requests (WeChat finds it by this name). A granted
 * log-in posts its auth code as "WXLoginEvent" for the log-in and account screens; every answer
 * closes this screen.
 */
public class WXEntryActivity extends TitleBarActivity<ActivityWxentryBinding> implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void initView() {
        // The last argument asks the SDK to check the WeChat app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID, true);
    }

    @Override
    protected void initData() {
        handleWxIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleWxIntent reads getIntent(), so without setIntent the earlier answer would be
        // handled again instead of the new one.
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
        // Only a granted log-in posts; denied or cancelled log-ins (non-zero errCode) and share
        // answers just close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get(Event.WX_LOGIN).post(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
