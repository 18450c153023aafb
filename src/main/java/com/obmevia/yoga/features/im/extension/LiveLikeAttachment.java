/*
 * Like message for one live show. It carries only the show id under "showId", which
 * MessageHelper.createLiveLikeMsg sets before sending.
 */
package com.obmevia.yoga.features.im.extension;

import com.alibaba.fastjson.JSONObject;

public class LiveLikeAttachment extends CustomAttachment {

    private static final String KEY_SHOW_ID = "showId";
    /**
     * 直播id
     */
    private long showId;

    public LiveLikeAttachment() {
        super(CustomAttachmentType.LIVE_LIKE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_SHOW_ID, showId);
        return object;
    }

    @Override
    protected void parseData(JSONObject object) {
        // getLong returns a boxed Long, so a missing showId throws when unboxed, and
        // CustomAttachParser.parse catches and logs it.
        showId = object.getLong(KEY_SHOW_ID);
    }

    public void setShowId(long showId) {
        this.showId = showId;
    }
}
