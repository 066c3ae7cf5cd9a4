/*
 * Formats dates as text with SimpleDateFormat in the China locale, creating a new formatter on
 * every call so no formatter is shared.
 */
package handball.huayu.com.coorlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd HH:mm */
    public static String longToString(long time) throws ParseException {
        return dateToString(new Date(time), "yyyy-MM-dd HH:mm");
    }
}
