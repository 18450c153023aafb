/*
 * Read-only link record with a redirect address, background address, title and string id. Fields
 * stay null unless filled reflectively.
 */
package com.obmevia.yoga.net.model.user;

public class SeoLinkVo {

    private String redirectUri;
    private String backgroundUri;
    private String title;
    private String advId;

    public String getAdvId() {
        return advId;
    }

    public String getBackgroundUri() {
        return backgroundUri;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getTitle() {
        return title;
    }
}
