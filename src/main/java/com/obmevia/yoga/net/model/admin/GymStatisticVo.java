/*
 * Serializable per-gym statistic with an amount, naming fields and jianpin and pinyin strings; its
 * display name prefers brandName over gymName.
 */
package com.obmevia.yoga.net.model.admin;

import android.text.TextUtils;

import java.io.Serializable;

public class GymStatisticVo implements Serializable {
    private long amount;
    /**
     * brandName has no setter, so it keeps the value it had when the object was built or
     * deserialized, and setGymName cannot override it.
     */
    private String brandName;
    private String jianpin;
    private String pinyin;
    private String gymName;
    private String gymIcon;
    private int gymId;
    private int type;
    private String word;
    /**
     * cityId has a getter but no setter, unlike most other fields here.
     */
    private int cityId;

    public long getAmount() {
        return amount;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getGymIcon() {
        return gymIcon;
    }

    public int getGymId() {
        return gymId;
    }

    /**
     * Returns brandName when it is non-empty and gymName otherwise. For example, brandName A with
     * gymName B gives A, while a null or empty brandName gives B, which may itself be null.
     */
    public String getGymName() {
        if (!TextUtils.isEmpty(getBrandName())) {
            return brandName;
        } else {
            return gymName;
        }
    }

    public String getJianpin() {
        return jianpin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setGymIcon(String gymIcon) {
        this.gymIcon = gymIcon;
    }

    public void setGymId(int gymId) {
        this.gymId = gymId;
    }

    /**
     * Changes only the fallback: while brandName is non-empty, getGymName still returns the brand
     * name.
     */
    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
