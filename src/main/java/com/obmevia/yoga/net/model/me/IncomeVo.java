/*
 * One day's income entry: card type, course name, day string, fee and gym name.
 */
package com.obmevia.yoga.net.model.me;

public class IncomeVo {

    /**
     * cardType : 1
     * courseName : 高能核爆裂
     * dayStr : 2
     * fee : 28
     * gymName : ...
     */

    private int cardType;
    private String courseName;
    /**
     * dayStr holds the day as text, such as 2, not as a number.
     */
    private String dayStr;
    private int fee;
    private String gymName;

    public int getCardType() {
        return cardType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDayStr() {
        return dayStr;
    }

    public int getFee() {
        return fee;
    }

    public String getGymName() {
        return gymName;
    }

    /**
     * gymName is the only field with a setter, so it can be replaced after loading while the other
     * fields stay fixed.
     */
    public void setGymName(String gymName) {
        this.gymName = gymName;
    }
}
