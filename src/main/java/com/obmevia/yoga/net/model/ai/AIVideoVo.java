/*
 * Read-only video entry with a name, a teaching URL, a cover image and an int actionId, the same
 * id type that ActionVo uses.
 */
package com.obmevia.yoga.net.model.ai;

public class AIVideoVo {
    private String name;
    private String teachUrl;
    private String coverImg;
    private int actionId;

    public int getActionId() {
        return actionId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public String getTeachUrl() {
        return teachUrl;
    }
}
