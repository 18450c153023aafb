/*
 * Serializable description of a pop-up with an int id, a background address and two redirect
 * values, all settable.
 */
package com.obmevia.yoga.net.model.user;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields makes instances serialized earlier unreadable.
 */
public class ActivityDialogVo implements Serializable {

    private int popId;
    private String backgroundUri;
    private String redirect;
    private String redirectUri;

    public String getBackgroundUri() {
        return backgroundUri;
    }

    public int getPopId() {
        return popId;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setBackgroundUri(String backgroundUri) {
        this.backgroundUri = backgroundUri;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
