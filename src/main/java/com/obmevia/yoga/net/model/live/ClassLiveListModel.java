/*
 * Holds one live-class listing: a list of banner entries and a list of time groups, each group
 * carrying its own live entries.
 */
package com.obmevia.yoga.net.model.live;

import java.util.List;

public class ClassLiveListModel {

    public List<LiveBannerModel> carouselVos;
    public List<ClassTimeLiveVo> onlineTimeVos;

    public List<LiveBannerModel> getCarouselVos() {
        return carouselVos;
    }

    public List<ClassTimeLiveVo> getOnlineTimeVos() {
        return onlineTimeVos;
    }
}
