/*
 * Checks that LoginFlag.isUserInfoComplete reads only bit zero: 1 and 3 count as complete, while 2
 * and 0 do not.
 */
package com.obmevia.yoga.net.model.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginFlagTest {

    @Test
    public void onlyBitZeroMarksTheProfileComplete() {
        assertTrue(LoginFlag.isUserInfoComplete(1));
        assertTrue(LoginFlag.isUserInfoComplete(3));
        assertFalse(LoginFlag.isUserInfoComplete(2));
        assertFalse(LoginFlag.isUserInfoComplete(0));
    }
}
