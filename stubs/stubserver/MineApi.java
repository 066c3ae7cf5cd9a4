package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import handball.huayu.com.coorlib.constants.ConstantUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the local stand-in for the app's backend: the profile (/handball_api/login/…): user
 * data, growth (player and coach status and medals), feedback, phone change, third-party
 * bindings, password change, deactivation and log-out; and the storage service's upload.
 * <p>
 * Growth is kept per user in {@link #growth(Account)}: a player and a coach {@link Role}, each
 * with its id, certification status (1 certified, 2 not started, 3 under review, else refused)
 * and growth value; the medals follow from the value and the levels in
 * stubs/data/mine/medals.json. The certification requests (TrainingApi) set a role's status
 * through {@link #role(Account, boolean)}.
 */
public class MineApi {

    /** One identity of a user: player or coach. */
    public static class Role {
        public int id;
        /** 1 certified, 2 not started, 3 under review, other values refused. */
        public int status = 2;
        public int values;
    }

    /** A user's growth data. */
    public static class Growth {
        public final Role player = new Role();
        public final Role coach = new Role();
        /** Shown as a badge on the coach's course row when not 0 (unchecked applications). */
        public int noCheck;
    }

    private final Map<Integer, Growth> growth = new HashMap<>();
    private final List<String> feedback = Collections.synchronizedList(new ArrayList<String>());
    private final Set<String> uploaded = new HashSet<>();
    private int nextRoleId = 1;
    private ApiServer server;

    public void register(ApiServer server) {
        this.server = server;
        server.route("/handball_training_api/growth/getGrowthInformation.do", req -> growthInformation(req.needUser()));
        server.route("/handball_api/login/updateUserDate.do", this::updateUserDate);
        server.route("/handball_api/login/feedBack.do", this::feedBack);
        server.route("/handball_api/login/changePhone.do", this::changePhone);
        server.route("/handball_api/login/bindThrid.do", this::bindThird);
        server.route("/handball_api/login/changePassword.do", this::changePassword);
        server.route("/handball_api/login/stopUser.do", this::stopUser);
        server.route("/", this::upload);
        server.route("/handball_api/login/userLogout.do", req -> {
            server.accounts().logout(req.needUser());
            return Reply.ok("退出成功", null);
        });
    }

    /** The user's growth data, made on first use. */
    public synchronized Growth growth(Account account) {
        Growth g = growth.get(account.userid);
        if (g == null) {
            g = new Growth();
            g.player.id = nextRoleId++;
            g.coach.id = nextRoleId++;
            growth.put(account.userid, g);
        }
        return g;
    }

    /** The user's player (coach false) or coach (coach true) role. */
    public Role role(Account account, boolean coach) {
        Growth g = growth(account);
        return coach ? g.coach : g.player;
    }

    /** The feedback texts received, oldest first. */
    public List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    private synchronized JSONObject growthInformation(Account account) {
        Growth g = growth(account);
        JSONObject levels = DataFiles.object("mine", "medals.json");
        JSONObject player = role("player", g.player, levels.getJSONArray("player"));
        JSONObject coach = role("coach", g.coach, levels.getJSONArray("coach"));
        JSONObject entity = new JSONObject(true);
        entity.put("noCheck", g.noCheck);
        entity.put("userHeadImg", account.info.getString("headpic"));
        entity.put("medalNum", player.getIntValue("playerMedalNum") + coach.getIntValue("coachMedalNum"));
        entity.put("player", player);
        entity.put("coach", coach);
        return entity;
    }

    /**
     * A role's part of the growth information: the medals up to its value are lit, the image is
     * the last lit one (the first, dark, when none), the maximum is the next level's value.
     */
    private static JSONObject role(String name, Role role, JSONArray levels) {
        JSONArray medals = new JSONArray();
        int lit = 0;
        String image = levels.getJSONObject(0).getString("medalBackImgUrl");
        int max = 0;
        for (int i = 0; i < levels.size(); i++) {
            JSONObject level = levels.getJSONObject(i);
            boolean on = role.status == 1 && role.values >= level.getIntValue("values");
            JSONObject medal = new JSONObject(true);
            medal.put("medalLigthImgUrl", level.getString("medalLigthImgUrl"));
            medal.put("medalBackImgUrl", level.getString("medalBackImgUrl"));
            medal.put("levelName", level.getString("levelName"));
            medal.put("isLighten", on ? 1 : 0);
            medals.add(medal);
            if (on) {
                lit++;
                image = level.getString("medalLigthImgUrl");
            }
            if (max == 0 && level.getIntValue("values") > role.values) {
                max = level.getIntValue("values");
            }
        }
        if (max == 0) {
            max = levels.getJSONObject(levels.size() - 1).getIntValue("values");
        }
        JSONObject entity = new JSONObject(true);
        entity.put(name + "Id", role.id);
        entity.put(name + "IsAuthentication", role.status);
        entity.put(name + "MedalNum", lit);
        entity.put(name + "MedalImg", image);
        entity.put(name + "Values", role.values);
        entity.put(name + "MaxValue", max);
        entity.put(name + "MedalImgList", medals);
        return entity;
    }

    private Object updateUserDate(ApiRequest req) {
        Account account = req.needUser();
        String name = req.param("name");
        if (name != null && name.trim().isEmpty()) {
            throw new Fail("昵称不能为空");
        }
        String sex = req.param("sex");
        if (sex != null && !sex.matches("[12]")) {
            throw new Fail("性别不正确");
        }
        String birthday = req.param("birthday", "");
        if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Fail("出生日期格式不正确");
        }
        String sign = req.param("sign", "");
        if (sign.length() > 50) {
            throw new Fail("签名不能超过50个字");
        }
        if (name != null) {
            account.info.put("name", name.trim());
        }
        if (req.param("headpic") != null) {
            account.info.put("headpic", req.param("headpic"));
        }
        if (sex != null) {
            account.info.put("sex", sex);
        }
        account.info.put("birthday", birthday);
        account.info.put("city", req.param("city", ""));
        account.info.put("sign", sign);
        return Reply.ok("修改成功", account.entity());
    }

    private Object feedBack(ApiRequest req) {
        req.needUser();
        String content = req.param("content", "").trim();
        if (content.isEmpty() || content.length() >= 200) {
            throw new Fail("请输入1-199字的反馈内容");
        }
        feedback.add(content);
        return Reply.ok("感谢您的反馈", null);
    }

    private Object changePhone(ApiRequest req) {
        Account account = req.needUser();
        String phone = req.need("newPhone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        String code = req.need("code");
        Account other = server.accounts().byPhone(phone);
        if (other != null && other != account) {
            throw new Fail("该手机号已被其他账号绑定");
        }
        if (!server.accounts().takeSmsCode(phone, "1", code)) {
            throw new Fail("验证码错误或已失效");
        }
        account.phone = phone;
        return Reply.ok("更换成功", null);
    }

    /** typeid 1 QQ, 2 WeChat, 3 Weibo; a bound account stays bound. */
    private Object bindThird(ApiRequest req) {
        Account account = req.needUser();
        String uid = req.need("id");
        String field;
        switch (req.need("typeid")) {
            case "1":
                field = "qqUid";
                break;
            case "2":
                field = "wxUid";
                break;
            case "3":
                field = "wbUid";
                break;
            default:
                throw new Fail("类型不正确");
        }
        String bound = account.info.getString(field);
        if (bound != null && !bound.isEmpty()) {
            throw new Fail("账号不可解绑");
        }
        for (Account other : server.accounts().all()) {
            if (other != account && uid.equals(other.info.getString(field))) {
                throw new Fail("该第三方账号已绑定其他用户");
            }
        }
        account.info.put(field, uid);
        return Reply.ok("绑定成功", account.entity());
    }

    private Object changePassword(ApiRequest req) throws Exception {
        Account account = req.needUser();
        String old = ServerKeys.decrypt(req.need("oldPassword"));
        String password = ServerKeys.decrypt(req.need("enterPassword"));
        String confirm = ServerKeys.decrypt(req.need("confirmPassword"));
        if (!account.checkPassword(old)) {
            throw new Fail("原密码不正确");
        }
        if (!password.matches(".{8,16}")) {
            throw new Fail("密码格式不正确，请输入8-16位密码");
        }
        if (!password.equals(confirm)) {
            throw new Fail("两次输入的密码不一致");
        }
        account.setPassword(password);
        return Reply.ok("修改成功", null);
    }

    /**
     * The storage service's form upload (qiniu; the app's UpLoadFileManager posts to the zone's
     * plain-http upload host, which reaches this server through the JVM's http proxy): fields
     * token, key and the file part "file". The token must be the one the app signs:
     * "ACCESSKEY:urlsafe-base64(HMAC-SHA1(policy, SECRETKEY)):policy", the policy
     * {"scope":"handballres[:key]","deadline":seconds} not past. The file is kept under its key
     * (served back at /key) and the answer is the service's own {"hash","key"}.
     */
    private Object upload(ApiRequest req) throws Exception {
        if (!"POST".equals(req.method)) {
            return Reply.raw(405, error("only POST is allowed"));
        }
        String[] token = req.param("token", "").split(":");
        if (token.length != 3 || !ConstantUtils.ACCESSKEY.equals(token[0])) {
            return Reply.raw(401, error("bad token"));
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(ConstantUtils.SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String sign = Base64.getUrlEncoder().encodeToString(mac.doFinal(token[2].getBytes(StandardCharsets.UTF_8)));
        if (!MessageDigest.isEqual(sign.getBytes(StandardCharsets.US_ASCII), token[1].getBytes(StandardCharsets.US_ASCII))) {
            return Reply.raw(401, error("bad token"));
        }
        JSONObject policy = JSON.parseObject(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8));
        if (policy.getLongValue("deadline") < System.currentTimeMillis() / 1000) {
            return Reply.raw(401, error("expired token"));
        }
        String[] scope = policy.getString("scope").split(":", 2);
        ApiRequest.Upload file = req.files.get("file");
        if (file == null) {
            return Reply.raw(400, error("file not specified"));
        }
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file.bytes);
        byte[] etag = new byte[21];
        etag[0] = 0x16;
        System.arraycopy(sha1, 0, etag, 1, 20);
        String hash = Base64.getUrlEncoder().encodeToString(etag);
        String key = req.param("key", hash);
        if (!"handballres".equals(scope[0]) || scope.length == 2 && !scope[1].equals(key)) {
            return Reply.raw(401, error("key doesn't match with scope"));
        }
        synchronized (uploaded) {
            if (!uploaded.add(key)) {
                return Reply.raw(614, error("file exists"));
            }
        }
        server.putFile("/" + key, file.bytes);
        JSONObject answer = new JSONObject(true);
        answer.put("hash", hash);
        answer.put("key", key);
        return Reply.raw(200, answer);
    }

    private static JSONObject error(String message) {
        JSONObject error = new JSONObject();
        error.put("error", message);
        return error;
    }

    /** Deactivation: the session ends and the account can no longer sign in by any means. */
    private Object stopUser(ApiRequest req) {
        Account account = req.needUser();
        server.accounts().logout(account);
        account.phone = null;
        account.setPassword(UUID.randomUUID().toString());
        account.info.remove("qqUid");
        account.info.remove("wxUid");
        account.info.remove("wbUid");
        return Reply.ok("注销成功", null);
    }
}
