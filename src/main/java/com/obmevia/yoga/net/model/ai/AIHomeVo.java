/*
 * Level progress numbers and a list of ActionTypeVo entries, exposed both as public fields and
 * through getters.
 */
package com.obmevia.yoga.net.model.ai;

import java.util.List;

public class AIHomeVo {
    /**
     * The fields are public, so code can write them directly even though only getters are
     * declared.
     */
    public String iconUrl;
    public int level;
    public int nextLevel;
    public int needAction;
    public int process;
    public List<ActionTypeVo> actionTypeVos;

    public List<ActionTypeVo> getActionTypeVos() {
        return actionTypeVos;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getLevel() {
        return level;
    }

    public int getNeedAction() {
        return needAction;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public int getProcess() {
        return process;
    }
}
