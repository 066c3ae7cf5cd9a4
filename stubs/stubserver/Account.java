package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Part of the local stand-in for the app's backend: one user account. info holds the profile
 * fields the app reads (name, headpic, sex "1"/"2", birthday, city, sign, qqUid, wxUid, wbUid,
 * userLevel…); entity() is the account in the app's UserInfoEntity shape. The password is kept
 * only as a salted SHA-256 hash (password holds the hash).
 */
public class Account {

    private static final SecureRandom RANDOM = new SecureRandom();

    public final int userid;
    public String phone;
    /** The password's hash, see setPassword. */
    public String password;
    private final byte[] salt = new byte[16];
    /** The session token; null when logged out. */
    public String token;
    public String jqkey;
    public final JSONObject info = new JSONObject(true);

    Account(int userid, String phone, String password) {
        this.userid = userid;
        this.phone = phone;
        RANDOM.nextBytes(salt);
        setPassword(password);
    }

    /** Keeps the hash of this plain-text password in place of the old one. */
    public void setPassword(String plain) {
        password = hash(plain);
    }

    public boolean checkPassword(String plain) {
        return plain != null && MessageDigest.isEqual(
                hash(plain).getBytes(StandardCharsets.US_ASCII), password.getBytes(StandardCharsets.US_ASCII));
    }

    private String hash(String plain) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(plain.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
