package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the local stand-in for the app's backend: the accounts and their sessions, in memory,
 * and the codes that prove a phone: the image code getvalidate.do shows for a phone, the SMS
 * codes sent to it per typeid (1 register/bind/change, 2 reset) and the phones a checked SMS
 * code has verified for a third-party registration. A request's user is the account whose id and
 * current token it carries.
 */
public class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private int nextId = 1;

    /** A new account; the password is given in plain text and kept hashed. */
    public synchronized Account add(String phone, String password) {
        Account account = new Account(nextId++, phone, password);
        accounts.put(account.userid, account);
        return account;
    }

    public synchronized Account byId(int userid) {
        return accounts.get(userid);
    }

    public synchronized Account byPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.phone != null && account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    public synchronized List<Account> all() {
        return new ArrayList<>(accounts.values());
    }

    /**
     * Starts a session: a new token and jqkey, which the account's requests carry from then on.
     * The token reads "&lt;chat token, RSA-encrypted with the app's public key&gt;:&lt;session&gt;",
     * the chat token being "&lt;userid&gt;@handball", as the chat stand-in accepts.
     */
    public synchronized String login(Account account) {
        try {
            account.token = ServerKeys.encryptForApp(account.userid + "@handball") + ":"
                    + UUID.randomUUID().toString().replace("-", "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        account.jqkey = UUID.randomUUID().toString().replace("-", "");
        return account.token;
    }

    public synchronized void logout(Account account) {
        account.token = null;
    }

    /** The account with this id whose session token this is; null otherwise. */
    public synchronized Account session(String userid, String token) {
        if (userid == null || token == null || !userid.matches("\\d+")) {
            return null;
        }
        Account account = accounts.get(Integer.parseInt(userid));
        return account != null && token.equals(account.token) ? account : null;
    }

    /** A new random 4-digit image code for this phone, in place of any before. */
    public synchronized String newImageCode(String phone) {
        String code = digits(4);
        imageCodes.put(phone, code);
        return code;
    }

    /** The image code shown for this phone now, null when none. */
    public synchronized String imageCode(String phone) {
        return imageCodes.get(phone);
    }

    /** Whether code is the phone's image code; each code is good for one try, right or wrong. */
    public synchronized boolean takeImageCode(String phone, String code) {
        String shown = imageCodes.remove(phone);
        return shown != null && shown.equalsIgnoreCase(code);
    }

    /**
     * The SMS gateway: a new random 6-digit code for this phone and typeid, in place of any
     * before; it is logged here as the message the phone would get.
     */
    public synchronized String sendSmsCode(String phone, String typeid) {
        String code = digits(6);
        smsCodes.put(phone + "#" + typeid, code);
        System.out.println("SMS gateway (stand-in): to " + phone + " typeid " + typeid + ": 验证码 " + code);
        return code;
    }

    /** The SMS code last sent to this phone for this typeid and not used yet, null when none. */
    public synchronized String smsCode(String phone, String typeid) {
        return smsCodes.get(phone + "#" + typeid);
    }

    /** Whether code is the phone's SMS code for typeid; a right code is used up. */
    public synchronized boolean takeSmsCode(String phone, String typeid, String code) {
        String key = phone + "#" + typeid;
        if (code == null || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    /** Notes that a checked SMS code proved this phone (for userThridRegist). */
    public synchronized void verifyPhone(String phone) {
        verifiedPhones.add(phone);
    }

    /** Whether this phone was verified; the proof is used up. */
    public synchronized boolean takeVerifiedPhone(String phone) {
        return verifiedPhones.remove(phone);
    }

    private static String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }
}
