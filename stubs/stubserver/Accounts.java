package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the local stand-in for the app's backend: the accounts and their sessions, in memory.
 * A request's user is the account whose id and current token it carries.
 */
public class Accounts {

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private int nextId = 1;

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

    /** Starts a session: a new token and jqkey, which the account's requests carry from then on. */
    public synchronized String login(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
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
}
