/*
 * Retrofit declarations for the sales-card endpoints. They cover listing sale products filtered by
 * name with offset and limit paging, a card's bound details, poster paths and creating a WeChat QR
 * code. Every argument is sent as a URL query parameter, including on the POST calls, and each
 * call is exposed as an RxJava Observable.
 */
package com.obmevia.yoga.net.api;

import com.obmevia.yoga.net.model.me.SalesDetailVo;
import com.obmevia.yoga.net.model.me.SalesSysVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method wraps its payload in HttpResponse, so callers read the data through that envelope
 * rather than the raw body.
 */
public interface ISalesService {

    // 查询销售系统产品列表
    @POST("/fitness/trade/yogaSaleCard/querySaleProduct")
    Observable<HttpResponse<SalesSysVo>> getSalesSysProduct(@Query("ptName") String name,
                                                     @Query("offset") int offset,
                                                     @Query("limit") int limit);

    // 查询销售绑定的卡信息详情
    @POST("/fitness/trade/yogaSaleCard/querySaleBindCardMsg")
    Observable<HttpResponse<List<SalesDetailVo>>> getSalesCardDetail(@Query("ptId") String ptId);

    // 查询二维码海报 ptId
    @POST("/fitness/yogaSaleCard/queryPosterPaths")
    Observable<HttpResponse<List<String>>> getSalesPoster(@Query("ptId") String ptId);

    // 生成或更新二维码
    // ptId: 卡的id
    // salesId：销售的id
    @POST("/fitness/user/wxApplet/createWeChatQRCode")
    Observable<HttpResponse<String>> createWeChatQRCode(
            @Query("ptId") String ptId,
            @Query("salesId") String salesId);
}
