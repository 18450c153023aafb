package com.obmevia.yoga.net.api;

import com.obmevia.yoga.net.model.token.IMTokenResponse;
import com.obmevia.yoga.net.model.token.LoginTokenModel;
import com.obmevia.yoga.net.model.token.QiniuTokenResponse;
import com.obmevia.yoga.net.model.token.UserTokenModel;
import com.obmevia.yoga.net.model.user.WXUserInfoResponse;

import io.reactivex.l_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Token and login calls. getWeiXinUserInfo uses a relative path without a leading slash and
 * returns a bare WXUserInfoResponse, so it resolves against the base URL and is not wrapped like
 * the other calls.
 */
public interface ITokenService {

    // 获取微信用户信息
    @GET("sns/userinfo")
    l_2<WXUserInfoResponse> getWeiXinUserInfo(@Query("openid") String openId,
                                                 @Query("access_token") String token,
                                                 @Query("lang") String lang);

    //WX登录
    @GET("/fitness/user/wx/wxLogin")
    l_2<HttpResponse<LoginTokenModel>> getWXLogin(@Query("code") String code,
                                                        @Query("loginTime") long loginTime);


    // IM TokenVo
    @GET("/fitness/yoga/im/getYunxinToken")
    l_2<IMTokenResponse> getIMToken();

    //qiNiu TokenVo
    @GET("/fitness/user/getQiniuToken")
    l_2<QiniuTokenResponse> getQiNiuToken();

    //刷新用户Token
    @GET("/fitness/user/refreshToken")
    l_2<HttpResponse<UserTokenModel>> refreshToken(@Query("sysToken") String sysToken);
}
