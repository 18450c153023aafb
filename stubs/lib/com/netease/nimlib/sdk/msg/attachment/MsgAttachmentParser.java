// Stand-in for NetEase NIM's MsgAttachmentParser: turns a custom attachment's JSON back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {

    MsgAttachment parse(String attach);
}
