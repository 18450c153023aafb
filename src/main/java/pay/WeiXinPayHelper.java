/*
 * Copies a backend payment order into a WeChat PayReq and sends it through the installed WeChat
 * API.
 */
package pay;

import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.net.model.pay.WeiXinPayOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.storage.WeChatShare;


/**
 * Hands an order created by the backend to the WeChat app for payment. The result comes back
 * through WXPayEntryActivity, which posts "PaySuccessEvent" when the order is paid.
 */
public class WeiXinPayHelper {

    public void pay(WeiXinPayOrder order) {
        IWXAPI wxApi = WeChatShare.installedApi(YogaApp.getInstance());
        // When WeChatShare.installedApi gives null, the order is dropped and nothing is reported
        // from here.
        if (wxApi == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = order.getAppId();
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        // The sign is the backend's signature over the other fields, so each one must be passed
        // exactly as received.
        req.sign = order.getSign();
        // Comes back in the PayResp, so the success event names the order.
        req.extData = order.getOrderId();
        wxApi.sendReq(req);
    }
}
