/*
 * Retrofit declarations for login and token calls. They cover WeChat login and user info,
 * phone-style login timing via loginTime, IM and Qiniu upload tokens, and refreshing the system
 * token. Most endpoints return an HttpResponse envelope. getIMToken, getQiNiuToken and
 * getWeiXinUserInfo instead return their own response types directly.
 */
package com.obmevia.yoga.net.api;

import com.obmevia.yoga.net.model.token.IMTokenResponse;
import com.obmevia.yoga.net.model.token.LoginTokenModel;
import com.obmevia.yoga.net.model.token.QiniuTokenResponse;
import com.obmevia.yoga.net.model.token.UserTokenModel;
import com.obmevia.yoga.net.model.user.WXUserInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getWeiXinUserInfo uses a relative path, so Retrofit resolves it under the base URL's path. The
 * other paths start with a slash and replace that path.
 */
public interface ITokenService {

    // 获取微信用户信息
    @GET("sns/userinfo")
    Observable<WXUserInfoResponse> getWeiXinUserInfo(@Query("openid") String openId,
                                                 @Query("access_token") String token,
                                                 @Query("lang") String lang);

    //WX登录
    @GET("/fitness/user/wx/wxLogin")
    Observable<HttpResponse<LoginTokenModel>> getWXLogin(@Query("code") String code,
                                                        @Query("loginTime") long loginTime);


    // IM TokenVo
    @GET("/fitness/yoga/im/getYunxinToken")
    Observable<IMTokenResponse> getIMToken();

    //qiNiu TokenVo
    @GET("/fitness/user/getQiniuToken")
    Observable<QiniuTokenResponse> getQiNiuToken();

    //刷新用户Token
    @GET("/fitness/user/refreshToken")
    Observable<HttpResponse<UserTokenModel>> refreshToken(@Query("sysToken") String sysToken);
}
