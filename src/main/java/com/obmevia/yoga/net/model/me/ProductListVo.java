/*
 * One product theme: an id, a single poster, a list of posters and a title. SalesSysVo exposes a
 * list of these.
 */
package com.obmevia.yoga.net.model.me;

import java.util.List;

public class ProductListVo {

    private String ptId;
    private String poster;
    private List<String> posterList;
    private String title;

    public String getPoster() {
        return poster;
    }

    public List<String> getPosterList() {
        return posterList;
    }

    public String getPtId() {
        return ptId;
    }

    public String getTitle() {
        return title;
    }
}
