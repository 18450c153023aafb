/*
 * Reuses RecommendCardActivity unchanged, apart from overriding discounts() to switch it into its
 * discounted mode.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;

/**
 * Cards offered at a discount to a member whose card is running out (for a group class, or for a
 * private coach's lessons): RecommendCardActivity's screen, asking for the discounted cards and
 * charging the discounted price.
 */
public class DiscountsBuyCardActivity extends RecommendCardActivity {

    /**
     * @param isPC true for a private coach's cards, with the coach's gear ids; false for a group
     *             class, with its pkid
     */
    public static void start(Context context, boolean isPC, String ids) {
        // Uses the same "isPC" and "ids" extras that RecommendCardActivity.initView reads back;
        // only the target class differs.
        context.startActivity(new Intent(context, DiscountsBuyCardActivity.class)
                .putExtra("isPC", isPC)
                .putExtra("ids", ids));
    }

    @Override
    protected int discounts() {
        // This value gives the buy title, DiscountsBuyCardAdapter, the discounted card request,
        // the real amount as the price, and the discounted order call in the base screen.
        return 1;
    }
}
