package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Part of the local stand-in for the app's backend: player and coach training: certification,
 * coaches, courses, enrolment and course points (/handball_training_api/…, /training_api/…).
 *
 * A user asks to be certified as player (type 1) or coach (type 2 inland, 3 overseas); the
 * request waits for review (state 3) until the association's back office passes it (1) or
 * refuses it (0); until a request is made the role is not begun (2). The state, the role's id
 * (playerId, coachId) and its growth value live in the user's growth data (MineApi's roles),
 * which getGrowthInformation.do shows; the coach's noCheck there counts the applications
 * waiting for the coach. The back office is the route /admin/training/review.do (userid, type
 * 1 player / 2 coach, pass 1/0), no app path. A coach publishes lessons; a player applies
 * for one (enrolment state 0), the coach agrees (1) or rejects (2) and may later remove an
 * enrolled player (3). An enrolled player applies for course points on days of the lesson that
 * have passed; the coach grants each application its points (0–100), which add to the player's
 * growth value. Coaches with their lessons are read from stubs/data/training/coaches.json
 * (lesson days relative to today), each with an account to log in with.
 */
public class TrainingApi {

    static final int PLAYER = 1;
    static final int COACH = 2;
    /** Certification states, as the growth data reports them. */
    static final int PASSED = 1;
    static final int NOT_BEGUN = 2;
    static final int REVIEWING = 3;
    static final int REFUSED = 0;
    /** Enrolment states (lessonplayerStatus); NONE when the player never applied. */
    static final int APPLIED = 0;
    static final int AGREED = 1;
    static final int REJECTED = 2;
    static final int REMOVED = 3;
    static final int NONE = -1;

    /** One certification request. */
    static class Certification {
        int userid;
        int type;
        int state = REVIEWING;
        JSONObject form;
    }

    static class Coach {
        int coachId;
        int userid;
        JSONObject info = new JSONObject(true);
    }

    static class Player {
        int playerId;
        int userid;
        String name;
    }

    static class Lesson {
        int lessonId;
        int coachId;
        String lessonName;
        String lessonDescription;
        long lessonStarttime;
        long lessonEndtime;
        int lessonNum;
        int lessonStudentsnum;
    }

    static class Enrolment {
        int lessonId;
        int playerId;
        int status;
        long applyTime;
    }

    /** One player's application for course points on one day of a lesson. */
    static class PointApplication {
        int lessonId;
        int playerId;
        long day;
        boolean granted;
        int points;
    }

    private ApiServer server;
    /** The certification requests per user and role (PLAYER, COACH); the latest counts. */
    private final Map<Integer, Map<Integer, Certification>> certifications = new LinkedHashMap<>();
    private final Map<Integer, Coach> coaches = new LinkedHashMap<>();
    private final Map<Integer, Player> players = new LinkedHashMap<>();
    private final Map<Integer, Lesson> lessons = new LinkedHashMap<>();
    private final List<Enrolment> enrolments = new ArrayList<>();
    private final List<PointApplication> points = new ArrayList<>();

    public void register(ApiServer server) {
        this.server = server;
        seed();
        String growth = "/handball_training_api/growth/";
        String lesson = "/handball_training_api/lesson/";
        server.route(growth + "insertPeopleAuthentication.do", this::certify);
        server.route("/admin/training/review.do", this::review);
        server.route(lesson + "getcoachs.do", this::coaches);
        server.route(lesson + "getcoachlessons.do", this::coachLessons);
        server.route(lesson + "selectLessonDetil.do", this::lessonDetail);
        server.route(lesson + "insertlessonplayer.do", this::applyLesson);
        server.route(lesson + "insertLessonPlayerIntegration.do", this::applyPoints);
        server.route(lesson + "selectLessions.do", this::coachCourses);
        server.route("/training_api/lesson/insertlesson.do", this::publish);
        server.route(lesson + "getlessonplayers.do", this::lessonPlayers);
        server.route(lesson + "updatelessonplayer.do", this::updateLessonPlayers);
        server.route(lesson + "selectNoCheckAApplyDate.do", this::pointDays);
        server.route(lesson + "selectLessonPlayerIntegrationOfWait.do", this::waitingPoints);
        server.route(lesson + "updateLessonPlayerIntegration.do", this::grantPoints);
    }

