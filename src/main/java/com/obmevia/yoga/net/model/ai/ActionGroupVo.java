/*
 * Read-only group summary of a cover image, a name and an int pkid, held inside AiResultVo.
 */
package com.obmevia.yoga.net.model.ai;

public class ActionGroupVo {
    private String coverImg;
    private String name;
    private int pkid;

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public int getPkid() {
        return pkid;
    }
}
