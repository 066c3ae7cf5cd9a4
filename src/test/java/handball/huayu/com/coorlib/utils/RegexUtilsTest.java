/*
 * Checks RegexUtils.isIdCard on 18-character ID numbers. It accepts a trailing X in either case
 * and rejects a wrong check digit, an impossible or future birth date, an area code starting with
 * 0, a short number, a letter inside the digits and empty input.
 */
package handball.huayu.com.coorlib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilsTest {

    @Test
    public void idCardNeedsAreaBirthDateAndCheckDigit() {
        assertTrue(RegexUtils.isIdCard("440304199001011233"));
        assertTrue(RegexUtils.isIdCard("11010519491231002X"));
        assertTrue(RegexUtils.isIdCard("11010519491231002x"));

        assertFalse("wrong check digit", RegexUtils.isIdCard("440304199001011234"));
        assertFalse("no 30 February", RegexUtils.isIdCard("440304199002301232"));
        assertFalse("born in the future", RegexUtils.isIdCard("440304209901011235"));
        assertFalse("area code starts with 0", RegexUtils.isIdCard("040304199001011239"));
        assertFalse("too short", RegexUtils.isIdCard("44030419900101123"));
        assertFalse("letter inside", RegexUtils.isIdCard("4403041990010112A3"));
        assertFalse(RegexUtils.isIdCard(""));
    }
}
