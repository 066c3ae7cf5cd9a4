/*
 * Pins the StringUtils formatting helpers: reshaping match time strings, naming days relative to
 * today, comparing numbers and dates, building image and H5 URLs, and play-time text. The
 * relative-day cases take their input from the current clock through StringUtils.TIME_PATTERN.
 */
package handball.huayu.com.coorlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Formats a millisecond time with StringUtils.TIME_PATTERN in Locale.CHINA, the shape the
     * day-header helper is given.
     */
    private static String matchTime(long time) {
        return new SimpleDateFormat(StringUtils.TIME_PATTERN, Locale.CHINA).format(new Date(time));
    }

    @Test
    public void matchTimeStringsAreReformattedAndOtherTextKept() {
        assertEquals("2019-05-01", StringUtils.getYearMothDay("2019-05-01 19:30:00"));
        assertEquals("19:30", StringUtils.getHHmm("2019-05-01 19:30:00"));
        assertEquals("05-01 19:30", StringUtils.formatMMddHHmm("2019-05-01 19:30"));
        assertEquals("2019-05-01 19:30", StringUtils.formatYYYYMMddHHmm("2019-05-01T19:30:00"));
        assertEquals("2019年05月01日 00:00", StringUtils.getYearMothDayMMdd("2019-05-01"));
        // Empty input stays empty, and text that is not a time is returned unchanged.
        assertEquals("", StringUtils.getYearMothDay(""));
        assertEquals("待定", StringUtils.getHHmm("待定"));
    }

    @Test
    public void dayHeadersNameNearDaysAndGroupOneDay() {
        long now = System.currentTimeMillis();
        assertTrue(StringUtils.getTodayOrYesterday(matchTime(now)).startsWith("今天  星期"));
        assertTrue(StringUtils.getTodayOrYesterday(matchTime(now - DAY)).startsWith("昨天"));
        assertTrue(StringUtils.getTodayOrYesterday(matchTime(now + DAY)).startsWith("明天"));
        // A date away from today gets the date and its weekday; 2019-05-01 fell on a Wednesday.
        assertEquals("2019-05-01  星期三", StringUtils.getTodayOrYesterday("2019-05-01 19:30:00"));
        // Headers depend only on the day: two times on one day give one header, while a minute
        // either side of midnight gives two.
        assertEquals(StringUtils.getTodayOrYesterday("2019-05-01 09:00:00"),
                StringUtils.getTodayOrYesterday("2019-05-01 21:00:00"));
        assertNotEquals(StringUtils.getTodayOrYesterday("2019-05-01 23:59:00"),
                StringUtils.getTodayOrYesterday("2019-05-02 00:01:00"));
    }

    @Test
    public void comparesNumbersByValueAndDatesInOrder() {
        // By value 10 is larger than 9, though a plain string comparison would put "10" first.
        assertEquals(1, StringUtils.judageTwoString("10", "9"));
        assertEquals(0, StringUtils.judageTwoString("0", "0"));
        assertEquals(-1, StringUtils.judageTwoString("-1", "0"));
        assertEquals(-1, StringUtils.judageTwoString("2020-03-05", "2020-03-15"));
        assertEquals(1, StringUtils.judageTwoString("2020-12-01", "2020-03-15"));
        // getSmallString returns the earlier date; for equal dates it returns that same value.
        assertEquals("2020-03-05", StringUtils.getSmallString("2020-03-15", "2020-03-05"));
        assertEquals("2020-03-05", StringUtils.getSmallString("2020-03-05", "2020-03-05"));
    }

    @Test
    public void linksKeepHostsAndArticleBodiesBecomePages() {
        // A relative path gets RES_HOST in front and loses a leading slash; a full URL is kept,
        // and empty stays empty.
        assertEquals(StringUtils.RES_HOST + "HandBallPic/a.jpg", StringUtils.formatImageUrl("HandBallPic/a.jpg"));
        assertEquals(StringUtils.RES_HOST + "a.jpg", StringUtils.formatImageUrl("/a.jpg"));
        assertEquals("https://x.example/a.png", StringUtils.formatImageUrl("https://x.example/a.png"));
        assertEquals("", StringUtils.formatImageUrl(""));

        assertEquals("http://h5.example/n/1.html", StringUtils.formatH5Url("http://h5.example/n/1.html", null));
        // HTML given in place of a link becomes a base64 data URL; its page wraps the body with a
        // base href of RES_HOST and script that calls goHtml5.
        String page = StringUtils.formatH5Url("<p>公告<img src=\"a.jpg\"></p>", null);
        String prefix = "data:text/html;charset=utf-8;base64,";
        assertTrue(page.startsWith(prefix));
        String html = new String(Base64.decode(page.substring(prefix.length()), Base64.DEFAULT));
        assertTrue(html.contains("<p>公告<img src=\"a.jpg\"></p>"));
        assertTrue(html.contains("<base href=\"" + StringUtils.RES_HOST + "\">"));
        assertTrue(html.contains("goHtml5(['imgIndex'"));
    }

    @Test
    public void playTimesShowHoursOnlyWhenThereAreAny() {
        // 999 ms is under a second and shows 00:00; 65000 ms is 1 min 5 s; 3723000 ms is 1 h 2 min
        // 3 s, the only case with an hours part.
        assertEquals("00:00", StringUtils.generateTime(999));
        assertEquals("01:05", StringUtils.generateTime(65000));
        assertEquals("1:02:03", StringUtils.generateTime(3723000));
    }
}
