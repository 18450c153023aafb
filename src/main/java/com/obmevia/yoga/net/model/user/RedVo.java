/*
 * Read-only set of four boolean indicators, each false unless filled reflectively, since there are
 * no setters or constructor.
 */
package com.obmevia.yoga.net.model.user;

public class RedVo {
    private boolean privateRedBot;
    private boolean videoRedBot;
    private boolean giftRedBot;
    private boolean cardBagRedBot;

    public boolean isCardBagRedBot() {
        return cardBagRedBot;
    }

    public boolean isGiftRedBot() {
        return giftRedBot;
    }

    public boolean isPrivateRedBot() {
        return privateRedBot;
    }

    public boolean isVideoRedBot() {
        return videoRedBot;
    }

}
