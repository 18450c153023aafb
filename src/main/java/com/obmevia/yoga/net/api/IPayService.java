package com.obmevia.yoga.net.api;

import com.obmevia.yoga.net.model.book.RecommendCardVo;
import com.obmevia.yoga.net.model.me.CardFeedVo;
import com.obmevia.yoga.net.model.me.UnionPassVo;
import com.obmevia.yoga.net.model.me.WalletVo;
import com.obmevia.yoga.net.model.pay.WeiXinPayOrder;
import com.obmevia.yoga.net.model.vip.VipCenterVo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Products and WeChat orders. An order is only created here; it is fulfilled when the payment
 * service reports it paid.
 */
public interface IPayService {

    // 创建订单 payType 1: 微信
    @POST("/fitness/trade/pay/createYogaOrder")
    Observable<HttpResponse<WeiXinPayOrder>> createYogaOrder(@Query("payType") int payType,
                                                             @Query("productId") String productId,
                                                             @Query("deviceInfo") String deviceInfo);

    // 创建联票订单
    @POST("/fitness/trade/pay/createDisCountsYogaOrder")
    Observable<HttpResponse<WeiXinPayOrder>> createDisCountsYogaOrder(@Query("signVip") int signVip,
                                                                      @Query("productId") String productId,
                                                                      @Query("deviceId") String deviceId,
                                                                      @Query("discounts") int discounts);

    // 联票卡项
    @GET("/fitness/trade/card/queryLeaguePass")
    Observable<HttpResponse<UnionPassVo>> getLeaguePass(@Query("discounts") int discounts, @Query("isVip") int isVip);

    // 推荐卡项 discounts 1: 优惠购卡; type 1: 私教(ids 为档位id) 0: 团课(ids 为课程pkid)
    @GET("/fitness/trade/card/queryRecommendCard")
    Observable<HttpResponse<RecommendCardVo>> getRecommendCard(@Query("discounts") int discounts,
                                                               @Query("type") int type,
                                                               @Query("ids") String ids);

    // 会员中心
    @GET("/fitness/trade/vip/queryVipCenter")
    Observable<HttpResponse<VipCenterVo>> getVipCenterInfo();

    // 领卡信息
    @GET("/fitness/user/pop/queryGiftMsg")
    Observable<HttpResponse<CardFeedVo>> queryGiftMsg();

    // 钱包
    @GET("/fitness/live/nCoin/queryUserWallet")
    Observable<HttpResponse<WalletVo>> queryUserWallet();
}
