package com.obmevia.yoga.net.api;

import com.obmevia.yoga.net.model.ai.AIDetailVo;
import com.obmevia.yoga.net.model.ai.AIHomeVo;
import com.obmevia.yoga.net.model.ai.AIVideoVo;
import com.obmevia.yoga.net.model.ai.AiResultVo;
import com.obmevia.yoga.net.model.ai.OnlineCourseVo;
import com.obmevia.yoga.net.model.ai.VideoCourseVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * AI practice, video courses and N-coin spending.
 */
public interface IAiService {

    // AI 首页
    @GET("/fitness/live/ai/queryAiHome")
    Observable<HttpResponse<AIHomeVo>> getAiHome();

    // AI 动作组详情
    @GET("/fitness/live/ai/queryAiDetail")
    Observable<HttpResponse<AIDetailVo>> getAiDetail(@Query("pid") int pid);

    // 教学视频
    @GET("/fitness/live/ai/queryTeachVideo")
    Observable<HttpResponse<List<AIVideoVo>>> getTeachVideo(@Query("pid") int pid);

    // 线上课程入口
    @GET("/fitness/live/ai/queryOnlineCourses")
    Observable<HttpResponse<List<OnlineCourseVo>>> queryOnlineCourses();

    // 视频课程列表
    @GET("/fitness/live/video/queryVideoList")
    Observable<HttpResponse<List<VideoCourseVo>>> queryVideoList(@Query("offset") int offset,
                                                                 @Query("limit") int limit,
                                                                 @Query("type") int type);

    // 提交 AI 练习结果
    @POST("/fitness/live/ai/submitAiData")
    Observable<HttpResponse<AiResultVo>> submitAiData(@Query("actionId") int actionId,
                                                      @Query("images") String images,
                                                      @Query("totalScore") int totalScore,
                                                      @Query("duration") int duration);

    // 记录观看视频
    @POST("/fitness/live/video/enterVideoRecording")
    Observable<BaseResponse> enterVideoRecording(@Query("vsId") String vsId);

    // 使用 n币 解锁视频
    @POST("/fitness/live/nCoin/useNCoin")
    Observable<BaseResponse> useNCoin(@Query("vsId") String vsId, @Query("type") int type);

    // 使用 n币 开通教练看板，返回新的到期时间（秒）
    @POST("/fitness/live/nCoin/useNCoinForCoach")
    Observable<HttpResponse<Long>> useNCoin1(@Query("type") int type);
}
