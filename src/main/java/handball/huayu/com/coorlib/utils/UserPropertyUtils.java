package handball.huayu.com.coorlib.utils;

import android.content.Context;

import handball.huayu.com.coorlib.entity.UserDepartmentEntity;
import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.ui.BaseApplication;

/**
 * The logged-in user's fields, kept in the preferences by saveData. Logging out clears the
 * preferences, so a user id in them means someone is logged in.
 */
public class UserPropertyUtils {

    private static final String userid = "userid";
    private static final String token = "token";
    private static final String jqkey = "jqkey";
    private static final String name = "name";
    public static final String phone = "phone";
    private static final String headpic = "headpic";
    private static final String sex = "sex";
    private static final String birthday = "birthday";
    private static final String city = "city";
    private static final String sign = "sign";
    private static final String qqUid = "qqUid";
    private static final String wxUid = "wxUid";
    private static final String wbUid = "wbUid";
    private static final String userLevel = "userLevel";
    private static final String deptId = "deptId";
    private static final String deptBg = "deptBg";

    public static void saveData(Context context, UserInfoEntity entity) {
        // The id is stored with the getter's own type; getUid reads it with getInt, which needs it
        // to be stored as an Integer.
        SharedPreferencesUtils.put(context, userid, entity.getUserid());
        // text() turns null into "", so put never stores the string "null".
        SharedPreferencesUtils.put(context, token, text(entity.getToken()));
        SharedPreferencesUtils.put(context, jqkey, text(entity.getJqkey()));
        SharedPreferencesUtils.put(context, name, text(entity.getName()));
        SharedPreferencesUtils.put(context, phone, text(entity.getPhone()));
        SharedPreferencesUtils.put(context, headpic, text(entity.getHeadpic()));
        SharedPreferencesUtils.put(context, sex, text(entity.getSex()));
        SharedPreferencesUtils.put(context, birthday, text(entity.getBirthday()));
        SharedPreferencesUtils.put(context, city, text(entity.getCity()));
        SharedPreferencesUtils.put(context, sign, text(entity.getSign()));
        SharedPreferencesUtils.put(context, qqUid, text(entity.getQqUid()));
        SharedPreferencesUtils.put(context, wxUid, text(entity.getWxUid()));
        SharedPreferencesUtils.put(context, wbUid, text(entity.getWbUid()));
        // Read back by getInt, so this must be stored as an Integer too.
        SharedPreferencesUtils.put(context, userLevel, entity.getUserLevel());
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String getString(Context context, String key) {
        return (String) SharedPreferencesUtils.get(context, key, "");
    }

    private static int getInt(String key) {
        // Uses the application instance, so the context-free getters work from anywhere.
        return (int) SharedPreferencesUtils.get(BaseApplication.getInstance(), key, 0);
    }

    public static boolean isLogin() {
        // 0 is the default getInt returns when no user is stored.
        return getUid() != 0;
    }

    /** The user id, 0 when nobody is logged in. */
    public static int getUid() {
        return getInt(userid);
    }

    /** The user id as text, "" when nobody is logged in. */
    public static String getUid(Context context) {
        // Same key and default as getUid(), only as text.
        int uid = (int) SharedPreferencesUtils.get(context, userid, 0);
        return uid == 0 ? "" : String.valueOf(uid);
    }

    public static String getToken(Context context) {
        return getString(context, token);
    }

    public static String getJqkey(Context context) {
        return getString(context, jqkey);
    }

    public static String getNikename(Context context) {
        return getString(context, name);
    }

    public static String getPhone(Context context) {
        return getString(context, phone);
    }

    public static String getImageUrl(Context context) {
        return getString(context, headpic);
    }

    /** "男" or "女" for the stored "1" or "2". */
    public static String getSex(Context context) {
        String value = getString(context, sex);
        if ("1".equals(value)) {
            return "男";
        }
        if ("2".equals(value)) {
            return "女";
        }
        // Any other stored value, "" included, is returned as it is.
        return value;
    }

    public static String getSignature(Context context) {
        return getString(context, sign);
    }

    public static String getBirthday(Context context) {
        return getString(context, birthday);
    }

    public static String getCity(Context context) {
        return getString(context, city);
    }

    public static String getQqUid(Context context) {
        return getString(context, qqUid);
    }

    public static String getWxUid(Context context) {
        return getString(context, wxUid);
    }

    public static String getUiWbUid(Context context) {
        return getString(context, wbUid);
    }

    public static int getUserLevel() {
        return getInt(userLevel);
    }

    /** The coach id MineActivity stores from the growth information, 0 when none. */
    public static int getCoachId() {
        // The key is written outside this class, so its name must stay in step with the writer.
        return getInt("coachId");
    }

    /** The player id MineActivity stores from the growth information, 0 when none. */
    public static int getPlayerId() {
        return getInt("playerId");
    }

    /** The push registration id HandBallReceiver stores. */
    public static String getJPushId() {
        // Read from the same preferences file, so clear() on logout removes it too.
        return getString(BaseApplication.getInstance(), "JPushID");
    }

    public static String getUserJpushId() {
        return getJPushId();
    }

    /**
     * Keeps the user's department as WorkFragment loads it from /login/selectDeptment.do, so
     * getWorkKeys has it at hand (logging out clears it with the rest).
     */
    public static void saveWorkKeys(Context context, UserDepartmentEntity entity) {
        SharedPreferencesUtils.put(context, deptId, text(entity.getDeptId()));
        SharedPreferencesUtils.put(context, deptBg, text(entity.getDeptBg()));
    }

    /**
     * The department saveWorkKeys kept: its id and background, both "" before the first load.
     */
    public static UserDepartmentEntity getWorkKeys() {
        UserDepartmentEntity entity = new UserDepartmentEntity();
        // "" for either field when saveWorkKeys has not run since the last clear.
        entity.setDeptId(getString(BaseApplication.getInstance(), deptId));
        entity.setDeptBg(getString(BaseApplication.getInstance(), deptBg));
        return entity;
    }
}
