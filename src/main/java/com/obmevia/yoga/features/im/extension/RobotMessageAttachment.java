/*
 * Attachment of type 23 carrying a sender nickname, a portrait value and message text under the
 * keys nickname, portraits and msg. parseData reads the three strings from received data, and
 * packData writes them back under the same keys.
 */
package com.obmevia.yoga.features.im.extension;

import com.alibaba.fastjson.JSONObject;

public class RobotMessageAttachment extends CustomAttachment {

    private static final String NICKNAME = "nickname";
    private static final String PORTRAITS = "portraits";
    private static final String MESSAGE = "msg";


    private String nickname;

    private String portraits;

    private String msg;

    public RobotMessageAttachment() {
        super(CustomAttachmentType.LIVE_ROBOT_MESSAGE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        // Null fields are put as null. fastjson's toJSONString leaves null values out by default,
        // so those keys are absent from the sent payload.
        object.put(NICKNAME, nickname);
        object.put(PORTRAITS, portraits);
        object.put(MESSAGE, msg);

        return object;
    }

    @Override
    protected void parseData(JSONObject object) {
        // getString returns null for an absent key instead of throwing, so a partial data object
        // still parses.
        nickname = object.getString(NICKNAME);
        portraits = object.getString(PORTRAITS);
        msg = object.getString(MESSAGE);

    }


    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraits() {
        return portraits;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
