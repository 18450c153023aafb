/*
 * Static helper reading the lowest bit of an int flag.
 */
package com.obmevia.yoga.net.model.user;

public class LoginFlag {

    /**
     * 用户信息是否完整
     */
    public static boolean isUserInfoComplete(int flag) {
        // Bit 0 only: 5 (binary 101) gives true, 4 gives false.
        int result = flag & 1;
        if (result == 1) {
            return true;
        }
        return false;
    }
}
