// Stand-in for NetEase NIM's NotificationType: the chat room notification kinds the app tells apart.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn,
    ChatRoomMemberExit
}
