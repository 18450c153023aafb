/*
 * Groups one city's gyms under its name, with letter and pinyin keys that callers can set for
 * sorting or indexing. The city name and gym list are read-only.
 */
package com.obmevia.yoga.net.model.book;

import java.util.List;

/**
 * 分城市获取的瑜伽馆list
 *
 */
public class CityGymVo {

    private String cityName;
    private String word;
    private String pinyin;
    private String jianpin;
    private List<YogaGymVo> gymVoList;

    public String getCityName() {
        return cityName;
    }

    public List<YogaGymVo> getGymVoList() {
        return gymVoList;
    }

    public String getJianpin() {
        return jianpin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getWord() {
        return word;
    }

    /**
     * Only pinyin, jianpin and word have setters, so these keys can be filled in after the city
     * name and gym list are already present.
     */
    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
