/*
 * A sign-in confirmation for a booked class: brand, card name, room, course, and the booking's
 * position sort out of totalNum.
 */
package com.obmevia.yoga.net.model.me;

public class SignInVo {

    /**
     * brand : ...
     * cardName : ...(如1v1)
     * classRoom : ...(如api通用教室)
     * courseName : ...
     * sort : 1 (第几次约课)
     * totalNum : 10 (总约课次数)
     */

    private String brand;
    private String cardName;
    private String classRoom;
    private String courseName;
    private int sort;
    private int totalNum;

    public String getBrand() {
        return brand;
    }

    public String getCardName() {
        return cardName;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Example: sort 1 with totalNum 10 is the first of ten bookings. The two values are not
     * checked against each other.
     */
    public int getSort() {
        return sort;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
