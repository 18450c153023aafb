// Stand-in for NetEase NIM's EnterChatRoomData: the room to enter and how the member shows in it.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomData {
    private final String roomId;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    /** Read by ChatRoomService. */
    public String getRoomId() {
        return roomId;
    }

    /** No member list is kept, so the avatar goes nowhere. */
    public void setAvatar(String avatar) {
    }

    /** No message is delivered to anyone, so the nickname goes nowhere. */
    public void setNick(String nick) {
    }
}
