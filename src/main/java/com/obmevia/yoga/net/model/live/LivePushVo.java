/*
 * The publishing side of a live session: the push address to stream to, plus the show, anchor and
 * chat room ids it belongs to, all exposed read-only.
 */
package com.obmevia.yoga.net.model.live;

import java.io.Serializable;

/**
 * Serializable, and it holds only primitives and strings, so Java serialization covers every
 * field.
 */
public class LivePushVo implements Serializable{

    /** 直播id */
    private long showId;
    /** 主播id */
    private long streamerUid;
    /** 主播名称 */
    private String streamerName;
    /** 推流地址 */
    private String pushUrl;
    /** 聊天室Id */
    private long chatRoomId;

    public long getChatRoomId() {
        return chatRoomId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public long getShowId() {
        return showId;
    }

    public String getStreamerName() {
        return streamerName;
    }

    public long getStreamerUid() {
        return streamerUid;
    }
}
