/*
 * Read-only entry in a coach's student list: portrait, nickname, user id, phone and a count.
 */
package com.obmevia.yoga.net.model.coach;

/**
 * 教练的学生列表
 */

public class StudentListVo {

    private String portraits;
    private String nickname;
    private String userId;
    private String phone;
    private int count;

    public int getCount() {
        return count;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortraits() {
        return portraits;
    }

    public String getUserId() {
        return userId;
    }
}
