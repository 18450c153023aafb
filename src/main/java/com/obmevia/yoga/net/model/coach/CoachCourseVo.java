/*
 * Holds one coach's course session: venue, time, card, student info, enrolment counts and flags
 * for cancel and finish. Getters expose every field. Setters cover nearly all of them, which lets
 * a caller build or update a session locally. Only remark and courseId lack setters. The one
 * derived value is isUserPc, which tests courseId against a fixed id string.
 */
package com.obmevia.yoga.net.model.coach;

import android.text.TextUtils;

/**
 * 教练的课时
 */

public class CoachCourseVo {

    private long pkid;
    private String courseName;
    private int duration;
    private String cardName;
    private int cardType;
    private String gymName;
    private int beginTime;
    private String classRoom;
    private String remark;
    private int status;
    private String stuInfo;
    /**
     * Kept as a String, not a number, so isUserPc compares text.
     */
    private String courseId;
    private int userNum;
    private int actualNum;
    /**
     * canCancel and hasFinish are plain flags with setters, so callers can flip them after a local
     * cancel or finish without reloading the object.
     */
    private boolean canCancel;
    private boolean hasFinish;

    public int getActualNum() {
        return actualNum;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCardType() {
        return cardType;
    }

    public String getClassRoom() {
        return classRoom;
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

    public long getPkid() {
        return pkid;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStuInfo() {
        return stuInfo;
    }

    public int getUserNum() {
        return userNum;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isHasFinish() {
        return hasFinish;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * A null or empty courseId returns false before equals runs; otherwise true only for an exact
     * string match.
     */
    public boolean isUserPc() {
        return TextUtils.isEmpty(courseId) ? false : courseId.equals("2196");
    }

    /**
     * This setter and the ones below let a session be built field by field. Remark and courseId
     * can't be set this way.
     */
    public void setActualNum(int actualNum) {
        this.actualNum = actualNum;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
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

    public void setHasFinish(boolean hasFinish) {
        this.hasFinish = hasFinish;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStuInfo(String stuInfo) {
        this.stuInfo = stuInfo;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }
}
