/*
 * Holds one bookable course entry as a plain data record: identity, schedule, venue, coach, card
 * and booking counts. Nearly every field is read-only through getters, and the league flag is
 * turned into a boolean. Only the actual count and the course status can be changed after the
 * object exists, so callers can update those two in place.
 */
package com.obmevia.yoga.net.model.book;

/**
 * 预定的热推课程列表
 */

public class BookCourseVo {

    private long pkid;
    private String courseName;
    private String classRoom;
    private String cityName;
    private int beginTime;
    private int duration;
    private String coachName;
    private String gymName;
    private String coverImg;
    private int cardType;
    private int difficulty;
    private int courseStatus;
    private String brand;
    private int actualNum;
    private int userNum;
    private int waitNum;
    private String detailUrl;
    private int skipPage;
    private boolean canReserve;
    /**
     * 1 是有可加入的联盟课程
     */
    private int hasLeague;

    public int getActualNum() {
        return actualNum;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public String getBrand() {
        return brand;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCityName() {
        return cityName;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getDifficulty() {
        return difficulty;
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

    public int getSkipPage() {
        return skipPage;
    }

    public int getUserNum() {
        return userNum;
    }

    public int getWaitNum() {
        return waitNum;
    }

    /**
     * Only the exact value 1 gives true; 0, any other number, or a field left at its default 0
     * gives false.
     */
    public boolean hasLeague() {
        return hasLeague ==1;
    }

    public boolean isCanReserve() {
        return canReserve;
    }

    /**
     * Along with setCourseStatus, this is the only setter, so the actual count and the status are
     * the only fields this class lets callers change.
     */
    public void setActualNum(int actualNum) {
        this.actualNum = actualNum;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }
}