    // ---- certification ----

    /** The user's role (PLAYER, COACH) in the growth data: its id, certification state and value. */
    private MineApi.Role role(int userid, int role) {
        return server.mine().role(server.accounts().byId(userid), role == COACH);
    }

    /** Sets the state of the user's latest request for the role and the role's state in the growth data. */
    private void setState(Certification certification, int state) {
        certification.state = state;
        role(certification.userid, certification.type == 1 ? PLAYER : COACH).status = state;
    }

    /** The count of applications waiting for the coach, kept as noCheck in the coach's growth data. */
    private void countForCoach(int coachId) {
        Coach coach = coaches.get(coachId);
        server.mine().growth(server.accounts().byId(coach.userid)).noCheck = waitingForCoach(coachId);
    }

    /** The user's player, null unless certified as one. */
    private synchronized Player player(int userid) {
        for (Player player : players.values()) {
            if (player.userid == userid) {
                return player;
            }
        }
        return null;
    }

    /** The user's coach, null unless certified as one. */
    private synchronized Coach coach(int userid) {
        for (Coach coach : coaches.values()) {
            if (coach.userid == userid) {
                return coach;
            }
        }
        return null;
    }

    /** Applications the coach has still to decide on: enrolments and point applications. */
    private synchronized int waitingForCoach(int coachId) {
        int count = 0;
        for (Lesson lesson : lessons.values()) {
            if (lesson.coachId == coachId) {
                count += waitingEnrolments(lesson) + waitingPoints(lesson);
            }
        }
        return count;
    }

    private synchronized Object certify(ApiRequest req) {
        Account user = req.needUser();
        int type = req.intParam("type", 0);
        if (type < 1 || type > 3) {
            throw new Fail("认证类型错误");
        }
        int role = type == 1 ? PLAYER : COACH;
        String name = req.need("name").trim();
        String phone = req.need("phone");
        if (!phone.matches("\\d{11}")) {
            throw new Fail("手机号格式不正确");
        }
        // an overseas coach (type 3) may hold another kind of identity document
        String idCard = req.need("idCard");
        if (type != 3 && !idCard.matches("\\d{17}[\\dXx]|\\d{15}")) {
            throw new Fail("身份证号格式不正确");
        }
        if (role == COACH) {
            req.need("age");
            req.need("address");
            req.need("department");
            req.need("certificatesUrl");
            if (type == 2) {
                req.need("idcardImgFront");
                req.need("idcardImgBack");
            }
        }
        int state = role(user.userid, role).status;
        if (state == PASSED) {
            throw new Fail("您已通过认证");
        }
        if (state == REVIEWING) {
            throw new Fail("认证正在审核中");
        }
        Certification certification = new Certification();
        certification.userid = user.userid;
        certification.type = type;
        certification.form = new JSONObject(true);
        certification.form.putAll(req.params);
        certification.form.put("name", name);
        certifications.computeIfAbsent(user.userid, k -> new LinkedHashMap<>()).put(role, certification);
        setState(certification, REVIEWING);
        return null;
    }

    /** The back office's decision on a user's waiting request for a role. */
    private synchronized Object review(ApiRequest req) {
        int userid = Integer.parseInt(req.need("userid"));
        int role = req.intParam("type", 0) == PLAYER ? PLAYER : COACH;
        Certification certification = certifications.getOrDefault(userid, new LinkedHashMap<>()).get(role);
        if (certification == null || certification.state != REVIEWING) {
            throw new Fail("没有待审核的认证");
        }
        if (!"1".equals(req.need("pass"))) {
            setState(certification, REFUSED);
            return null;
        }
        setState(certification, PASSED);
        JSONObject form = certification.form;
        if (role == PLAYER) {
            Player player = new Player();
            player.playerId = role(userid, PLAYER).id;
            player.userid = userid;
            player.name = form.getString("name");
            players.put(player.playerId, player);
        } else {
            Coach coach = new Coach();
            coach.userid = userid;
            coach.info.put("name", form.getString("name"));
            coach.info.put("sex", form.getString("sex"));
            coach.info.put("age", form.getIntValue("age"));
            coach.info.put("coachIdcard", form.getString("idCard"));
            coach.info.put("coachLevel", 0);
            coach.info.put("coachLevelName", certification.type == 2 ? "国内教练员" : "海外教练员");
            coach.info.put("zone", form.getString("address"));
            coach.info.put("coachCertificatesUrl", form.getString("certificatesUrl"));
            addCoach(coach);
        }
        return null;
    }

