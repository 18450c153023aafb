/*
 * Minimal mutable pair of a city name and its word key, with a getter and setter for each.
 */
package com.obmevia.yoga.net.model.book;

/**
 * 以城市分类的瑜伽馆
 *
 */
public class CityVo {

    private String cityName;
    private String word;

    public String getCityName() {
        return cityName;
    }

    public String getWord() {
        return word;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
