/*
 * Read-only holder of an amount, a gym id, a percent and a type, with getters and no setters.
 */
package com.obmevia.yoga.net.model.admin;

public class GymDataDetailVo {
    private long amount;

    private int gymId;

    private int percent;

    private int type;

    public long getAmount() {
        return amount;
    }


    public int getGymId() {
        return gymId;
    }

    public int getPercent() {
        return percent;
    }

    public int getType() {
        return type;
    }
}