    private void addCoach(Coach coach) {
        coach.coachId = role(coach.userid, COACH).id;
        coach.info.put("coachId", coach.coachId);
        coaches.put(coach.coachId, coach);
    }

    // ---- the player's side ----

    /** Type 1: coaches the player is not enrolled with (by name when asked); type 2: the player's coaches. */
    private synchronized Object coaches(ApiRequest req) {
        int type = req.intParam("type", 1);
        Account user = req.user();
        Player player = type == 2 ? players.get(req.intParam("playerId", 0)) : user == null ? null : player(user.userid);
        String name = req.param("coachName", "");
        List<JSONObject> list = new ArrayList<>();
        for (Coach coach : coaches.values()) {
            boolean mine = player != null && isCoachOf(coach, player);
            if (type == 2 ? mine : !mine && coach.info.getString("name").contains(name)) {
                list.add(coach.info);
            }
        }
        return req.page(list);
    }

    private boolean isCoachOf(Coach coach, Player player) {
        for (Enrolment enrolment : enrolments) {
            if (enrolment.playerId == player.playerId && enrolment.status == AGREED
                    && lessons.get(enrolment.lessonId).coachId == coach.coachId) {
                return true;
            }
        }
        return false;
    }

    /** A coach's lessons, latest start first, each with the player's enrolment state. */
    private synchronized Object coachLessons(ApiRequest req) {
        int coachId = Integer.parseInt(req.need("coachId"));
        int playerId = req.intParam("playerId", 0);
        List<JSONObject> list = new ArrayList<>();
        for (Lesson lesson : lessons.values()) {
            if (lesson.coachId == coachId) {
                JSONObject json = lessonJson(lesson);
                Enrolment enrolment = enrolment(lesson.lessonId, playerId);
                json.put("lessonplayerStatus", enrolment == null ? NONE : enrolment.status);
                list.add(json);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("lessonStarttime"), a.getLongValue("lessonStarttime")));
        return req.page(list);
    }

    /** The lesson, the player's state on it and the days of applyTime's month the player applied for points. */
    private synchronized Object lessonDetail(ApiRequest req) {
        Lesson lesson = lesson(req);
        int playerId = req.intParam("playerId", 0);
        Enrolment enrolment = enrolment(lesson.lessonId, playerId);
        String month = req.param("applyTime", "");
        month = month.length() >= 7 ? month.substring(0, 7) : "";
        List<Long> days = new ArrayList<>();
        for (PointApplication application : points) {
            if (application.lessonId == lesson.lessonId && application.playerId == playerId
                    && day(application.day).startsWith(month)) {
                days.add(application.day);
            }
        }
        JSONObject detail = new JSONObject(true);
        detail.put("lesson", lessonJson(lesson));
        detail.put("playerLessonStatus", enrolment == null ? NONE : enrolment.status);
        detail.put("applyDateList", days);
        return detail;
    }

    private synchronized Object applyLesson(ApiRequest req) {
        Lesson lesson = lesson(req);
        Player player = ownPlayer(req);
        if (lesson.lessonEndtime < today()) {
            throw new Fail("课程已结束");
        }
        Enrolment enrolment = enrolment(lesson.lessonId, player.playerId);
        if (enrolment != null && enrolment.status == APPLIED) {
            throw new Fail("已申请，正在审核中");
        }
        if (enrolment != null && enrolment.status == AGREED) {
            throw new Fail("您已在该课程中");
        }
        if (enrolled(lesson) >= lesson.lessonStudentsnum) {
            throw new Fail("课程人数已满");
        }
        if (enrolment == null) {
            enrolment = new Enrolment();
            enrolment.lessonId = lesson.lessonId;
            enrolment.playerId = player.playerId;
            enrolments.add(enrolment);
        }
        enrolment.status = APPLIED;
        enrolment.applyTime = System.currentTimeMillis();
        countForCoach(lesson.coachId);
        return null;
    }

