/*
 * Wallet data: the current int balance and the list of top-up options.
 */
package com.obmevia.yoga.net.model.me;

import java.util.List;

public class WalletVo {

    /**
     * amount : 1134
     * yogaNCoinVos : [{"coinNum":10,"defaultChoose":0,"price":100,"productId":1,"symbol":"¥"},{"coinNum":10,"defaultChoose":0,"price":100,"productId":1,"symbol":"¥"},{"coinNum":10,"defaultChoose":0,"price":100,"productId":1,"symbol":"¥"}]
     */

    private int amount;
    /**
     * This field is null when it is absent, so code iterating it needs a null check. The getter
     * returns the stored list itself.
     */
    private List<WalletListVo> yogaNCoinVos;

    public int getAmount() {
        return amount;
    }

    public List<WalletListVo> getYogaNCoinVos() {
        return yogaNCoinVos;
    }
}
