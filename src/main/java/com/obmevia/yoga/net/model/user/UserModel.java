/*
 * Serializable snapshot of a user's profile and account state. Plain getters expose most fields.
 * isCoach, isPrivate and openPrivate turn integer codes into booleans by comparing against one
 * fixed value each. There are no setters, so fields are filled reflectively or left at their
 * defaults.
 */
package com.obmevia.yoga.net.model.user;

import java.io.Serializable;

/**
 * 抽离Login信息中的用户信息 封装对象
 */
public class UserModel implements Serializable {

    private long userId;
    private String nickname;
    private String portraits;
    private String phone;
    private String countryIsoCode;
    private int sex;
    private long birthday;
    /*是否已填写地区登信息*/
    private int flag;
    private int createTime;
    /*流程Id*/
    private int moveId;
    /*是否是VIP会员*/
    private boolean hasVip;
    /*用户是否绑定书籍*/
    private boolean hasReward;
    /** VIP失效时间 */
    private long expiredTime;
    /* 1:其它 2:瑜伽教练*/
    private int myIdentity;
    /*私教是否是VIP会员*/
    private boolean coachHasVip;
    /*私教权益失效时间*/
    private long coachExpiredTime;

    private long saleId;
    //礼物值总和
    private int giftValue;
    //自己是否是私教信息流  9：私教，10：非私教
    private int isPrivate;
    //App是否白名单 9是 10否
    private int isAppPrivate;
    //私教id
    private int curatorId;
    //时区
    private String timezone;
    //瑜伽教练 1:是 0 否
    private int yogaCoach;

    public long getBirthday() {
        return birthday;
    }

    public long getCoachExpiredTime() {
        return coachExpiredTime;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public int getCuratorId() {
        return curatorId;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getFlag() {
        return flag;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public int getMoveId() {
        return moveId;
    }

    public int getMyIdentity() {
        return myIdentity;
    }

    public String getNickName() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortraits() {
        return portraits;
    }

    public long getSaleId() {
        return saleId;
    }

    public int getSex() {
        return sex;
    }

    public String getTimezone() {
        return timezone;
    }

    public long getUserId() {
        return userId;
    }

    // 1 是
    public boolean isCoach() {
        // Only exactly 1 counts. 0 and every other value, including the unset default, give false.
        return yogaCoach == 1;
    }

    public boolean isCoachHasVip() {
        return coachHasVip;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    // 9 是私教
    public boolean isPrivate() {
        // Only 9 counts. 10 and the unset default 0 both give false.
        return isPrivate == 9;
    }

    /**
     * Covers only the user's own VIP status; the coach entitlement is read separately through
     * isCoachHasVip.
     */
    public boolean isVip() {
        return hasVip;
    }

    public boolean openPrivate() {
        // Uses the same 9/10 coding as isPrivate, but reads isAppPrivate; unset 0 gives false.
        return isAppPrivate == 9;
    }

    @Override
    public String toString() {
        // The string covers only the leading group of fields. Expiry times, coach, gift, private,
        // curator, identity, timezone and sale values are not printed, so they are missing from
        // logs built from it.
        return "UserModel{" +
                "userId=" + userId +
                ", nickName='" + nickname + '\'' +
                ", portraits='" + portraits + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", birthday=" + birthday +
                ", flag=" + flag +
                ", createTime=" + createTime +
                ", moveId=" + moveId +
                ", hasVip=" + hasVip +
                ", countryIsoCode='" + countryIsoCode + '\'' +
                '}';
    }
}