    /** Points for the days in applyTime ("yyyy-MM-dd,…"): all must be days of the lesson up to today, not yet applied for. */
    private synchronized Object applyPoints(ApiRequest req) {
        Lesson lesson = lesson(req);
        Player player = ownPlayer(req);
        Enrolment enrolment = enrolment(lesson.lessonId, player.playerId);
        if (enrolment == null || enrolment.status != AGREED) {
            throw new Fail("请先加入该课程");
        }
        TreeSet<Long> days = new TreeSet<>();
        for (String text : req.need("applyTime").split(",")) {
            long day = parseDay(text.trim());
            if (day < dayOf(lesson.lessonStarttime) || day > dayOf(lesson.lessonEndtime) || day > today()) {
                throw new Fail(text.trim() + " 不在可申请的课程日期内");
            }
            for (PointApplication application : points) {
                if (application.lessonId == lesson.lessonId && application.playerId == player.playerId
                        && application.day == day) {
                    throw new Fail(text.trim() + " 已申请过积分");
                }
            }
            days.add(day);
        }
        for (long day : days) {
            PointApplication application = new PointApplication();
            application.lessonId = lesson.lessonId;
            application.playerId = player.playerId;
            application.day = day;
            points.add(application);
        }
        countForCoach(lesson.coachId);
        return null;
    }

    // ---- the coach's side ----

    /** Type 1: the coach's lessons not yet over; type 2: the ended ones; each with its waiting counts. */
    private synchronized Object coachCourses(ApiRequest req) {
        int coachId = Integer.parseInt(req.need("coachId"));
        boolean ended = req.intParam("type", 1) == 2;
        List<JSONObject> list = new ArrayList<>();
        for (Lesson lesson : lessons.values()) {
            if (lesson.coachId == coachId && (lesson.lessonEndtime < today()) == ended) {
                JSONObject json = new JSONObject(true);
                json.put("lesson", lessonJson(lesson));
                json.put("applyLessonNoNum", waitingEnrolments(lesson));
                json.put("applyIntegrationNoNum", waitingPoints(lesson));
                list.add(0, json);
            }
        }
        return req.page(list);
    }

    /** Publishing a course: lessonStarttime and lessonEndtime are "yyyy-MM-dd", the end not before the start. */
    private synchronized Object publish(ApiRequest req) {
        Coach coach = ownCoach(req, Integer.parseInt(req.need("coachId")));
        Lesson lesson = new Lesson();
        lesson.coachId = coach.coachId;
        lesson.lessonName = req.need("lessonName").trim();
        lesson.lessonDescription = req.need("lessonDescription").trim();
        lesson.lessonStarttime = parseDay(req.need("lessonStarttime"));
        lesson.lessonEndtime = parseDay(req.need("lessonEndtime"));
        if (lesson.lessonEndtime < lesson.lessonStarttime) {
            throw new Fail("结束时间不能小于开始时间");
        }
        lesson.lessonNum = req.intParam("lessonNum", 0);
        lesson.lessonStudentsnum = req.intParam("lessonStudentsnum", 0);
        if (lesson.lessonNum < 1) {
            throw new Fail("课程次数不能小于1");
        }
        if (lesson.lessonStudentsnum < 1) {
            throw new Fail("课程人数不能小于1");
        }
        addLesson(lesson);
        return null;
    }

    private void addLesson(Lesson lesson) {
        lesson.lessonId = lessons.size() + 1;
        lessons.put(lesson.lessonId, lesson);
    }

    /** Type 1: the waiting applications, paged; type 2: the enrolled players (all, unless a page is asked). */
    private synchronized Object lessonPlayers(ApiRequest req) {
        Lesson lesson = lesson(req);
        int status = req.intParam("type", 1) == 2 ? AGREED : APPLIED;
        List<JSONObject> list = new ArrayList<>();
        for (Enrolment enrolment : enrolments) {
            if (enrolment.lessonId == lesson.lessonId && enrolment.status == status) {
                JSONObject json = new JSONObject(true);
                json.put("playerid", enrolment.playerId);
                json.put("playerName", players.get(enrolment.playerId).name);
                json.put("lessonplayerApplytime", enrolment.applyTime);
                list.add(json);
            }
        }
        return req.param("pageNum") == null ? list : req.page(list);
    }

