/*
 * Read-only summary of student alert counts for a coach. Four counts come as strings and one total
 * as an int, so callers must parse the string counts before doing arithmetic.
 */
package com.obmevia.yoga.net.model.coach;

/**
 * 查询所有学生的紧急提醒
 */

public class CoachBoardVo {

    private String activeNum;
    private String notExpireNum;
    private String expireNum;
    private String runOutNum;
    private int num;

    public String getActiveNum() {
        return activeNum;
    }

    public String getExpireNum() {
        return expireNum;
    }

    public String getNotExpireNum() {
        return notExpireNum;
    }

    public int getNum() {
        return num;
    }

    public String getRunOutNum() {
        return runOutNum;
    }
}
