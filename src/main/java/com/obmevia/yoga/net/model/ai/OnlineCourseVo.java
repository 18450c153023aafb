/*
 * Holds one entry card read from JSON, with no setters or constructor arguments, so its values can
 * only be filled by reflection, as Gson does.
 */
package com.obmevia.yoga.net.model.ai;

/**
 * One entry card of the online courses page (video courses first, AI second).
 */
public class OnlineCourseVo {
    private String title;
    private String content;
    private String imageUrl;
    /**
     * Default Gson reads fields by name, so the JSON key must be isNew itself.
     */
    private boolean isNew;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isNew() {
        return isNew;
    }
}
