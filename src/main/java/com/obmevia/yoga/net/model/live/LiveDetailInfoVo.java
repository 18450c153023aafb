/*
 * Details of one live room: the stream pull address, the chat room, the anchor's name, avatar and
 * id, status, two time values and a viewer count, all read-only.
 */
package com.obmevia.yoga.net.model.live;

/**
 * Every field is private and has only a getter, so its value must come from outside this class. A
 * value that is never supplied reads as null for strings and 0 for numbers.
 */
public class LiveDetailInfoVo {

    /** 直播间id */
    private long showId;
    /** 推流时间 */
    private int actBeginTime;
    /** 聊天室ID */
    private long chatRoomId;
    /** 拉流地址 */
    private String pullUrl;
    /** 预告时长 */
    private int preEndTime;
    /** 直播状态 */
    private int showSts;
    /** 主播名称 */
    private String streamerName;
    /** 主播头像 */
    private String streamerPortraits;
    /** 主播id */
    private long streamerUid;
    /** 直播人数 */
    private int viewNum;

    public int getActBeginTime() {
        return actBeginTime;
    }

    public long getChatRoomId() {
        return chatRoomId;
    }

    public int getPreEndTime() {
        return preEndTime;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    /**
     * This showId has the same long type as the showId in LiveListVoModel and LivePushVo.
     */
    public long getShowId() {
        return showId;
    }

    public int getShowSts() {
        return showSts;
    }

    public String getStreamerName() {
        return streamerName;
    }

    public String getStreamerPortraits() {
        return streamerPortraits;
    }

    public long getStreamerUid() {
        return streamerUid;
    }

    public int getViewNum() {
        return viewNum;
    }
}
