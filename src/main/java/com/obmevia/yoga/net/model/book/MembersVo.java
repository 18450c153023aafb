/*
 * Read-only record for one booked person: name, portrait, count, new-member flag and status.
 */
package com.obmevia.yoga.net.model.book;

/**
 * 预约人员
 *
 */
public class MembersVo {

    private String name;
    private String portraits;
    private int num;
    /**
     * 4 已签到
     */
    private int status;
    private boolean ifNew;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPortraits() {
        return portraits;
    }

    public boolean isIfNew() {
        return ifNew;
    }

    /**
     * True only for status 4; every other status counts as not signed in.
     */
    public boolean isSignIn() {
        return status == 4;
    }
}
