/*
 * Received room-population update. parseData reads "totalUserNum" into an int exposed by
 * getTotalUserNum, and packData writes it back under the same key.
 */
package com.obmevia.yoga.features.im.extension;

import com.alibaba.fastjson.JSONObject;

public class LiveRoomNumAttachment extends CustomAttachment{

    private static final String KEY_TOTAL_USER_NUM = "totalUserNum";

    /**
     * 直播room总人数
     */
    private int totalUserNum;

    public LiveRoomNumAttachment() {
        super(CustomAttachmentType.LIVE_USER_NUM);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_TOTAL_USER_NUM, totalUserNum);
        return object;
    }

    @Override
    protected void parseData(JSONObject object) {
        // A missing key makes getInteger return null, and unboxing it throws. The parser logs the
        // error and totalUserNum stays 0.
        totalUserNum = object.getInteger(KEY_TOTAL_USER_NUM);
    }

    public int getTotalUserNum() {
        return totalUserNum;
    }
}
