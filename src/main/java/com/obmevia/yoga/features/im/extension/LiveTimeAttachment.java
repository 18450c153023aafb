/*
 * Attachment with type code 7 holding a show id and a duration.
 * MessageHelper.createRoomDurationMsg builds it and CustomAttachParser decodes it. packData and
 * parseData use the same two keys, so a packed object parses back to the same field values.
 */
package com.obmevia.yoga.features.im.extension;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

public class LiveTimeAttachment extends CustomAttachment {


    private static final String KEY_DURATION = "duration";
    private static final String KEY_ID = "showId";


    private int duration;


    /**
     * 直播id
     */
    private long showId;

    public LiveTimeAttachment() {
        super(CustomAttachmentType.LIVE_HEART);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        // For example, showId 8 and duration 60 pack as {"showId":8,"duration":60}.
        object.put(KEY_ID, showId);
        object.put(KEY_DURATION, duration);
        return object;
    }

    @Override
    protected void parseData(JSONObject object) {
        // showId is read first. If it is missing, the exception stops duration from being read,
        // and duration stays 0.
        showId = object.getLong(KEY_ID);
        duration = object.getInteger(KEY_DURATION);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setShowId(long showId) {
        this.showId = showId;
    }

    @NonNull
    @Override
    public String toString() {
        return "LiveHeartAttachment{" +
                "duration=" + duration +
                ", showId=" + showId +
                '}';
    }
}
