/*
 * Serializable pair of a user's nickname and portrait string, readable through getters only.
 */
package com.obmevia.yoga.net.model.vip;

import java.io.Serializable;

public class UserCarouselVo implements Serializable {
    String nickname;//昵称
    String portraits;//头像

    public String getNickname() {
        return nickname;
    }

    public String getPortraits() {
        return portraits;
    }
}
