/*
 * A live teaching record: a total duration plus the list of individual sessions as RecordVo
 * entries. Both can be replaced through setters.
 */
package com.obmevia.yoga.net.model.me;

import java.util.List;

public class LiveRecordVo {

    /** 累计直播时长（分钟） */
    private int totalDuration;
    /** 直播列表 */
    private List<RecordVo> liveCourseVos;

    public List<RecordVo> getLiveCourseVos() {
        return liveCourseVos;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    /**
     * Stores the given list reference, so later changes to that list show through
     * getLiveCourseVos.
     */
    public void setLiveCourseVos(List<RecordVo> liveCourseVos) {
        this.liveCourseVos = liveCourseVos;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
