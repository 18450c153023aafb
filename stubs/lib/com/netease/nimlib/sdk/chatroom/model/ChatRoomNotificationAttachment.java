// Stand-in for NetEase NIM's ChatRoomNotificationAttachment: the attachment of a room notification (member in, member out).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

/**
 * Room notifications come from the server; the in-process room sends none, so no instance exists
 * and the type only serves the receivers' instanceof checks.
 */
public abstract class ChatRoomNotificationAttachment implements MsgAttachment {

    public abstract NotificationType getType();

    /** Account of the member the notification is about. */
    public abstract String getOperator();

    public abstract String getOperatorNick();
}
