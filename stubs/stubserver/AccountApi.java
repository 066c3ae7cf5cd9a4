package stubserver;

import java.util.Base64;

/**
 * Part of the local stand-in for the app's backend: the account endpoints: log in, register, SMS
 * and image codes, password reset, third-party login and binding (/handball_api/login/…).
 * Accounts, codes and sessions live in the server's Accounts. Passwords arrive RSA-encrypted
 * with the project's public key. A refused rule answers msgCode "1" with a readable msg, but a
 * third-party account no phone is bound to answers msgCode "2" (the app then binds a phone).
 */
public class AccountApi {

    private static final String PHONE = "1\\d{10}";

    public void register(ApiServer server) {
        final Accounts accounts = server.accounts();

        // data: the PNG of a new image code for this phone, Base64-encoded
        server.route("/handball_api/getvalidate.do", req -> {
            String phone = phone(req);
            return Base64.getEncoder().encodeToString(CodeImage.png(accounts.newImageCode(phone)));
        });

        server.route("/handball_api/login/sendMessage.do", req -> {
            String phone = phone(req);
            String typeid = req.param("typeid", "1");
            if (!accounts.takeImageCode(phone, req.param("code"))) {
                throw new Fail("图形验证码错误");
            }
            if ("2".equals(typeid) && accounts.byPhone(phone) == null) {
                throw new Fail("该手机号未注册");
            }
            accounts.sendSmsCode(phone, typeid);
            return Reply.ok("验证码已发送", null);
        });

        server.route("/handball_api/login/userRegist.do", req -> {
            String phone = phone(req);
            if (accounts.byPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            String password = newPassword(req.param("enterPassword"), req.param("confirmPassword"));
            smsCode(accounts, phone, "1", req.param("code"));
            Account account = accounts.add(phone, password);
            account.info.put("name", phone);
            accounts.login(account);
            return account.entity();
        });

        server.route("/handball_api/login/userLogin.do", req -> {
            Account account = accounts.byPhone(phone(req));
            if (account == null) {
                throw new Fail("该手机号未注册");
            }
            if (!account.checkPassword(decrypt(req.param("password")))) {
                throw new Fail("密码错误");
            }
            accounts.login(account);
            return account.entity();
        });

        server.route("/handball_api/login/findPassword.do", req -> {
            String phone = phone(req);
            Account account = accounts.byPhone(phone);
            if (account == null) {
                throw new Fail("该手机号未注册");
            }
            String password = newPassword(req.param("enterPassword"), req.param("confirmPassword"));
            smsCode(accounts, phone, "2", req.param("code"));
            account.setPassword(password);
            accounts.logout(account);
            return Reply.ok("密码已重置", null);
        });

        server.route("/handball_api/login/checkMessage.do", req -> {
            String phone = phone(req);
            smsCode(accounts, phone, "1", req.param("code"));
            accounts.verifyPhone(phone);
            return Reply.ok("验证成功", null);
        });

        server.route("/handball_api/login/userThridLogin.do", req -> {
            Account account = thirdAccount(accounts, uidKey(req), req.need("id"));
            if (account == null) {
                return Reply.fail("2", "该账号未绑定手机号，请先绑定");
            }
            accounts.login(account);
            return account.entity();
        });

        server.route("/handball_api/login/userThridRegist.do", req -> {
            String key = uidKey(req);
            String id = req.need("id");
            String phone = phone(req);
            if (thirdAccount(accounts, key, id) != null) {
                throw new Fail("该第三方账号已绑定其他手机号");
            }
            String password = newPassword(req.param("password"), req.param("password"));
            if (!accounts.takeVerifiedPhone(phone)) {
                throw new Fail("请先验证手机号");
            }
            Account account = accounts.byPhone(phone);
            if (account == null) {
                account = accounts.add(phone, password);
                account.info.put("name", req.param("name", phone));
            } else {
                account.setPassword(password);
            }
            account.info.put(key, id);
            if (account.info.getString("headpic") == null) {
                account.info.put("headpic", req.param("headpic"));
            }
            accounts.login(account);
            return account.entity();
        });
    }

    private static String phone(ApiRequest req) {
        String phone = req.param("phone", "");
        if (phone.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        if (!phone.matches(PHONE)) {
            throw new Fail("手机号格式不正确");
        }
        return phone;
    }

    private static void smsCode(Accounts accounts, String phone, String typeid, String code) {
        if (code == null || code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        if (!accounts.takeSmsCode(phone, typeid, code)) {
            throw new Fail("验证码错误或已失效");
        }
    }

    /** The new password from its two RSA-encrypted entries: equal, 8 to 16 characters. */
    private static String newPassword(String enter, String confirm) {
        String password = decrypt(enter);
        if (!password.equals(decrypt(confirm))) {
            throw new Fail("两次输入的密码不一致");
        }
        if (password.length() < 8 || password.length() > 16) {
            throw new Fail("密码应为8-16位");
        }
        return password;
    }

    private static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            throw new Fail("请输入密码");
        }
        try {
            return ServerKeys.decrypt(encrypted);
        } catch (Exception e) {
            throw new Fail("密码无法解密");
        }
    }

    /** The profile field that holds the platform's uid: typeid 1 QQ, 2 WeChat, 3 Weibo. */
    private static String uidKey(ApiRequest req) {
        switch (req.param("typeid", "")) {
            case "1":
                return "qqUid";
            case "2":
                return "wxUid";
            case "3":
                return "wbUid";
            default:
                throw new Fail("第三方平台类型错误");
        }
    }

    private static Account thirdAccount(Accounts accounts, String key, String id) {
        for (Account account : accounts.all()) {
            if (id.equals(account.info.getString(key))) {
                return account;
            }
        }
        return null;
    }
}
