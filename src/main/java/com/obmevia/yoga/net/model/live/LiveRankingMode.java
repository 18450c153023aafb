/*
 * A ranking response that pairs the current user's own entry with the full ranked list. Both use
 * LiveRanking, so the user's row is held as its own object separate from the list.
 */
package com.obmevia.yoga.net.model.live;

import java.util.List;

public class LiveRankingMode {

    /**
     * myRanking : {"calories":507,"duration":29,"heartRate":85,"nickname":"...","portraits":"http://attachment.example/pic/head/543.jpg","ranking":1,"sex":1,"userId":12345}
     * userLiveRankVoList : [{"calories":507,"duration":29,"heartRate":85,"nickname":"...","portraits":"http://attachment.example/pic/head/543.jpg","ranking":1,"sex":1,"userId":12345}]
     */

    private LiveRanking myRanking;
    /**
     * Either field stays null when it was never supplied, so check for null before reading
     * myRanking or iterating the list.
     */
    private List<LiveRanking> userLiveRankVoList;

    public LiveRanking getMyRanking() {
        return myRanking;
    }

    public List<LiveRanking> getUserLiveRankVoList() {
        return userLiveRankVoList;
    }

    /**
     * Each setter replaces the stored reference outright. The given object or list is kept as
     * passed, not copied.
     */
    public void setMyRanking(LiveRanking myRanking) {
        this.myRanking = myRanking;
    }

    public void setUserLiveRankVoList(List<LiveRanking> userLiveRankVoList) {
        this.userLiveRankVoList = userLiveRankVoList;
    }
}
