/*
 * Serializable record of a coach's profile for detail screens: id, name, intro, images, gear ids,
 * label and teaching count. The card flag is kept as an int and read through hasCard, so callers
 * never compare against the raw code.
 */
package com.obmevia.yoga.net.model.book;

import java.io.Serializable;

/**
 * 详情 教练信息
 *
 */

public class CoachInfoVo implements Serializable {

    private String coachId;
    private String coachName;
    private String intro;
    private String picture;
    private String portraits;
    private String gearsIds;
    private String label;
    private int teachNum;
    /**
     * 是否教练卡，9是，其他不是
     */
    private int isCard;

    public String getCoachId() {
        return coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getGearsIds() {
        return gearsIds;
    }

    public String getIntro() {
        return intro;
    }

    public String getLabel() {
        return label;
    }

    public String getPicture() {
        return picture;
    }

    public String getPortraits() {
        return portraits;
    }

    public int getTeachNum() {
        return teachNum;
    }

    /**
     * True only when isCard equals 9; 0 and any other value mean no card.
     */
    public boolean hasCard() {
        return isCard == 9;
    }

    /**
     * Stores the raw code; hasCard is what interprets it.
     */
    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }


}
