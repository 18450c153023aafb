/*
 * A replay video entry: id, title, video and image addresses, duration, coach name and a viewing
 * permission flag, each with a getter and a setter.
 */
package com.obmevia.yoga.net.model.live;

/**
 * Every field is private but has a public setter, so an instance can be built or changed one field
 * at a time.
 */
public class LiveReplayVo {

    /**
     * pkid : 3
     * title : 名称
     * videoUrl : 视频地址
     * imgUrl : 图片地址
     * duration : 354
     * coachName : ...
     * canView : true
     */

    private String pkid;
    private String title;
    private String videoUrl;
    private String imgUrl;
    private int duration;
    private String coachName;
    /**
     * canView defaults to false when it is never set, so isCanView returns false for an entry that
     * lacks this value.
     */
    private boolean canView;

    public String getCoachName() {
        return coachName;
    }

    public int getDuration() {
        return duration;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPkid() {
        return pkid;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isCanView() {
        return canView;
    }

    public void setCanView(boolean canView) {
        this.canView = canView;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
