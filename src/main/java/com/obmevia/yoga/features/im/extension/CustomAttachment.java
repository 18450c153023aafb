/*
 * Base for custom attachments. Each subclass fixes its type code in the constructor and supplies
 * packData and parseData for its own data object, while this class handles the outer type/data
 * envelope.
 */
package com.obmevia.yoga.features.im.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件基类
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    /**
     * Package-private, so only classes in this package can define attachment types.
     */
    CustomAttachment(int type){
        this.type = type;
    }


    public void fromJson(JSONObject object) {
        if (object != null) {
            parseData(object);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract JSONObject packData();

    protected abstract void parseData(JSONObject object) ;

    public int getType() {
        return type;
    }
}