    /** Agree (1) to or reject (2) waiting applications, or remove (3) enrolled players; the ids are player ids. */
    private synchronized Object updateLessonPlayers(ApiRequest req) {
        Lesson lesson = lesson(req);
        ownCoach(req, lesson.coachId);
        int status = req.intParam("lessonplayerStatus", 0);
        if (status < AGREED || status > REMOVED) {
            throw new Fail("操作类型错误");
        }
        List<Integer> ids = JSON.parseArray(req.need("lessonplayerIdList"), Integer.class);
        if (ids.isEmpty()) {
            throw new Fail("请选择人员");
        }
        List<Enrolment> chosen = new ArrayList<>();
        for (int id : ids) {
            Enrolment enrolment = enrolment(lesson.lessonId, id);
            if (enrolment == null || enrolment.status != (status == REMOVED ? AGREED : APPLIED)) {
                throw new Fail(status == REMOVED ? "该学员不在课程中" : "该申请已处理");
            }
            chosen.add(enrolment);
        }
        if (status == AGREED && enrolled(lesson) + chosen.size() > lesson.lessonStudentsnum) {
            throw new Fail("课程人数已满");
        }
        for (Enrolment enrolment : chosen) {
            enrolment.status = status;
        }
        countForCoach(lesson.coachId);
        return null;
    }

    /** The days of checkTime's month on which applications for points wait, in ms. */
    private synchronized Object pointDays(ApiRequest req) {
        Lesson lesson = lesson(req);
        String month = req.need("checkTime").substring(0, 7);
        TreeSet<Long> days = new TreeSet<>();
        for (PointApplication application : points) {
            if (application.lessonId == lesson.lessonId && !application.granted && day(application.day).startsWith(month)) {
                days.add(application.day);
            }
        }
        return new ArrayList<>(days);
    }

    /** The players waiting for points on checkApalyTime, paged. */
    private synchronized Object waitingPoints(ApiRequest req) {
        Lesson lesson = lesson(req);
        long day = parseDay(req.need("checkApalyTime"));
        List<JSONObject> list = new ArrayList<>();
        for (PointApplication application : points) {
            if (application.lessonId == lesson.lessonId && application.day == day && !application.granted) {
                JSONObject json = new JSONObject(true);
                json.put("playerid", application.playerId);
                json.put("playerName", players.get(application.playerId).name);
                json.put("addIntegration", 0);
                list.add(json);
            }
        }
        return req.page(list);
    }

