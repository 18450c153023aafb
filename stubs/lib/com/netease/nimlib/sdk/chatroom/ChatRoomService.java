// Stand-in for NetEase NIM's ChatRoomService (the IM server cannot be had): entering a room succeeds; a message sent to an entered room succeeds, and, as with the real server, the sender gets no copy of its own message.
package com.netease.nimlib.sdk.chatroom;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Obtained through NIMClient.getService. There is no server, so the rooms are the ones entered in
 * this process; only the other members would receive a message, and this process has none.
 */
public class ChatRoomService {
    /** The SDK's code for a request on a room the client is not in. */
    private static final int ILLEGAL_STATE = 13002;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The ids of the entered rooms. */
    private final Set<String> rooms = Collections.synchronizedSet(new HashSet<>());

    private ChatRoomService() {
    }

    /** Always succeeds; retryCount is not needed. */
    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        // The room counts as entered at once, even if no callback is ever set, whereas NIM enters
        // only once its server answers.
        rooms.add(data.getRoomId());
        return callback -> handler.post(() -> callback.onSuccess(new EnterChatRoomResultData()));
    }

    public void exitChatRoom(String roomId) {
        rooms.remove(roomId);
    }

    /**
     * Reports success; fails with 13002 when the room has not been entered. resend is not needed.
     */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage msg, boolean resend) {
        ChatRoomMessageBuilder.RoomMessage message = (ChatRoomMessageBuilder.RoomMessage) msg;
        if (!rooms.contains(message.roomId)) {
            return callback -> handler.post(() -> callback.onFailed(ILLEGAL_STATE));
        }
        return callback -> handler.post(() -> callback.onSuccess(null));
    }
}
