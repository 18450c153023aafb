/*
 * Holds one student's username and that student's cards, reusing YogaCardVo.
 */
package com.obmevia.yoga.net.model.coach;

import com.obmevia.yoga.net.model.book.YogaCardVo;

import java.util.List;

/**
 * 某一个学生的私教卡
 */

public class StudentVo {

    private String username;
    private List<YogaCardVo> cardVoList;

    public List<YogaCardVo> getCardVoList() {
        return cardVoList;
    }

    public String getUsername() {
        return username;
    }
}
