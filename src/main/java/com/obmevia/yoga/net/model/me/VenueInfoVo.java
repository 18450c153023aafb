/*
 * A gym summary with id, name, city, brand and an open flag.
 */
package com.obmevia.yoga.net.model.me;

public class VenueInfoVo {

    /**
     * gymId : 1403
     * gymName : ...
     * hasOpen : 1
     * cityName : 上海市
     * brand : ...
     */

    private int gymId;
    private String gymName;
    private int hasOpen;
    private String cityName;
    private String brand;

    public String getBrand() {
        return brand;
    }

    public String getCityName() {
        return cityName;
    }

    public int getGymId() {
        return gymId;
    }

    public String getGymName() {
        return gymName;
    }

    /**
     * True only when hasOpen is 1, as in the sample. 0 (the default) or any other value gives
     * false.
     */
    public boolean isLeaguePass() {
        return hasOpen == 1;
    }
}
