/*
 * Turns each Retrofit response body into its model with Gson. It then checks the error code before
 * handing the model back. Token errors, a rejected refresh token, a phone already bound and any
 * other failure each become a specific exception. The rejected-refresh case also clears the stored
 * sysToken and broadcasts a logout. Only successful responses reach the caller.
 */
package com.obmevia.yoga.net.converter;

import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.event.Event;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.exception.PhoneHasBoundException;
import com.obmevia.yoga.net.exception.SystemTokenInvalidException;
import com.obmevia.yoga.net.exception.TokenInvalidException;
import com.obmevia.yoga.net.model.token.LoginTokenModel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 返回值转换
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Kept so the body can be re-serialized when a bound-phone error carries login data.
     */
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Assumes every response type extends BaseResponse; the error checks below rely on its
            // errCode.
            BaseResponse baseResponse = (BaseResponse) result;
            HttpResponse httpResponse = null;

            // Token codes are checked before success(), so they raise TokenInvalidException rather
            // than the generic ApiException.
            if (baseResponse.errCode == ErrCode.OAUTH_TOKEN_ERROR.Code()
                    || baseResponse.errCode == ErrCode.OAUTH_TOKEN_EXPIRE.Code()
                    || baseResponse.errCode == ErrCode.CHECK_CODE_ERROR_OR_EXPIRE.Code()) {
                // Token 非法
                throw new TokenInvalidException(baseResponse.errCode, baseResponse.errMsg);
            }
            // The stored sysToken is blanked and LOGOUT is posted before throwing, so listeners
            // sign the user out even if the caller ignores the error.
            if (baseResponse.errCode == ErrCode.OAUTH_TOKEN_REFRESH_INVALID.Code()) {
                // 系统失效
                MMKV.defaultMMKV().encode("sysToken", "");
                LiveEventBus.get(Event.LOGOUT).post("");
                throw new SystemTokenInvalidException(baseResponse.errCode, baseResponse.errMsg);
            }
            if (!baseResponse.success()) {
                // The data field's static type is unknown here. It is written back to JSON and
                // parsed as LoginTokenModel so the exception can carry the existing account's
                // login data.
                if (baseResponse.errCode == ErrCode.PHONE_EXIST.Code()) {
                    // 手机号已经被绑定
                    httpResponse = (HttpResponse) result;
                    String json = gson.toJson(httpResponse.getData());
                    LoginTokenModel mode = gson.fromJson(json, LoginTokenModel.class);
                    throw new PhoneHasBoundException(mode, httpResponse.getErrCode(), httpResponse.getErrMsg());
                }
                throw new ApiException(baseResponse.errCode, baseResponse.errMsg);
            }

            if (baseResponse.success()) {
                return result;
            }
            return null;
        } finally {
            // Closing in finally releases the body on both return and every thrown exception.
            value.close();
        }
    }
}
