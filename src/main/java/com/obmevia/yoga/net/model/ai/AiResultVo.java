/*
 * Read-only result with grands and maxGrands strings, a high image, a pass flag, the current and
 * next ActionVo, and an ActionGroupVo.
 */
package com.obmevia.yoga.net.model.ai;

public class AiResultVo {
    private String grands;
    private String maxGrands;
    private String highImg;
    private boolean hasPass;
    private ActionVo nextAction;
    private ActionGroupVo actionGroupVo;
    private ActionVo curAction;
    /**
     * finishAll is an int, not a boolean, and nothing here requires nextAction or actionGroupVo to
     * be non-null.
     */
    private int finishAll;

    public ActionGroupVo getActionGroupVo() {
        return actionGroupVo;
    }

    public ActionVo getCurAction() {
        return curAction;
    }

    public int getFinishAll() {
        return finishAll;
    }

    public String getGrands() {
        return grands;
    }

    public String getHighImg() {
        return highImg;
    }

    public String getMaxGrands() {
        return maxGrands;
    }

    public ActionVo getNextAction() {
        return nextAction;
    }

    public boolean isHasPass() {
        return hasPass;
    }
}
