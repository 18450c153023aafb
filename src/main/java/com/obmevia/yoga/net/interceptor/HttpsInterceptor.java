/*
 * OkHttp interceptor that rewrites each outgoing request before passing it on. intercept calls
 * process, which may first move the URL onto Api.HTTPS_URI through setDomain, then reads session
 * and app values from the default MMKV store and appends common query parameters. For URLs
 * containing Api.HTTPS_URI it also builds a separate signing copy of the URL, then Base64-encodes
 * and encrypts its tail into a digest header. It adds a one-time sysCodeToken header when one is
 * stored. The request keeps its method and body; only its URL and headers change.
 */
package com.obmevia.yoga.net.interceptor;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.obmevia.yoga.net.Api;
import com.obmevia.yoga.utils.LangHelper;
import com.tencent.mmkv.MMKV;

import util.Crypto;

import java.io.IOException;
import java.util.List;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpsInterceptor implements Interceptor {

    /**
     * The builder starts from the original request, so existing headers are kept unless setDomain
     * removes user_type.
     */
    private Request process(Request original) {
        HttpUrl originalHttpUrl = original.url();
        Request.Builder requestBuilder = original.newBuilder();

        // Runs first because afterUrl below depends on its result; it returns null when the
        // request has no user_type header.
        HttpUrl newBaseUrl = setDomain(original, requestBuilder);

        MMKV mmkv = MMKV.defaultMMKV();
        // A missing token becomes an empty string, while the other string reads can return null;
        // decodeInt gives 0 for a missing moveId.
        String token = mmkv.decodeString("token", "");
        String sysToken = "" + mmkv.decodeString("sysToken");
        String checkCode = mmkv.decodeString("check_code");
        int moveId = mmkv.decodeInt("moveId");
        String version = mmkv.decodeString("app_version");
        String channel = mmkv.decodeString("app_channel");
        String phoneCode = mmkv.decodeString("phone_code");
        String sysCodeToken = mmkv.decodeString("sysCodeToken");

        // One timestamp is shared by the finessTs parameter, the finessTs header and the
        // sysCodeToken value, so all three agree.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String languageCode = String.valueOf(LangHelper.getInstance().id);
        String timeZone = TimeZone.getDefault().getID();

        HttpUrl afterUrl = newBaseUrl == null ? originalHttpUrl : newBaseUrl;

        // HttpUrl is immutable, so these additions reach only the final request URL and not the
        // signing copy below. addQueryParameter appends, so a name already in the URL gets a
        // second value.
        HttpUrl.Builder urlBuilder = afterUrl.newBuilder();
        urlBuilder.addQueryParameter("token", token)
                .addQueryParameter("os", "android")
                .addQueryParameter("timezone", timeZone)
                .addQueryParameter("appName", "YogaStandard")
                .addQueryParameter("version", version)
                .addQueryParameter("lang", languageCode)
                .addQueryParameter("moveId", String.valueOf(moveId))
                .addQueryParameter("channel", channel);

        // Only URLs containing Api.HTTPS_URI get the signing headers; other requests leave with
        // just the added query parameters.
        if (afterUrl.toString().contains(Api.HTTPS_URI)) {
            HttpUrl httpUrl = afterUrl.newBuilder().build();
            HttpUrl.Builder tmpBuilder = httpUrl.newBuilder();
            // Strips every existing query parameter, so the signed URL carries only the six
            // parameters below, in this fixed order.
            for (String encodedQueryParameterName : httpUrl.queryParameterNames()) {
                tmpBuilder.removeAllQueryParameters(encodedQueryParameterName);
            }
            tmpBuilder.addQueryParameter("moveId", String.valueOf(moveId))
                    .addQueryParameter("version", version)
                    .addQueryParameter("checkCode", checkCode)
                    .addQueryParameter("finessTs", timestamp)
                    .addQueryParameter("token", token)
                    .addQueryParameter("finessKey", Api.FINES_KEY);

            HttpUrl tmpUrl = tmpBuilder.build();
            // String.split treats Api.HTTPS_URI as a regular expression; the text after it, the
            // path and signing query, becomes afterData, or the empty string when nothing follows
            // it.
            String[] array = tmpUrl.toString().split(Api.HTTPS_URI);
            String afterData = array.length >= 2 ? array[1] : "";

            // Example: sysCodeToken abc with timestamp 1000 gives abc1000, which is Base64-encoded
            // on one line and passed through Crypto.encrypt. The stored value is then cleared, so
            // only the next signed request carries it.
            if (!TextUtils.isEmpty(sysCodeToken)) {
                String token_ins = sysCodeToken + timestamp;
                String new_token_ins = Base64.encodeToString(token_ins.getBytes(), Base64.NO_WRAP);

                new_token_ins = Crypto.encrypt(new_token_ins);
                requestBuilder.addHeader("phoneNum", phoneCode)
                        .addHeader("sysCodeToken", new_token_ins);
                mmkv.encode("sysCodeToken", "");
            }

            // The digest header holds afterData Base64-encoded without line breaks and passed
            // through Crypto.encrypt; the plain moveId, version, sysToken, token and finessTs
            // headers travel with it.
            if (!TextUtils.isEmpty(afterData)) {
                String new_data = Base64.encodeToString(afterData.getBytes(), Base64.NO_WRAP);
                new_data = Crypto.encrypt(new_data);
                requestBuilder.addHeader("moveId", String.valueOf(moveId))
                        .addHeader("version", version)
                        .addHeader("os", "android")
                        .addHeader("sysToken", sysToken)
                        .addHeader("finessTs", timestamp)
                        .addHeader("token", token)
                        .addHeader("digest", new_data);
            }
        }


        // The method and body come from the original request; the URL is the one with the common
        // parameters, not the signing copy.
        return requestBuilder.method(original.method(), original.body())
                .url(urlBuilder.build())
                .build();
    }

    /**
     * When the request has a user_type header, removes it from the builder and returns the
     * original URL with host, port and path taken from Api.HTTPS_URI. The scheme and query are
     * kept, and the request's own path is dropped. Returns null when the header is absent.
     */
    private HttpUrl setDomain(Request original, Request.Builder builder) {
        List<String> headerValues = original.headers("user_type");
        HttpUrl newBaseUrl = null;
        if (headerValues.size() > 0) {
            //移除
            builder.removeHeader("user_type");
            HttpUrl httpUrl = HttpUrl.parse(Api.HTTPS_URI);
            newBaseUrl = original.url()
                    .newBuilder()
                    .host(httpUrl.host())
                    .port(httpUrl.port())
                    .encodedPath(httpUrl.encodedPath())
                    .build();
        }
        return newBaseUrl;
    }


    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The original request is not modified; chain.proceed receives the rewritten copy.
        Request original = chain.request();
        Request request = process(original);
        return chain.proceed(request);
    }

}
