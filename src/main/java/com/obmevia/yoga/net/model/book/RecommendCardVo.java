/*
 * Carries a statement text together with the list of recommended card products.
 */
package com.obmevia.yoga.net.model.book;

import java.util.List;

/**
 * 卡结构
 */

public class RecommendCardVo {

    private String statement;
    private List<RecommendCard> cardVoList;


    public List<RecommendCard> getCardVoList() {
        return cardVoList;
    }

    public String getStatement() {
        return statement;
    }
}
