// Stand-in for NetEase NIM's ChatRoomServiceObserver: registers the observers that receive chat room messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Obtained through NIMClient.getService. Observers get the messages of every room entered. */
public class ChatRoomServiceObserver {
    /**
     * Nothing in this stub ever calls these observers, whereas in NIM they receive the other
     * members' messages.
     */
    private final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();

    private ChatRoomServiceObserver() {
    }

    /** register: true adds the observer (once), false removes it. */
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        if (!register) {
            messageObservers.remove(observer);
        } else if (!messageObservers.contains(observer)) {
            messageObservers.add(observer);
        }
    }
}
