/*
 * Mutable action type entry listed by AIHomeVo, with text fields, action and completion counts, a
 * level, an int pkid and a lock status.
 */
package com.obmevia.yoga.net.model.ai;

public class ActionTypeVo {
    private String desc;
    private String listImg;
    private String name;
    private int actionNum;
    private int completes;
    private int level;
    private int pkid;
    /**
     * lockStatus is an int, not a boolean; nothing in this class limits its values.
     */
    private int lockStatus;

    public int getActionNum() {
        return actionNum;
    }

    public int getCompletes() {
        return completes;
    }

    public String getDesc() {
        return desc;
    }

    public int getLevel() {
        return level;
    }

    public String getListImg() {
        return listImg;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public String getName() {
        return name;
    }

    public int getPkid() {
        return pkid;
    }

    /**
     * The setters take any int, including negatives, and store it unchanged.
     */
    public void setActionNum(int actionNum) {
        this.actionNum = actionNum;
    }

    public void setCompletes(int completes) {
        this.completes = completes;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }
}
