package handball.huayu.com.coorlib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;

import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import handball.huayu.com.coorlib.ui.BaseApplication;

/**
 * Text helpers of the screens: dates, links, version and device id.
 * <p>
 * Times arrive in two forms: epoch milliseconds (news, posts, lessons) and, from the match API,
 * date strings such as MTime and BeginTime in the form {@link #TIME_PATTERN}
 * ("2019-05-01 19:30:00"; "2019-05-01 19:30" and "2019-05-01" are read too).
 * A string that is not such a date is given back unchanged.
 */
public class StringUtils {

    /** Form of the match API's date strings (MTime, BeginTime). */
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** Host that relative image and file paths (storage keys) are served from. */
    public static final String RES_HOST = "http://res.handball-app.example/";

    /**
     * Longest form first: SimpleDateFormat parses a leading match and ignores the rest, so
     * "yyyy-MM-dd" would read a full time string and lose its time.
     */
    private static final String[] READ_PATTERNS = {TIME_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // An ISO 'T' between date and time is read as a space.
        String text = time.trim().replace('T', ' ');
        for (String pattern : READ_PATTERNS) {
            try {
                // A new format on every call, because SimpleDateFormat is not thread-safe.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException e) {
                // try the next, shorter form
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Reformats a date string, or gives it back unchanged when it is no date. */
    private static String reformat(String time, String pattern) {
        Date date = parse(time);
        return date == null ? time : format(date, pattern);
    }

    /** yyyy-MM-dd, the date the match lists page by. */
    public static String getYearMothDay(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getYearMothDay(long time) {
        return format(new Date(time), "yyyy-MM-dd");
    }

    public static String getYearMothDay(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd HH:mm, the time shown under news, posts and replies. */
    public static String getYearMothDay2(long time) {
        return format(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /** yyyy.MM.dd, lesson start and end. */
    public static String getYearMothDayDot(long time) {
        return format(new Date(time), "yyyy.MM.dd");
    }

    /** yyyy年MM月dd日 HH:mm, a match's start on its data page. */
    public static String getYearMothDayMMdd(String time) {
        return reformat(time, "yyyy年MM月dd日 HH:mm");
    }

    public static String formatYYYYMMddHHmm(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatMMddHHmm(String time) {
        return reformat(time, "MM-dd HH:mm");
    }

    public static String getHHmm(String time) {
        return reformat(time, "HH:mm");
    }

    /** MM月dd日, a competition's first day. */
    public static String getMothDay2(String time) {
        return reformat(time, "MM月dd日");
    }

    /** MM月dd日 HH:mm */
    public static String getMonthHourChinese(long time) {
        return format(new Date(time), "MM月dd日 HH:mm");
    }

    public static String getTodayStringWeek() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the -1 to index WEEK_DAYS.
        return WEEK_DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The day header of the match lists: "今天", "昨天" or "明天", else the date, each followed by
     * the weekday, e.g. "今天  星期三", "2019-05-01  星期三". Equal for two times of one day.
     */
    public static String getTodayOrYesterday(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        String week = WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
        // Rounded: a day across a daylight-saving change is not 24 hours.
        long offset = Math.round((startOfDay(date) - startOfDay(new Date())) / (double) DAY);
        // offset counts calendar days, because both times are moved to midnight: 23:30 yesterday
        // is -1 even if it was an hour ago.
        if (offset == 0) {
            return "今天  " + week;
        } else if (offset == -1) {
            return "昨天  " + week;
        } else if (offset == 1) {
            return "明天  " + week;
        }
        return format(date, "yyyy-MM-dd") + "  " + week;
    }

    /**
     * Midnight in the device's default time zone.
     */
    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A play position in ms as mm:ss, or h:mm:ss from one hour on. */
    public static String generateTime(long time) {
        // For example, 3,725,000 ms is 1:02:05 and 65,000 ms is 01:05.
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * Compares two numbers or two dates given as text: 1 when the first is larger (later), -1 when
     * smaller (earlier), 0 when equal. Numbers compare by value; other text, such as yyyy-MM-dd
     * dates, in character order.
     */
    public static int judageTwoString(String first, String second) {
        int result;
        try {
            // Numbers compare by value, so "9" is less than "10"; as text, "9" would be larger.
            result = Double.compare(Double.parseDouble(first), Double.parseDouble(second));
        } catch (NumberFormatException e) {
            // If either side is not a number, both compare as text.
            result = first.compareTo(second);
        }
        // signum because compareTo can return any magnitude.
        return Integer.signum(result);
    }

    /** The smaller (earlier) of the two, as {@link #judageTwoString} orders them. */
    public static String getSmallString(String first, String second) {
        // When the two are equal, first is returned.
        return judageTwoString(first, second) > 0 ? second : first;
    }

    /** The text with every occurrence of the words in red; the text itself when there are none. */
    public static CharSequence setReadWords(String text, String words) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(words)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // The search resumes after each match, so matches never overlap: "aa" in "aaa" is marked
        // once.
        int start = text.indexOf(words);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), start, start + words.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(words, start + words.length());
        }
        return spannable;
    }

    /** A full link unchanged; a relative path (a storage key) on {@link #RES_HOST}. */
    public static String formatImageUrl(String url) {
        // Anything with a scheme counts as a full link.
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        // A single leading slash is dropped so host and path join with one: "/img/a.jpg" becomes
        // RES_HOST + "img/a.jpg".
        return RES_HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static String formatFileUrl(String url) {
        return formatImageUrl(url);
    }

    /**
     * What a WebView loads for an article body: a link as it is; HTML text as a page of its own
     * (fitted to the screen, relative paths on {@link #RES_HOST}) whose images, when tapped, call
     * the page's "Android" interface with goHtml5(["imgIndex", "url1,url2,…", "index"]).
     */
    public static String formatH5Url(String mainBody, Context context) {
        if (mainBody == null) {
            mainBody = "";
        }
        String trimmed = mainBody.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://") || trimmed.startsWith("file:")) {
            return trimmed;
        }
        // The base href makes relative src values in the body resolve against RES_HOST before the
        // script collects img.src.
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<base href=\"" + RES_HOST + "\">"
                + "<style>body{margin:12px;word-wrap:break-word}img{max-width:100%;height:auto}</style>"
                + "</head><body>" + mainBody
                + "<script>(function(){var imgs=document.getElementsByTagName('img'),urls=[];"
                + "for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);}"
                + "for(var j=0;j<imgs.length;j++){(function(n){imgs[n].onclick=function(){"
                + "if(window.Android){window.Android.goHtml5(['imgIndex',urls.join(','),''+n]);}};})(j);}"
                + "})();</script></body></html>";
        // A data URL lets the page load without a server; NO_WRAP keeps the encoded page on one
        // line.
        return "data:text/html;charset=utf-8;base64,"
                + Base64.encodeToString(page.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /** The versionCode, as text. */
    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // "0" when the package info cannot be read.
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** This device's id (the phoneid of login and register): stable for the device. */
    public static String getUniqueDeviceId() {
        return getUniqueDeviceId(BaseApplication.getInstance());
    }

    public static String getUniqueDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without an ANDROID_ID the seed is the build fingerprint plus the model.
        String seed = TextUtils.isEmpty(androidId) ? Build.FINGERPRINT + Build.MODEL : androidId;
        // A name-based UUID, so the same seed always gives the same id.
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }
}
