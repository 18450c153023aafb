/*
 * Page of coach course sessions: a total count and the sessions in this result.
 */
package com.obmevia.yoga.net.model.coach;

import java.util.List;

public class CoachScheduleVo {

    private int total;
    private List<CoachCourseVo> courseVoList;

    public List<CoachCourseVo> getCourseVoList() {
        return courseVoList;
    }

    public int getTotal() {
        return total;
    }
}
