/*
 * Mutable gym record with location, images, phone and ids. It also keeps a selection flag for the
 * caller's own use. The bookable flag stays an int and is read through hasOpen. Setters exist only
 * for brand, check, city id, address, gym id and name, so images, poster and phone can be read but
 * not set.
 */
package com.obmevia.yoga.net.model.book;

public class YogaGymVo {

    private int cityId;
    private String brand;
    private String gymName;
    private String gymAddress;
    private String gymImg;
    private String posterImg;
    /**
     * 是否可预约
     */
    private int hasOpen;
    private String gymPhone;
    private int gymId;
    private boolean isCheck;

    public String getBrand() {
        return brand;
    }

    public int getCityId() {
        return cityId;
    }

    public String getGymAddress() {
        return gymAddress;
    }

    public int getGymId() {
        return gymId;
    }

    public String getGymImg() {
        return gymImg;
    }

    public String getGymName() {
        return gymName;
    }

    public String getGymPhone() {
        return gymPhone;
    }

    public String getPosterImg() {
        return posterImg;
    }

    /**
     * True only when hasOpen equals 1; 0 and other values mean the gym can't be booked.
     */
    public boolean hasOpen() {
        return hasOpen == 1;
    }

    /**
     * Lives only on this object; no other method here reads or changes it except setCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * The field is named isCheck, so this setter assigns it directly.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setGymAddress(String gymAddress) {
        this.gymAddress = gymAddress;
    }

    public void setGymId(int gymId) {
        this.gymId = gymId;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }
}
