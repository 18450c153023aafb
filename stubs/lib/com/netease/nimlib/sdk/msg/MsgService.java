// Stand-in for NetEase NIM's MsgService (the IM server cannot be had): keeps the parser of custom attachments.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Obtained through NIMClient.getService. The parser would turn received custom attachments back into
 * attachments; here only the room's other members would send any, and this process has none.
 */
public class MsgService {
    private MsgAttachmentParser parser;

    private MsgService() {
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
        parser = customParser;
    }
}
