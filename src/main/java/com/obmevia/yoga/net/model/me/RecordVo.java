/*
 * One live session record: begin time, course name, duration, gym name and source type, all with
 * getters and setters.
 */
package com.obmevia.yoga.net.model.me;

public class RecordVo {

    /** 开始时间 */
    private long beginTime;
    /** 直播课名称 */
    private String courseName;
    /** 直播时长 */
    private int duration;
    /** 门店名称 */
    private String gymName;
    /** 来源 1.购买的课程 2.体验课 */
    private int liveFromType;

    public long getBeginTime() {
        return beginTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getDuration() {
        return duration;
    }

    public String getGymName() {
        return gymName;
    }

    public int getLiveFromType() {
        return liveFromType;
    }

    /**
     * beginTime is a long and is stored as given. This class does no time conversion.
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public void setLiveFromType(int liveFromType) {
        this.liveFromType = liveFromType;
    }
}
