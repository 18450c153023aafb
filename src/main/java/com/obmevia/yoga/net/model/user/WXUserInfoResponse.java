/*
 * Holds the WeChat profile reply, one field per JSON key, so the fields must keep WeChat's own
 * spellings such as headimgurl and unionid for default Gson to fill them.
 */
package com.obmevia.yoga.net.model.user;

import com.obmevia.yoga.net.api.BaseResponse;

import java.util.List;

/**
 * WeChat sns/userinfo reply; it extends BaseResponse because the converter casts every body to it.
 */
public class WXUserInfoResponse extends BaseResponse {
    private String openid;
    private String nickname;
    /**
     * Read as a number; if the key is missing, the primitive keeps its default of 0.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    /**
     * Stays null, not an empty list, when the reply has no privilege key.
     */
    private List<String> privilege;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    public String getUnionid() {
        return unionid;
    }
}
