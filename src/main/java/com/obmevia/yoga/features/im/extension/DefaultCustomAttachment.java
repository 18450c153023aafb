/*
 * Catch-all attachment for unrecognized type codes. It keeps the received data object as a JSON
 * string in content.
 */
package com.obmevia.yoga.features.im.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 默认的自定已消息附件，用来解析不认识的消息
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        // Type 0, so resending packs {"type":0,...} instead of the code that was received.
        super(0);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected JSONObject packData() {
        // If content cannot be parsed, the error is logged and null is returned, so the envelope
        // then leaves out the data key.
        JSONObject data = null;
        try {
            data = JSON.parseObject(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject object) {
        content = object.toJSONString();
    }
}
