/*
 * A banner entry for the live listing that exposes image, video, title, id, detail, cover colour
 * and a redirect code through getters only.
 */
package com.obmevia.yoga.net.model.live;

import java.io.Serializable;

/**
 * No constructor or setter assigns these private fields, so they stay null or 0 unless filled from
 * outside the class. Implementing Serializable lets an instance pass through Java serialization.
 */
public class LiveBannerModel implements Serializable{
    /**
     * imgCoverColor : 封面 平均色值（NA无数据）
     * videoUrl : 直播视频地址
     * imgUrl : 图片地址
     * redirect : 配置（0： 保留自己msg，1：无跳转，2:落地页）
     * title : 标题
     * pkid : id(运营后台)
     * detail : 详情
     */
    private String imgCoverColor;
    private String videoUrl;
    private String imgUrl;
    private int redirect;
    private String title;
    private String pkid;
    private String detail;

    public String getImgCoverColor() {
        return imgCoverColor;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getRedirect() {
        return redirect;
    }

    public String getTitle() {
        return title;
    }

    public String getPkid() {
        return pkid;
    }

    public String getDetail() {
        return detail;
    }
}
