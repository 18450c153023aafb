/*
 * Converts custom attachment JSON to and from the attachment classes. packData wraps a type code
 * and an optional data object into one string, which CustomAttachment.toJson uses when sending.
 * parse is registered in IMManager.init for incoming messages. It reads the type, picks the
 * matching subclass and lets that subclass fill itself from the data object.
 */
package com.obmevia.yoga.features.im.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * 打包
     */
    public static String  packData(int type, JSONObject data){
        // With data null the "data" key is left out; for example, type 11 yields {"type":11}.
        JSONObject  object = new JSONObject();
        object.put(KEY_TYPE, type);
        if(data != null){
            object.put(KEY_DATA, data);
        }
        return  object.toJSONString();
    }

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns a boxed Integer, so a missing "type" throws when unboxed. A null
            // json makes object null and throws here too; in both cases the catch below leads to a
            // null result.
            int type = object.getInteger(KEY_TYPE);
            // data may be null, and then fromJson skips parsing and the fields keep their
            // defaults.
            JSONObject data = object.getJSONObject(KEY_DATA);

            switch (type) {
                case CustomAttachmentType.LIVE_HEART:
                    attachment = new LiveTimeAttachment();
                    break;
                case CustomAttachmentType.FINISH_LIVE:
                    attachment = new FinishLiveAttachment();
                    break;
                case CustomAttachmentType.LIVE_LIKE:
                    attachment = new LiveLikeAttachment();
                    break;
                case CustomAttachmentType.LIVE_USER_NUM:
                    attachment = new LiveRoomNumAttachment();
                    break;
                case CustomAttachmentType.LIVE_TIME_RANK:
                    attachment = new LiveTimeRankingAttachment();
                    break;
                case CustomAttachmentType.LIVE_ROBOT_MESSAGE:
                    attachment = new RobotMessageAttachment();
                    break;
                // Unknown codes, for example 9, fall back to DefaultCustomAttachment, which keeps
                // the raw data as a string.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            attachment.fromJson(data);
        } catch (Exception e) {
            // If fromJson throws, for example because a key inside data is missing, the
            // half-filled attachment is still returned. An earlier failure returns null.
            e.printStackTrace();
        }
        return attachment;
    }
}
