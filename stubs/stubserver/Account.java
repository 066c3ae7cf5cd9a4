package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Part of the local stand-in for the app's backend: one user account. info holds the profile
 * fields the app reads (name, headpic, sex "1"/"2", birthday, city, sign, qqUid, wxUid, wbUid,
 * userLevel…); entity() is the account in the app's UserInfoEntity shape.
 */
public class Account {

    public final int userid;
    public String phone;
    public String password;
    /** The session token; null when logged out. */
    public String token;
    public String jqkey;
    public final JSONObject info = new JSONObject(true);

    Account(int userid, String phone, String password) {
        this.userid = userid;
        this.phone = phone;
        this.password = password;
    }

    public JSONObject entity() {
        JSONObject entity = new JSONObject(true);
        entity.put("userid", userid);
        entity.put("phone", phone);
        entity.put("token", token);
        entity.put("jqkey", jqkey);
        entity.putAll(info);
        return entity;
    }
}
