package com.obmevia.yoga.net.api;

import com.obmevia.yoga.net.model.admin.GymChartVo;
import com.obmevia.yoga.net.model.admin.GymDataDetailVo;
import com.obmevia.yoga.net.model.admin.GymStatisticVo;
import com.obmevia.yoga.net.model.admin.SalesDataListVo;
import com.obmevia.yoga.net.model.admin.SalesDetailVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Statistics for administrators. Dates are "yyyyMMdd" (by day), "yyyyMM" or "yyyy" with endDate
 * "0" (by month or year); amounts are in cents.
 */
public interface IAdminService {

    // 场馆统计列表 method: queryYogaStatisticAll 或 queryYogaStatisticAllByBrand
    @POST("/fitness/trade/statistic/{method}")
    Observable<HttpResponse<List<GymStatisticVo>>> getAdminDate(@Path("method") String method,
                                                                @Query("type") int type,
                                                                @Query("startDate") String startDate,
                                                                @Query("endDate") String endDate,
                                                                @Query("dateType") int dateType);

    // 统计图表
    @POST("/fitness/trade/statistic/queryYogaStatisticChart")
    Observable<HttpResponse<List<GymChartVo>>> getAdminChart(@Query("gymId") int gymId,
                                                             @Query("startDate") String startDate,
                                                             @Query("endDate") String endDate,
                                                             @Query("dateMode") int dateMode,
                                                             @Query("chartType") int chartType,
                                                             @Query("isCity") int isCity,
                                                             @Query("cityId") int cityId);

    // 场馆收支明细
    @POST("/fitness/trade/statistic/queryYogaStatisticDetail")
    Observable<HttpResponse<List<GymDataDetailVo>>> getAdminDetail(@Query("gymId") int gymId,
                                                                   @Query("startDate") String startDate,
                                                                   @Query("endDate") String endDate,
                                                                   @Query("dateType") int dateType,
                                                                   @Query("isCity") int isCity,
                                                                   @Query("cityId") int cityId);

    // 销售系统数据
    @POST("/fitness/trade/yogaSaleCard/querySaleData")
    Observable<HttpResponse<SalesDataListVo>> getSalesSysData(@Query("ptName") String name,
                                                              @Query("offset") int offset,
                                                              @Query("limit") int limit);

    // 销售系统数据详情
    @POST("/fitness/trade/yogaSaleCard/querySaleDataDetail")
    Observable<HttpResponse<SalesDetailVo>> getSalesSysDataDetail(@Query("isBind") int isBind,
                                                                  @Query("ptId") String ptId);
}
