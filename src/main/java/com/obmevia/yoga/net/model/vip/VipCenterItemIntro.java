/*
 * Serializable text and cover image for a VIP plan, nested in VipCenterItem so that the whole plan
 * stays serializable; it exposes getters only.
 */
package com.obmevia.yoga.net.model.vip;

import java.io.Serializable;

public class VipCenterItemIntro implements Serializable {

    private String coverImg; // 封面图片
    private String desc; // 描述
    private String intro; // 简介
    private String subheading; // 副标题
    private String title; // 标题

    public String getCoverImg() {
        return coverImg;
    }

    public String getDesc() {
        return desc;
    }

    public String getIntro() {
        return intro;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getTitle() {
        return title;
    }
}
