package handball.huayu.com.coorlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RegexUtils {

    /**
     * The regex already requires 18 characters and a year from 1800 to 2099; the date check below
     * rejects days that do not exist.
     */
    private static final String ID_CARD_REGEX = "[1-9]\\d{5}(18|19|20)\\d{2}\\d{4}\\d{3}[\\dXx]";
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    /**
     * A mainland resident ID card number: 18 characters, area code, a real birth date not in the
     * future, sequence number and the check digit (ISO 7064 MOD 11-2; X or x for ten).
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null || !idCard.matches(ID_CARD_REGEX)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing, so 20190230 fails instead of rolling over into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(idCard.substring(6, 14));
            if (birthday.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex makes the first 17 characters digits, so char minus '0' is their value.
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // For example, a remainder of 2 needs the check character X; a lower-case x passes through
        // toUpperCase.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES.charAt(sum % 11);
    }
}
