/*
 * End-of-live signal with type code 11 and no data. packData returns null, so only the type is
 * sent, and parseData ignores any data received.
 */
package com.obmevia.yoga.features.im.extension;

import com.alibaba.fastjson.JSONObject;

public class FinishLiveAttachment extends CustomAttachment {

    public FinishLiveAttachment() {
        super(CustomAttachmentType.FINISH_LIVE);
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject object) {
    }
}
