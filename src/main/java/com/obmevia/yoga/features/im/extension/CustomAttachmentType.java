/*
 * Type codes for the custom attachment envelope. CustomAttachParser switches on these codes, and
 * each subclass passes its own code to the base constructor.
 */
package com.obmevia.yoga.features.im.extension;

/**
 * 自定义消息的类型
 */
public interface CustomAttachmentType {
    int LIVE_HEART = 7;
    int FINISH_LIVE = 11;
    int LIVE_LIKE = 16;
    int LIVE_USER_NUM = 18;
    int LIVE_TIME_RANK = 21;
    int LIVE_ROBOT_MESSAGE = 23;
}
