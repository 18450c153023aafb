/*
 * Mutable record of one sales item with int isBind and remind values, a title, a string ptId and a
 * poster.
 */
package com.obmevia.yoga.net.model.admin;

public class SalesDataVo {
    /**
     * isBind and remind are plain ints; nothing here restricts them to 0 or 1.
     */
    int isBind;
    int remind;
    String title;
    /**
     * ptId is kept as a String, unlike the int ids in the other admin records.
     */
    String ptId;
    String poster;

    public String getPoster() {
        return poster;
    }

    public int getIsBind() {
        return isBind;
    }

    public String getPtId() {
        return ptId;
    }

    public int getRemind() {
        return remind;
    }

    public String getTitle() {
        return title;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPtId(String ptId) {
        this.ptId = ptId;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
