/*
 * One participant's row in a live-session ranking: nickname, avatar, calories, duration, heart
 * rate, rank, sex and user id. Unlike most models here, it has a setter for every field.
 */
package com.obmevia.yoga.net.model.live;

public class LiveRanking {

    /**
     * calories : 507
     * duration : 29
     * heartRate : 85
     * nickname : ...
     * portraits : http://attachment.example/pic/head/543.jpg
     * ranking : 1
     * sex : 1
     * userId : 12345
     */
    String nickname;
    /**
     * These fields have package-private access, so classes in this package can read and write them
     * directly without going through the getters and setters.
     */
    String portraits;
    int calories;
    int duration;
    int heartRate;
    int ranking;
    int sex;
    long userId;

    public int getCalories() {
        return calories;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraits() {
        return portraits;
    }

    /**
     * The rank is returned as it was stored. This class does not compute or check it, so ties or
     * gaps pass through unchanged.
     */
    public int getRanking() {
        return ranking;
    }

    public int getSex() {
        return sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortraits(String portraits) {
        this.portraits = portraits;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
