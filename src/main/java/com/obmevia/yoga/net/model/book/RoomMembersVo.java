/*
 * Booking roster for a group: the curator's name and portrait, a number, and the list of booked
 * members.
 */
package com.obmevia.yoga.net.model.book;

import java.util.List;

/**
 * 群组预约人员包括课程负责人 队列
 *
 */
public class RoomMembersVo {

    private String curatorName;
    private String curatorPortraits;
    private int number;
    private List<MembersVo> userList;

    public String getCuratorName() {
        return curatorName;
    }

    public String getCuratorPortraits() {
        return curatorPortraits;
    }

    public int getNumber() {
        return number;
    }

    public List<MembersVo> getUserList() {
        return userList;
    }
}
