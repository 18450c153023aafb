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

import io.reactivex.Observable;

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
    Observable<BaseResponse> getVerifyCode(@Query("phoneNum") String phoneNum, @Query("codeType") int codeType);

    // 验证码登录，并 绑定
    @POST("/fitness/user/loginByPhone")
    Observable<HttpResponse<LoginTokenModel>> login(@Query("phoneNum") String phoneNum,
                                                  @Query("code") String code,
                                                  @Query("loginTime") long loginTime);

    // 绑定手机号
    @POST("/fitness/user/bindingPhoneNo")
    Observable<HttpResponse<LoginTokenModel>> bindPhoneNo(@Query("phoneNum") String phoneNum, @Query("code") String code);

    // 注销
    @POST("/fitness/user/logout")
    Observable<BaseResponse> logout(@Query("token") String token);

    // 注销
    @POST("/fitness/user/logOff")
    Observable<BaseResponse> closeAccount(@Query("phoneNum") String phoneNum, @Query("code") String code);

    // 更新用户信息
    @POST("/fitness/user/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@QueryMap Map<String, String> userInfoReq);

    // 获取用户信息
    @POST("/fitness/user/queryUserProfile")
    Observable<HttpResponse<UserModel>> getUserInfo();

    // 获取会员购课列表
    @GET("/fitness/trade/card/queryUserYogaCard")
    Observable<HttpResponse<List<UserCardVo>>> getMembershipCard(@Query("historyCard") boolean historyCard);

    // 查询卡日志红点
    @POST("/fitness/trade/queryYogaVideoLogV2")
    Observable<HttpResponse<RedVo>> queryRedDot();

    // 查询消息列表
    @GET("/fitness/user/getUserYogaMsg")
    Observable<HttpResponse<List<Message>>> getMessageList();

    // 单条消息已读
    @GET("/fitness/user/updateMsgIsRead")
    Observable<BaseResponse> readMessage(@Query("msgId") long msgId);

    // 更新消息状态
    @GET("/fitness/user/updateMsgStatus")
    Observable<BaseResponse> deleteMessage();

    // 查询绑定场馆信息
    @POST("/fitness/trade/gym/queryGymMessage")
    Observable<HttpResponse<VenueInfoVo>> getVenueInfo(@Query("curatorId") int id);

    // 查询 IP 广告
    @POST("/fitness/user/advert/queryYogaAppAdvertising")
    Observable<HttpResponse<List<SeoLinkVo>>> getAppAdvertising(@Query("offset") int offset, @Query("limit") int limit);

    // 打开信息流，接口与 IP广告一样
    @GET("/fitness/user/recordBannerClick")
    Observable<BaseResponse> recodeOpen(@Query("pkid") String pkid);

    // 绑定微信
    @POST("/fitness/user/wx/bindWxToUser")
    Observable<HttpResponse<BindWXData>> bindWxToUser(@Query("code") String code);

    // 查询 微信是否绑定 token 合法检查
    @POST("/fitness/user/wx/queryWxBind")
    Observable<HttpResponse<BindWXData>> queryWxBind();

    // 解绑微信
    @POST("/fitness/user/wx/removeWxBind")
    Observable<BaseResponse> removeWxBind();

    // 查询轮播
    @POST("/fitness/user/pop/recordUserPopWindow")
    Observable<HttpResponse<List<ActivityDialogVo>>> getPopWindow();

    // 查询领卡弹窗
    @POST("/fitness/user/pop/queryYogaPopWindowGift")
    Observable<HttpResponse<CardFeedVo>> queryFeedCardPop();

    // 上传本地用户的数据
    @POST("/fitness/user/record/statistics")
    Observable<BaseResponse> statistics(@Query("type") int type);

    // 查询用户 n币
    @POST("/fitness/live/nCoin/queryUserNCoin")
    Observable<HttpResponse<Integer>> queryUserNCoin();

    // 查询 n币 详情
    @GET("/fitness/live/nCoin/queryYogaWalletDetail")
    Observable<HttpResponse<List<WalletDetailVo>>> getYogaWalletDetail();

    // 查询收益
    @GET("/fitness/trade/coach/queryCoachIncome")
    Observable<HttpResponse<IncomeData>> getIncomeRecord(@Query("curDate") long time,
                                                        @Query("offset") int offset,
                                                        @Query("limit") int limit);

    // 查询应用商店是否有新版本
    @POST("/fitness/user/upgrade/getUpgradeInfo")
    Observable<HttpResponse<VersionVo>> getVersionInfo(@Query("softId") String id, @Query("sysVersion") String version);

    // 签到结果展示
    @GET("/fitness/live/score/queryUserLiveScore")
    Observable<HttpResponse<UserScoreVo>> getMyScore();

    // 查询直播时长记录
    @GET("/fitness/live/score/queryUserLiveRecord")
    Observable<HttpResponse<LiveRecordVo>> getUserLiveRecord(@Query("startTime") long time);

    // 查询月度数据
    @GET("/fitness/live/score/queryUserMonthScoreV1")
    Observable<HttpResponse<DateRecordVo>> getUserMonthScoreV1(@Query("monthStartTime") long time, @Query("recordType") long type);

    // 查询卡交易流水列表
    @POST("/fitness/trade/statement/queryUserCardStatement")
    Observable<HttpResponse<CardStatementVo>> queryUserCardStatement();

    // 用户签收卡流水
    @POST("/fitness/trade/statement/signCardStatement")
    Observable<HttpResponse<CardStatementVo>> signCardStatement(@Query("cardSn") String cardSn);

    // 查询卡和合约的协议书
    @POST("/fitness/trade/statement/queryUserBrandConstitution")
    Observable<HttpResponse<List<AgreementVo>>> getCardAgreementList();

    // 上课签到
    @GET("/fitness/trade/course/signByUser")
    Observable<HttpResponse<SignInVo>> submitSign(@Query("userId") long userId, @Query("gymId") int gymId);

    // 闯关上课签到
    @GET("/fitness/trade/course/League/signByUser")
    Observable<HttpResponse<SignInVo>> submitPassSign(@Query("userId") long userId, @Query("gymId") int gymId);

}
