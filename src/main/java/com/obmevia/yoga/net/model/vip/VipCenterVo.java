/*
 * Groups an expiry time with image, user and plan lists. The getters return the stored lists
 * directly, and a list stays null when it was never filled. Unlike its element types, this class
 * is not Serializable.
 */
package com.obmevia.yoga.net.model.vip;

import java.util.List;

public class VipCenterVo {
    private long expiredTime;
    private List<String> imgList;
    private List<UserCarouselVo> userList;
    private List<VipCenterItem> vipVoList;

    public long getExpiredTime() {
        return expiredTime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<UserCarouselVo> getUserList() {
        return userList;
    }

    public List<VipCenterItem> getVipVoList() {
        return vipVoList;
    }
}
