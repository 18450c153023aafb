/*
 * Inherits the parent's setup and intent handling and replaces only onResp, so a log-in answer
 * that reaches this screen closes it without posting.
 */
package com.obmevia.yoga.wxapi;

import com.obmevia.yoga.net.event.Event;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Where the WeChat app answers a payment (WeChat finds it by this name); set up as WXEntryActivity.
 * A paid order posts "PaySuccessEvent" with the order id for the wallet, VIP and pass screens; a
 * failed or cancelled one posts nothing. Every answer closes this screen.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // WeiXinPayHelper puts the order id in extData.
            String orderId = ((PayResp) resp).extData;
            // A null extData is posted as an empty string, so subscribers never receive null.
            LiveEventBus.get(Event.PAY_SUCCESS).post(orderId == null ? "" : orderId);
        }
        finish();
    }
}
