/*
 * Groups the live entries that share one int timestamp; ClassLiveListModel keeps a list of these
 * groups.
 */
package com.obmevia.yoga.net.model.live;

import java.util.List;

public class ClassTimeLiveVo {

    public List<LiveListVoModel> onlineVos;

    public int timestamp;

    public List<LiveListVoModel> getOnlineVos() {
        return onlineVos;
    }

    public int getTimestamp() {
        return timestamp;
    }
}
