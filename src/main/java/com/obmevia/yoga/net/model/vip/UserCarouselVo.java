package com.obmevia.yoga.net.model.vip;

/**
 * Only getters exist, so instances are filled by deserialization, not by app code.
 */
public class UserCarouselVo {
    String nickname;//昵称
    String portraits;//头像

    public String getNickname() {
        return nickname;
    }

    public String getPortraits() {
        return portraits;
    }
}
