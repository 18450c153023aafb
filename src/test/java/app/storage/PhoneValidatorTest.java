/*
 * Checks PhoneValidator.isValidPhone on valid numbers and on malformed ones.
 */
package app.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneValidatorTest {

    /** The log-in and bind screens enable "get code" only for a mainland mobile number. */
    @Test
    public void onlyElevenDigitNumbersFrom13To19Pass() {
        assertTrue(PhoneValidator.isValidPhone("13800000001"));
        assertTrue(PhoneValidator.isValidPhone("19912345678"));
        // A second digit of 2 fails, and so do ten digits, a letter, or an empty string.
        assertFalse(PhoneValidator.isValidPhone("12800000001"));
        assertFalse(PhoneValidator.isValidPhone("1380000000"));
        assertFalse(PhoneValidator.isValidPhone("1380000000a"));
        assertFalse(PhoneValidator.isValidPhone(""));
    }
}
