/*
 * Builds WeChat Open SDK messages for web pages, pictures and mini program cards, and sends them
 * all through send. Every send first creates an API object and checks that the WeChat app is
 * installed; when it is not, a toast is shown and nothing is sent. The request's scene picks a
 * chat or Moments, and mini program cards always go to a chat.
 */
package app.storage;

import android.content.Context;
import android.graphics.Bitmap;

import com.obmevia.yoga.R;
import com.obmevia.yoga.net.Api;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import toast.ToastUtil;

/**
 * Shares to WeChat through the WeChat app: a web page or a picture to a chat or to Moments, a
 * sales card as a mini program to a chat. Without the WeChat app the user is told so.
 */
public final class WeChatShare {

    /**
     * Original id of the sales mini program (a placeholder, no real id).
     */
    private static final String MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
    /**
     * Thumbnails are scaled down so their compressed size stays under the SDK's limits.
     */
    private static final int THUMB_SIZE = 150;

    private WeChatShare() {
    }

    public static void shareWebpage(Context context, String url, boolean timeline) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        // The title is always the app name, whatever the page is.
        message.title = context.getString(R.string.app_name);
        send(context, message, timeline);
    }

    public static void shareImage(Context context, Bitmap bitmap, boolean timeline) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth()), true));
        send(context, message, timeline);
    }

    /**
     * Opens the card's page of the sales mini program for the sales user; older WeChat versions
     * show the web page instead.
     */
    public static void shareMiniProgram(Context context, String ptId, String salesId, String title, Bitmap cover) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = Api.HTTPS_URI;
        program.userName = MINI_PROGRAM_ID;
        // ptId and salesId are joined into the path as given, without URL encoding.
        program.path = "pages/index/index?ptId=" + ptId + "&salesId=" + salesId;
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        // 5:4, the shape WeChat shows a mini program card in.
        message.setThumbImage(Bitmap.createScaledBitmap(cover, 500, 400, true));
        send(context, message, false);
    }

    /**
     * The app's WeChat API for a request, or null after telling the user when WeChat is not
     * installed (log-in, sharing and payment all go through the WeChat app).
     */
    public static IWXAPI installedApi(Context context) {
        // true asks the SDK to check the app signature.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, Api.WX_APP_ID, true);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showRes(R.string.str_wx_not_install);
            return null;
        }
        return wxApi;
    }

    private static void send(Context context, WXMediaMessage message, boolean timeline) {
        IWXAPI wxApi = installedApi(context);
        if (wxApi == null) {
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, which comes back in
        // WeChat's response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // sendReq only hands the request to the WeChat app; its outcome arrives later through
        // WeChat's response callback, not here.
        wxApi.sendReq(req);
    }
}
