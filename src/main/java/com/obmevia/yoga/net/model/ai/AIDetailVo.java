/*
 * Read-only detail of an action set: name, cover image, action count, completion count and the
 * ActionVo list.
 */
package com.obmevia.yoga.net.model.ai;

import java.util.List;

public class AIDetailVo {
    private String name;
    private String coverImg;
    /**
     * actionNum and completes are stored separately; nothing here checks that completes stays
     * within actionNum or matches the list size.
     */
    private int actionNum;
    private int completes;
    private List<ActionVo> actionVos;

    public int getActionNum() {
        return actionNum;
    }

    public List<ActionVo> getActionVos() {
        return actionVos;
    }

    public int getCompletes() {
        return completes;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }
}
