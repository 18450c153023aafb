// Stand-in for NetEase NIM's ChatRoomMessage: a chat room message, made by ChatRoomMessageBuilder.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public interface ChatRoomMessage {

    /** The text of a text message; null for a custom message. */
    String getContent();

    /** The attachment of a custom message; null for a text message. */
    MsgAttachment getAttachment();

    /** The attachment as its JSON (toJson(false)); null without an attachment. */
    String getAttachStr();

    /** Sender details of a received message; null on a message made here (no message is received). */
    ChatRoomMessageExtension getChatRoomMessageExtension();
}