    /** Grants the points of playAndIntegration ([{playerid, addIntegration}]) for checkApalyTime. */
    private synchronized Object grantPoints(ApiRequest req) {
        Lesson lesson = lesson(req);
        ownCoach(req, lesson.coachId);
        long day = parseDay(req.need("checkApalyTime"));
        JSONArray rows = JSON.parseArray(req.need("playAndIntegration"));
        List<PointApplication> chosen = new ArrayList<>();
        List<Integer> given = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            int playerId = row.getIntValue("playerid");
            int points = row.getIntValue("addIntegration");
            if (points < 0 || points > 100) {
                throw new Fail("只能输入0-100分数");
            }
            PointApplication application = waitingApplication(lesson.lessonId, playerId, day);
            if (application == null) {
                throw new Fail("没有待审核的积分申请");
            }
            chosen.add(application);
            given.add(points);
        }
        for (int i = 0; i < chosen.size(); i++) {
            PointApplication application = chosen.get(i);
            application.granted = true;
            application.points = given.get(i);
            role(players.get(application.playerId).userid, PLAYER).values += application.points;
        }
        countForCoach(lesson.coachId);
        return null;
    }

    private PointApplication waitingApplication(int lessonId, int playerId, long day) {
        for (PointApplication application : points) {
            if (application.lessonId == lessonId && application.playerId == playerId && application.day == day
                    && !application.granted) {
                return application;
            }
        }
        return null;
    }

    // ---- helpers ----

    private Lesson lesson(ApiRequest req) {
        Lesson lesson = lessons.get(Integer.parseInt(req.need("lessonId")));
        if (lesson == null) {
            throw new Fail("课程不存在");
        }
        return lesson;
    }

    /** The request's player: the logged-in user's, who must be certified and be the playerId sent. */
    private Player ownPlayer(ApiRequest req) {
        Player player = player(req.needUser().userid);
        if (player == null) {
            throw new Fail("请先认证运动员身份");
        }
        if (req.intParam("playerId", 0) != player.playerId) {
            throw new Fail("运动员信息不符");
        }
        return player;
    }

    /** The logged-in user's coach, who must be the coach given. */
    private Coach ownCoach(ApiRequest req, int coachId) {
        Coach coach = coach(req.needUser().userid);
        if (coach == null) {
            throw new Fail("请先认证教练员身份");
        }
        if (coach.coachId != coachId) {
            throw new Fail("无权操作该课程");
        }
        return coach;
    }

    private Enrolment enrolment(int lessonId, int playerId) {
        for (Enrolment enrolment : enrolments) {
            if (enrolment.lessonId == lessonId && enrolment.playerId == playerId) {
                return enrolment;
            }
        }
        return null;
    }

    private int enrolled(Lesson lesson) {
        return count(lesson, AGREED);
    }

    private int waitingEnrolments(Lesson lesson) {
        return count(lesson, APPLIED);
    }

    private int count(Lesson lesson, int status) {
        int count = 0;
        for (Enrolment enrolment : enrolments) {
            if (enrolment.lessonId == lesson.lessonId && enrolment.status == status) {
                count++;
            }
        }
        return count;
    }

    private int waitingPoints(Lesson lesson) {
        int count = 0;
        for (PointApplication application : points) {
            if (application.lessonId == lesson.lessonId && !application.granted) {
                count++;
            }
        }
        return count;
    }

    private static JSONObject lessonJson(Lesson lesson) {
        JSONObject json = new JSONObject(true);
        json.put("lessonId", lesson.lessonId);
        json.put("coachId", lesson.coachId);
        json.put("lessonName", lesson.lessonName);
        json.put("lessonDescription", lesson.lessonDescription);
        json.put("lessonStarttime", lesson.lessonStarttime);
        json.put("lessonEndtime", lesson.lessonEndtime);
        json.put("lessonNum", lesson.lessonNum);
        json.put("lessonStudentsnum", lesson.lessonStudentsnum);
        return json;
    }

    static long today() {
        return dayOf(System.currentTimeMillis());
    }

    /** The start of the day so many days from today (before it when negative). */
    static long today(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(today());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /** The start of the day the time falls on. */
    static long dayOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    static long parseDay(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            format.setLenient(false);
            return format.parse(text).getTime();
        } catch (ParseException e) {
            throw new Fail("日期格式错误: " + text);
        }
    }

    /** The coaches of coaches.json, each with an account, a passed certification and lessons. */
    private void seed() {
        JSONArray seeds = DataFiles.array("training", "coaches.json");
        for (int i = 0; i < seeds.size(); i++) {
            JSONObject seed = seeds.getJSONObject(i);
            Account account = server.accounts().add(seed.getString("phone"), seed.getString("password"));
            account.info.put("name", seed.getString("name"));
            account.info.put("sex", seed.getString("sex"));
            Certification certification = new Certification();
            certification.userid = account.userid;
            certification.type = 2;
            certification.form = new JSONObject(true);
            certifications.computeIfAbsent(account.userid, k -> new LinkedHashMap<>()).put(COACH, certification);
            setState(certification, PASSED);
            Coach coach = new Coach();
            coach.userid = account.userid;
            for (String key : new String[]{"name", "sex", "age", "coachIdcard", "coachLevel", "coachLevelName",
                    "zone", "coachCertificatesUrl"}) {
                coach.info.put(key, seed.get(key));
            }
            addCoach(coach);
            JSONArray seedLessons = seed.getJSONArray("lessons");
            for (int j = 0; j < seedLessons.size(); j++) {
                JSONObject seedLesson = seedLessons.getJSONObject(j);
                Lesson lesson = new Lesson();
                lesson.coachId = coach.coachId;
                lesson.lessonName = seedLesson.getString("lessonName");
                lesson.lessonDescription = seedLesson.getString("lessonDescription");
                lesson.lessonStarttime = today(-seedLesson.getIntValue("startDaysAgo"));
                lesson.lessonEndtime = today(seedLesson.getIntValue("endDaysAhead"));
                lesson.lessonNum = seedLesson.getIntValue("lessonNum");
                lesson.lessonStudentsnum = seedLesson.getIntValue("lessonStudentsnum");
                addLesson(lesson);
            }
        }
    }
}
