/*
 * Static factories that build chat-room messages for a live room: plain text, or custom messages
 * whose attachment carries a show id, a duration, or nothing. CustomAttachment.toJson serializes
 * each attachment as a type code plus a data object, and CustomAttachParser reads that envelope
 * back on the receiving side.
 */
package com.obmevia.yoga.features.im;

import com.obmevia.yoga.features.im.extension.FinishLiveAttachment;
import com.obmevia.yoga.features.im.extension.LiveLikeAttachment;
import com.obmevia.yoga.features.im.extension.LiveTimeAttachment;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class MessageHelper {


    /**
     * 发送文本消息
     * @param roomId
     * @param text 消息内容
     */
    public static ChatRoomMessage createLiveTextMsg(String roomId, String text) {
        return ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
    }

    /**
     * 发送点赞信息
     * @param roomId
     */
    public static ChatRoomMessage createLiveLikeMsg(String roomId, long showId) {
        // For example, showId 5 is sent as {"type":16,"data":{"showId":5}}.
        LiveLikeAttachment attachment = new LiveLikeAttachment();
        attachment.setShowId(showId);
        return ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
    }

    public static ChatRoomMessage createRoomDurationMsg(String roomId, long showId, int duration) {
        LiveTimeAttachment attachment = new LiveTimeAttachment();
        attachment.setShowId(showId);
        attachment.setDuration(duration);
        return ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
    }

    /**
     * FinishLiveAttachment packs no data, so the payload is just {"type":11}.
     */
    public static ChatRoomMessage createFinishLiveMsg(String roomId) {
        return ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, new FinishLiveAttachment());
    }


}
