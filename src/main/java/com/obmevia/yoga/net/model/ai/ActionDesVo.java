/*
 * Serializable description point with a body part, a text description and an int pointId, all
 * settable.
 */
package com.obmevia.yoga.net.model.ai;

import java.io.Serializable;

/**
 * Stays Serializable so that AiResultModel and ActionVo, which hold lists of these, can serialize
 * their contents.
 */
public class ActionDesVo implements Serializable {
    private String bodyPart;
    private String pointDesc;
    private int pointId;

    public String getBodyPart() {
        return bodyPart;
    }

    public String getPointDesc() {
        return pointDesc;
    }

    public int getPointId() {
        return pointId;
    }

    public void setBodyPart(String bodyPart) {
        this.bodyPart = bodyPart;
    }

    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }
}
