// Stand-in for NetEase NIM's ChatRoomMessageExtension: the sender's details carried by a chat room message.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomMessageExtension {
    /**
     * Never set here, so it is always null.
     */
    private String senderNick;

    /** The nickname the sender entered the room with. */
    public String getSenderNick() {
        return senderNick;
    }
}
