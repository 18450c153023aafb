package com.obmevia.yoga.net.api;

import com.obmevia.yoga.net.model.book.CardStatementVo;
import com.obmevia.yoga.net.model.coach.DateRecordVo;
import com.obmevia.yoga.net.model.live.Message;
import com.obmevia.yoga.net.model.me.AgreementVo;
import com.obmevia.yoga.net.model.me.BindWXData;
import com.obmevia.yoga.net.model.me.CardFeedVo;
import com.obmevia.yoga.net.model.me.IncomeData;
import com.obmevia.yoga.net.model.me.LiveRecordVo;
import com.obmevia.yoga.net.model.me.SignInVo;
import com.obmevia.yoga.net.model.me.UserScoreVo;
import com.obmevia.yoga.net.model.me.VenueInfoVo;
import com.obmevia.yoga.net.model.me.WalletDetailVo;
import com.obmevia.yoga.net.model.token.LoginTokenModel;
import com.obmevia.yoga.net.model.user.ActivityDialogVo;
import com.obmevia.yoga.net.model.user.RedVo;
import com.obmevia.yoga.net.model.user.SeoLinkVo;
import com.obmevia.yoga.net.model.user.UserCardVo;
import com.obmevia.yoga.net.model.user.UserModel;
import com.obmevia.yoga.net.model.version.VersionVo;

import io.reactivex.l_2;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户接口
 */

public interface IUserService {

    // 获取验证码
    @GET("/fitness/user/getCode1")
    l_2<BaseResponse> getVerifyCode(@Query("phoneNum") String phoneNum, @Query("codeType") int codeType);

    // 验证码登录，并 绑定
    @POST("/fitness/user/loginByPhone")
    l_2<HttpResponse<LoginTokenModel>> login(@Query("phoneNum") String phoneNum,
                                                  @Query("code") String code,
                                                  @Query("loginTime") long loginTime);

    // 绑定手机号
    @POST("/fitness/user/bindingPhoneNo")
    l_2<HttpResponse<LoginTokenModel>> bindPhoneNo(@Query("phoneNum") String phoneNum, @Query("code") String code);

    // 注销
    @POST("/fitness/user/logout")
    l_2<BaseResponse> logout(@Query("token") String token);

    // 注销
    @POST("/fitness/user/logOff")
    l_2<BaseResponse> closeAccount(@Query("phoneNum") String phoneNum, @Query("code") String code);

    // 更新用户信息
    @POST("/fitness/user/updateUserInfo")
    l_2<BaseResponse> updateUserInfo(@QueryMap Map<String, String> userInfoReq);

    // 获取用户信息
    @POST("/fitness/user/queryUserProfile")
    l_2<HttpResponse<UserModel>> getUserInfo();

    // 获取会员购课列表
    @GET("/fitness/trade/card/queryUserYogaCard")
    l_2<HttpResponse<List<UserCardVo>>> getMembershipCard(@Query("historyCard") boolean historyCard);

    // 查询卡日志红点
    @POST("/fitness/trade/queryYogaVideoLogV2")
    l_2<HttpResponse<RedVo>> queryRedDot();

    // 查询消息列表
    @GET("/fitness/user/getUserYogaMsg")
    l_2<HttpResponse<List<Message>>> getMessageList();

    // 单条消息已读
    @GET("/fitness/user/updateMsgIsRead")
    l_2<BaseResponse> readMessage(@Query("msgId") long msgId);

    // 更新消息状态
    @GET("/fitness/user/updateMsgStatus")
    l_2<BaseResponse> deleteMessage();

    // 查询绑定场馆信息
    @POST("/fitness/trade/gym/queryGymMessage")
    l_2<HttpResponse<VenueInfoVo>> getVenueInfo(@Query("curatorId") int id);

    // 查询 IP 广告
    @POST("/fitness/user/advert/queryYogaAppAdvertising")
    l_2<HttpResponse<List<SeoLinkVo>>> getAppAdvertising(@Query("offset") int offset, @Query("limit") int limit);

    // 打开信息流，接口与 IP广告一样
    @GET("/fitness/user/recordBannerClick")
    l_2<BaseResponse> recodeOpen(@Query("pkid") String pkid);

    // 绑定微信
    @POST("/fitness/user/wx/bindWxToUser")
    l_2<HttpResponse<BindWXData>> bindWxToUser(@Query("code") String code);

    // 查询 微信是否绑定 token 合法检查
    @POST("/fitness/user/wx/queryWxBind")
    l_2<HttpResponse<BindWXData>> queryWxBind();

    // 解绑微信
    @POST("/fitness/user/wx/removeWxBind")
    l_2<BaseResponse> removeWxBind();

    // 查询轮播
    @POST("/fitness/user/pop/recordUserPopWindow")
    l_2<HttpResponse<List<ActivityDialogVo>>> getPopWindow();

    // 查询领卡弹窗
    @POST("/fitness/user/pop/queryYogaPopWindowGift")
    l_2<HttpResponse<CardFeedVo>> queryFeedCardPop();

    // 上传本地用户的数据
    @POST("/fitness/user/record/statistics")
    l_2<BaseResponse> statistics(@Query("type") int type);

    // 查询用户 n币
    @POST("/fitness/live/nCoin/queryUserNCoin")
    l_2<HttpResponse<Integer>> queryUserNCoin();

    // 查询 n币 详情
    @GET("/fitness/live/nCoin/queryYogaWalletDetail")
    l_2<HttpResponse<List<WalletDetailVo>>> getYogaWalletDetail();

    // 查询收益
    @GET("/fitness/trade/coach/queryCoachIncome")
    l_2<HttpResponse<IncomeData>> getIncomeRecord(@Query("curDate") long time,
                                                        @Query("offset") int offset,
                                                        @Query("limit") int limit);

    // 查询应用商店是否有新版本
    @POST("/fitness/user/upgrade/getUpgradeInfo")
    l_2<HttpResponse<VersionVo>> getVersionInfo(@Query("softId") String id, @Query("sysVersion") String version);

    // 签到结果展示
    @GET("/fitness/live/score/queryUserLiveScore")
    l_2<HttpResponse<UserScoreVo>> getMyScore();

    // 查询直播时长记录
    @GET("/fitness/live/score/queryUserLiveRecord")
    l_2<HttpResponse<LiveRecordVo>> getUserLiveRecord(@Query("startTime") long time);

    // 查询月度数据
    @GET("/fitness/live/score/queryUserMonthScoreV1")
    l_2<HttpResponse<DateRecordVo>> getUserMonthScoreV1(@Query("monthStartTime") long time, @Query("recordType") long type);

    // 查询卡交易流水列表
    @POST("/fitness/trade/statement/queryUserCardStatement")
    l_2<HttpResponse<CardStatementVo>> queryUserCardStatement();

    // 用户签收卡流水
    @POST("/fitness/trade/statement/signCardStatement")
    l_2<HttpResponse<CardStatementVo>> signCardStatement(@Query("cardSn") String cardSn);

    // 查询卡和合约的协议书
    @POST("/fitness/trade/statement/queryUserBrandConstitution")
    l_2<HttpResponse<List<AgreementVo>>> getCardAgreementList();

    // 上课签到
    @GET("/fitness/trade/course/signByUser")
    l_2<HttpResponse<SignInVo>> submitSign(@Query("userId") long userId, @Query("gymId") int gymId);

    // 闯关上课签到
    @GET("/fitness/trade/course/League/signByUser")
    l_2<HttpResponse<SignInVo>> submitPassSign(@Query("userId") long userId, @Query("gymId") int gymId);

}
