/*
 * Pass purchase data: a list of pass items and a list of user carousel entries, both read-only and
 * null when absent.
 */
package com.obmevia.yoga.net.model.me;

import com.obmevia.yoga.net.model.vip.UserCarouselVo;

import java.util.List;

public class UnionPassVo {

    private List<UserCarouselVo> userList;

    private List<UnionPassItem> leagueVoList;

    public List<UnionPassItem> getLeagueVoList() {
        return leagueVoList;
    }

    public List<UserCarouselVo> getUserList() {
        return userList;
    }
}
