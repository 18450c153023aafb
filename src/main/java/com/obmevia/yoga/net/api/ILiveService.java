package com.obmevia.yoga.net.api;

import com.obmevia.yoga.net.model.live.ClassLiveListModel;
import com.obmevia.yoga.net.model.live.LiveDetailInfoVo;
import com.obmevia.yoga.net.model.live.LivePushVo;
import com.obmevia.yoga.net.model.live.LiveReplayVo;
import com.obmevia.yoga.net.model.live.LiveResultVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Live shows: lists, details, replays, pushing a show and reports.
 */
public interface ILiveService {

    // 直播列表 queryTime 为 0 时从现在起
    @GET("/fitness/live/show/queryLiveList")
    Observable<HttpResponse<ClassLiveListModel>> queryLiveList(@Query("queryTime") long queryTime,
                                                               @Query("liveType") int liveType);

    // 直播详情
    @GET("/fitness/live/show/queryLiveInfo")
    Observable<HttpResponse<LiveDetailInfoVo>> queryLiveInfo(@Query("showId") long showId);

    // 回放列表
    @GET("/fitness/live/show/queryReplayList")
    Observable<HttpResponse<List<LiveReplayVo>>> liveReplayList(@Query("offset") int offset,
                                                                @Query("limit") int limit);

    // 开始直播
    @POST("/fitness/live/show/startLive")
    Observable<HttpResponse<LivePushVo>> startLive();

    // 结束直播
    @POST("/fitness/live/show/closeLive")
    Observable<HttpResponse<LiveResultVo>> closeLive(@Query("showId") long showId);

    // 预约直播
    @POST("/fitness/live/show/reserveLiveShow")
    Observable<BaseResponse> reserveLiveShow(@Query("showId") long showId);

    // 使用 n币 观看直播
    @POST("/fitness/live/nCoin/useNCoinForLive")
    Observable<BaseResponse> useNCoinForLive(@Query("showId") long showId);

    // 记录观看回放
    @POST("/fitness/live/show/playbackRecord")
    Observable<BaseResponse> playbackRecord(@Query("pkid") String pkid);

    // 举报
    @POST("/fitness/live/report/liveReport")
    Observable<BaseResponse> liveReport(@Query("content") String content, @Query("url") String url);
}
