// Stand-in for NetEase NIM's MsgAttachment: a message attachment that writes itself as JSON.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {

    /** send: true when the JSON is for sending. */
    String toJson(boolean send);
}
