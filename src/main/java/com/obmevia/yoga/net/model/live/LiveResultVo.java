/*
 * The result of one live session: a duration and a ranking, both int and read-only.
 */
package com.obmevia.yoga.net.model.live;

public class LiveResultVo {

    /**
     * duration : 100
     * ranking : 1
     */
    int duration;
    int ranking;

    public int getDuration() {
        return duration;
    }

    public int getRanking() {
        return ranking;
    }
}
