// Stand-in for NetEase NIM's EnterChatRoomResultData: the result of entering a room (nothing of it is read).
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData {
}
