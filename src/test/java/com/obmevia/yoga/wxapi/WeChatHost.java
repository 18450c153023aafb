/*
 * Builds a PayResp for an order and packs it into a bundle. It sends the bundle to
 * WXPayEntryActivity through MMessageActV2, then takes the resulting intent from the application's
 * shadow and builds that activity, which runs its handling of the answer.
 */
package com.obmevia.yoga.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of WeChat Pay, which has no app here: WeChat answers a payment by starting the
 * app's WXPayEntryActivity through the SDK's own channel, with the PayResp in the extras.
 */
public final class WeChatHost {

    private WeChatHost() {
    }

    /** WeChat's answer to the payment of an order (BaseResp.ErrCode: 0 paid, -2 cancelled). */
    public static WXPayEntryActivity answerPay(String orderId, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // extData carries the order id back with the answer.
        resp.extData = orderId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Under Robolectric the started intent is only recorded, so it is taken back and the
        // activity is built and set up by hand to make it handle the response.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }
}
