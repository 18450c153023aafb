/*
 * The result of an account binding: the returned nickname and a flag for whether a phone is
 * present. hasPhone reads false when it is never supplied.
 */
package com.obmevia.yoga.net.model.me;

public class BindWXData {

    /**
     * hasPhone : false
     * wxNickName : ...
     */
    private boolean hasPhone;
    private String wxNickName;

    public String getWxNickName() {
        return wxNickName;
    }

    public boolean isHasPhone() {
        return hasPhone;
    }
}
