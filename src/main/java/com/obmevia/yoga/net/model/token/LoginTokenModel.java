/*
 * Mutable base model for login state, carrying tokens, the user id, a verification code and
 * flag-style status values through plain getters and setters. Most fields are protected, so
 * subclasses can read them directly. openId and accessToken are private and reachable only through
 * their accessors. Unset values stay null, 0 or false.
 */
package com.obmevia.yoga.net.model.token;

/**
 * 请求登录的基类
 */
public class LoginTokenModel {

    protected String token;
    protected long uid;
    /**
     * login flag
     */
    protected int flag;
    /**
     * 系统token
     */
    protected String sysToken;
    /**
     * checkCode验证码
     */
    protected String checkCode;

    /**
     * Plain int, so an unset value reads as 0.
     */
    protected int moveId;

    /**
     * Private unlike the fields above, so subclasses must go through getOpenId and setOpenId.
     */
    private String openId;
    private String accessToken;
    /**
     * Defaults to false until set.
     */
    protected boolean hasPhoneNum;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public int getFlag() {
        return flag;
    }

    public int getMoveId() {
        return moveId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getSysToken() {
        return sysToken;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public boolean isHasPhoneNum() {
        return hasPhoneNum;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHasPhoneNum(boolean hasPhoneNum) {
        this.hasPhoneNum = hasPhoneNum;
    }

    public void setMoveId(int moveId) {
        this.moveId = moveId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setSysToken(String sysToken) {
        this.sysToken = sysToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // The printed form leaves out openId, accessToken and hasPhoneNum, so they never show up
        // in logs built from it.
        return "BaseLoginTokenModel{" +
                "token='" + token + '\'' +
                ", uid=" + uid +
                ", flag=" + flag +
                ", sysToken='" + sysToken + '\'' +
                ", checkCode='" + checkCode + '\'' +
                ", moveId=" + moveId +
                '}';
    }
}
