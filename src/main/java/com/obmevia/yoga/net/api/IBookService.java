package com.obmevia.yoga.net.api;

import com.obmevia.yoga.net.model.book.BookCourseVo;
import com.obmevia.yoga.net.model.book.CityGymVo;
import com.obmevia.yoga.net.model.book.CoachInfoVo;
import com.obmevia.yoga.net.model.book.RoomMembersVo;
import com.obmevia.yoga.net.model.book.YogaCardVo;
import com.obmevia.yoga.net.model.coach.CoachBoardVo;
import com.obmevia.yoga.net.model.coach.CoachScheduleVo;
import com.obmevia.yoga.net.model.coach.SearchVo;
import com.obmevia.yoga.net.model.coach.SelectRoomVo;
import com.obmevia.yoga.net.model.coach.StudentListVo;
import com.obmevia.yoga.net.model.coach.StudentVo;
import com.obmevia.yoga.net.model.coach.TimeSectionVo;
import com.obmevia.yoga.net.model.user.UserCardVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Class booking, queueing and cancelling, private lessons and the coach's work. Times are epoch
 * seconds; pkid is the course id.
 */
public interface IBookService {

    // 场馆某天的课程
    @GET("/fitness/trade/course/queryCourseList")
    Observable<HttpResponse<List<BookCourseVo>>> getBookList(@Query("queryTime") long queryTime,
                                                             @Query("gymId") int gymId);

    // 按关键字(课程名、教练名)搜索某天各场馆的课程
    @GET("/fitness/trade/course/searchCourse")
    Observable<HttpResponse<List<BookCourseVo>>> searchCourse(@Query("queryTime") long queryTime,
                                                              @Query("keyword") String keyword);

    // 我的课程 courseType 1: 成功 2: 失败
    @GET("/fitness/trade/course/queryUserCourse")
    Observable<HttpResponse<List<BookCourseVo>>> getCourseList(@Query("courseType") int courseType);

    // 预约或排队，多张可用卡时只返回卡列表
    @POST("/fitness/trade/course/appointQueue")
    Observable<HttpResponse<List<YogaCardVo>>> appointQueue(@Query("pkid") long pkid);

    // 选卡预约或排队
    @POST("/fitness/trade/course/moreCardAppoint")
    Observable<BaseResponse> moreCardAppoint(@Query("pkid") long pkid, @Query("cardSn") String cardSn);

    // 取消预约或排队
    @POST("/fitness/trade/course/cancelAppointQueue")
    Observable<BaseResponse> cancelAppointQueue(@Query("pkid") long pkid);

    // 迟到取消
    @POST("/fitness/trade/course/lateCancellation")
    Observable<BaseResponse> lateCancellation(@Query("pkid") long pkid);

    // 教练取消课程
    @POST("/fitness/trade/coach/cancelCoachCourse")
    Observable<BaseResponse> cancelCoachCourse(@Query("pkid") long pkid);

    // 教练接受(9)或拒绝私教预约
    @POST("/fitness/trade/coach/cancelAcceptedAppoint")
    Observable<BaseResponse> cancelAcceptedAppoint(@Query("pkid") long pkid,
                                                   @Query("status") int status,
                                                   @Query("reason") String reason);

    // 教练看板
    @GET("/fitness/trade/coach/queryCoachBoard")
    Observable<HttpResponse<CoachBoardVo>> getCoachBoard();

    // 场馆教练列表
    @GET("/fitness/trade/coach/queryCoachList")
    Observable<HttpResponse<List<CoachInfoVo>>> getCoachList(@Query("gymId") int gymId);

    // 教练某天已占用的时间段
    @GET("/fitness/trade/coach/queryCoachTime")
    Observable<HttpResponse<List<TimeSectionVo>>> getCoachIdTime(@Query("queryTime") long queryTime,
                                                                 @Query("coachId") String coachId);

    // 场馆某周已占用的时间段
    @GET("/fitness/trade/coach/queryCourseTime")
    Observable<HttpResponse<List<TimeSectionVo>>> getCourseTime(@Query("queryTime") long queryTime,
                                                                @Query("gymIds") String gymIds);

    // 教练某天的课表
    @GET("/fitness/trade/coach/queryCoachSchedule")
    Observable<HttpResponse<CoachScheduleVo>> getCoachSchedule(@Query("queryTime") long queryTime);

    // 可用教室
    @GET("/fitness/trade/course/queryRoom")
    Observable<HttpResponse<List<SelectRoomVo>>> getRoom(@Query("beginTime") long beginTime,
                                                         @Query("duration") String duration,
                                                         @Query("gymIds") String gymIds);

    // 教室成员
    @GET("/fitness/trade/course/queryRoomMembers")
    Observable<HttpResponse<RoomMembersVo>> getRoomMembers(@Query("pkid") long pkid);

    // 按手机号查询学员及可用卡
    @GET("/fitness/trade/coach/queryByPhone")
    Observable<HttpResponse<StudentVo>> getByPhone(@Query("phone") String phone, @Query("roomId") int roomId);

    // 学员列表 type 1: 即将过期 2: 次数不足 3: 已过期
    @GET("/fitness/trade/coach/queryStudentList")
    Observable<HttpResponse<List<StudentListVo>>> getStudentList(@Query("type") int type, @Query("value") int value);

    // 学员的卡
    @GET("/fitness/trade/coach/queryStudentCard")
    Observable<HttpResponse<List<UserCardVo>>> getStudentCard(@Query("type") int type, @Query("userId") String userId);

    // 用户约私教可用的卡
    @GET("/fitness/trade/course/queryUserCard")
    Observable<HttpResponse<List<YogaCardVo>>> getUserCard(@Query("coachId") String coachId,
                                                           @Query("roomId") int roomId,
                                                           @Query("beginTime") long beginTime);

    // 按姓名或手机号搜索学员
    @GET("/fitness/trade/coach/searchUserInfo")
    Observable<HttpResponse<List<SearchVo>>> searchUserInfo(@Query("key") String key);

    // 城市和场馆
    @GET("/fitness/trade/gym/selectCityGym")
    Observable<HttpResponse<List<CityGymVo>>> selectCityGym(@Query("type") int type);

    // 教练代约私教
    @POST("/fitness/trade/coach/submitByCoach")
    Observable<BaseResponse> submitByCoach(@Query("beginTime") long beginTime,
                                           @Query("duration") String duration,
                                           @Query("roomId") int roomId,
                                           @Query("phone") String phone,
                                           @Query("cardSn") String cardSn,
                                           @Query("remark") String remark);

    // 用户约私教
    @POST("/fitness/trade/course/submitUserAppoint")
    Observable<BaseResponse> submitUserAppoint(@Query("beginTime") long beginTime,
                                               @Query("duration") String duration,
                                               @Query("roomId") int roomId,
                                               @Query("coachId") String coachId,
                                               @Query("cardSn") String cardSn,
                                               @Query("remark") String remark);
}
