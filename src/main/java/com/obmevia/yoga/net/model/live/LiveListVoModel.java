/*
 * One live class entry in a listing: cover, titles, coach and anchor names, timing, price, status
 * and a purchase flag. Most fields are read-only. Only the status and the purchase flag have
 * setters, so code holding an entry can change those two in place after it is loaded.
 */
package com.obmevia.yoga.net.model.live;

import java.io.Serializable;

/**
 * Serializable, and every field is a String or a primitive, so Java serialization covers every
 * field with no extra work.
 */
public class LiveListVoModel implements Serializable{

    private String coachName;
    private String coverImg;
    private int duration;
    private String mainTitle;
    private int preBeginTime;
    private int price;
    private long showId;
    private int showSts;
    private String streamerDesc;
    private String streamerName;
    private String transcodeUrl;
    private String txTaskId;
    private boolean hasBuy;//付费是否付过

    public String getCoachName() {
        return coachName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getDuration() {
        return duration;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public int getPreBeginTime() {
        return preBeginTime;
    }

    public int getPrice() {
        return price;
    }

    public long getShowId() {
        return showId;
    }

    public int getShowSts() {
        return showSts;
    }

    public String getStreamerDesc() {
        return streamerDesc;
    }

    public String getStreamerName() {
        return streamerName;
    }

    public String getTranscodeUrl() {
        return transcodeUrl;
    }

    public String getTxTaskId() {
        return txTaskId;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    /**
     * Together with setShowSts, this is the only way to change an entry after it is created. Each
     * call overwrites the previous value.
     */
    public void setHasBuy(boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setShowSts(int showSts) {
        this.showSts = showSts;
    }
}
