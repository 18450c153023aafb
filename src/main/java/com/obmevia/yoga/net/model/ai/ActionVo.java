/*
 * Serializable action with cover, teaching and video URLs, a start and end second, a pass flag,
 * description points and grands as a string.
 */
package com.obmevia.yoga.net.model.ai;

import java.io.Serializable;
import java.util.List;

public class ActionVo implements Serializable {
    private String coverImg;
    private String name;
    private int actionId;
    private String teachUrl;
    private String videoUrl;
    /**
     * startSec and endSec are plain ints; nothing here checks that startSec is not after endSec.
     */
    private int startSec;
    private int endSec;
    private boolean hasPass;
    /**
     * The ActionDesVo items must be Serializable for this object to serialize; getActionDescs
     * returns the stored list itself.
     */
    private List<ActionDesVo> actionDescs;
    private String grands;

    public List<ActionDesVo> getActionDescs() {
        return actionDescs;
    }


    public int getActionId() {
        return actionId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getEndSec() {
        return endSec;
    }

    public String getGrands() {
        return grands;
    }

    public String getName() {
        return name;
    }

    public int getStartSec() {
        return startSec;
    }

    public String getTeachUrl() {
        return teachUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isHasPass() {
        return hasPass;
    }
}
