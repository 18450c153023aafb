// Stand-in for NetEase NIM's ChatRoomMessageBuilder: makes text and custom chat room messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ChatRoomMessageBuilder {

    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new RoomMessage(roomId, text, null);
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return new RoomMessage(roomId, null, attachment);
    }

    /** The one message type; ChatRoomService reads the room. */
    static final class RoomMessage implements ChatRoomMessage {
        final String roomId;
        private final String content;
        private final MsgAttachment attachment;

        RoomMessage(String roomId, String content, MsgAttachment attachment) {
            this.roomId = roomId;
            this.content = content;
            this.attachment = attachment;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public String getAttachStr() {
            return attachment == null ? null : attachment.toJson(false);
        }

        @Override
        public ChatRoomMessageExtension getChatRoomMessageExtension() {
            return null;
        }
    }
}
