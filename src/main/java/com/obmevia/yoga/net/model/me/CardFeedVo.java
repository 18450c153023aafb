/*
 * A card feed summary: content text, counts, grade, avatar, sum, link, user name and a list of
 * user carousel entries, all read-only.
 */
package com.obmevia.yoga.net.model.me;

import com.obmevia.yoga.net.model.vip.UserCarouselVo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but userList holds UserCarouselVo objects. Serializing an instance therefore also
 * requires those elements and the list implementation to be serializable.
 */
public class CardFeedVo implements Serializable{

    private String content;
    private int count;
    private int giveCount;
    private int grade;
    private String portraits;
    private int sum;
    private String url;
    private String userName;
    private List<UserCarouselVo> userList;

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public int getGrade() {
        return grade;
    }

    public String getPortraits() {
        return portraits;
    }

    public int getSum() {
        return sum;
    }

    public String getUrl() {
        return url;
    }

    public List<UserCarouselVo> getUserList() {
        return userList;
    }

    public String getUserName() {
        return userName;
    }
}
