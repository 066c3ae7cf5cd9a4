package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the local stand-in for the app's backend: matches: competitions, schedules, hot and followed matches, follow, live rooms, replays (/handball_api_game/Game/…, /handball_api_game/Game2/…).
 * Data: stubs/data/match/games.json (competitions), teamfights.json (matches), collections.json
 * (a finished match's clips by TeamFightID); the news the replay page finds by team name are the
 * news module's (stubs/data/news/news.json). Dates in the data are days from today (BeginDay/EndDay, Day + Time), so the current
 * season always runs around the day of the run, or dates of past seasons whose year is written
 * {Y-n} (n years before this one, also in names: "{Y-2}年…").
 * Keys are PascalCase, as the app's match entities read them; times go out as yyyy-MM-dd HH:mm:ss.
 * Schedules and the hot list page by day: flag 1 asks for the days before date, 0 for the days
 * after it (an empty date means from today on whatever the flag, or, when nothing is ahead, the
 * latest days); a page is whole days, at least PAGE_ROWS matches where there are that many.
 * Follows (reservations) are kept per user.
 */
public class MatchApi {

    static final int PAGE_ROWS = 10;
    private static final String GAME = "/handball_api_game/Game/";
    private static final String GAME2 = "/handball_api_game/Game2/";
    private static final Pattern YEAR = Pattern.compile("\\{Y-(\\d+)\\}");

    private final List<JSONObject> games = new ArrayList<>();
    private final Map<Integer, JSONObject> gamesById = new HashMap<>();
    /** All matches, in time order. */
    private final List<JSONObject> fights = new ArrayList<>();
    private final Map<Integer, JSONObject> fightsById = new HashMap<>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();

    public void register(ApiServer server) {
        load();
        server.route(GAME2 + "getGameYear", req -> years());
        server.route(GAME2 + "getGameList", req -> gamesOfYear(Integer.parseInt(req.need("year").trim())));
        server.route(GAME + "getGameList", req -> gamesByCode());
        server.route(GAME + "getMoreGameList", req -> gamesOfMonth(req.need("codeid"),
                Integer.parseInt(req.need("year").trim()), Integer.parseInt(req.need("month").trim())));
        server.route(GAME + "getTeamFightList", req -> {
            int gameId = Integer.parseInt(req.need("gameid").trim());
            List<JSONObject> ofGame = new ArrayList<>();
            for (JSONObject fight : fights) {
                if (fight.getIntValue("GameID") == gameId) {
                    ofGame.add(fight);
                }
            }
            return rows(byDays(ofGame, req.intParam("flag", 0), req.param("date", "")), req.user());
        });
        server.route(GAME + "getHotTeamFightList", req -> {
            List<JSONObject> hot = new ArrayList<>();
            for (JSONObject fight : fights) {
                if (fight.getIntValue("IsHot") == 1) {
                    hot.add(fight);
                }
            }
            return rows(byDays(hot, req.intParam("flag", 0), req.param("date", "")), req.user());
        });
        server.route(GAME + "getFollowTeamFightList", req -> {
            Account user = req.needUser();
            List<JSONObject> followed = new ArrayList<>();
            for (JSONObject fight : fights) {
                if (followsOf(user).contains(fight.getIntValue("TeamFightID"))) {
                    followed.add(fight);
                }
            }
            return rows(req.page(followed), user);
        });
        server.route(GAME + "followTeamFight", req -> {
            Account user = req.needUser();
            JSONObject fight = fight(req.need("teamfightid"));
            Set<Integer> followed = followsOf(user);
            Integer id = fight.getInteger("TeamFightID");
            if (followed.remove(id)) {
                return Reply.ok("取消成功", false);
            }
            followed.add(id);
            return Reply.ok("预约成功", true);
        });
        server.route(GAME + "getTeamFight", req -> row(fight(req.need("teamfightid")), req.user()));
        server.route(GAME + "getGameCollectionList", req -> {
            JSONObject fight = fight(req.need("teamfightid"));
            JSONArray clips = DataFiles.object("match", "collections.json").getJSONArray(fight.getString("TeamFightID"));
            return clips != null ? clips : new JSONArray();
        });
        server.route("/handball_api/news/findByTitleGetNews.do", req -> newsByTeams(req.param("title", "")));
    }

    private void load() {
        LocalDate today = LocalDate.now();
        for (Object o : DataFiles.array("match", "games.json")) {
            JSONObject game = years((JSONObject) o, today.getYear());
            if (game.containsKey("BeginDay")) {
                game.put("BeginTime", today.plusDays(game.getIntValue("BeginDay")) + " 09:00:00");
                game.put("EndTime", today.plusDays(game.getIntValue("EndDay")) + " 18:00:00");
                game.remove("BeginDay");
                game.remove("EndDay");
            }
            games.add(game);
            gamesById.put(game.getInteger("GameID"), game);
        }
        games.sort(Comparator.comparing((JSONObject g) -> g.getString("BeginTime")).reversed());
        for (Object o : DataFiles.array("match", "teamfights.json")) {
            JSONObject fight = years((JSONObject) o, today.getYear());
            if (fight.containsKey("Day")) {
                fight.put("MTime", today.plusDays(fight.getIntValue("Day")) + " " + fight.getString("Time"));
                fight.remove("Day");
                fight.remove("Time");
            }
            fight.put("GameName", gamesById.get(fight.getInteger("GameID")).getString("GameName"));
            fights.add(fight);
            fightsById.put(fight.getInteger("TeamFightID"), fight);
        }
        fights.sort(Comparator.comparing((JSONObject f) -> f.getString("MTime")));
    }

    /** The entry with each {Y-n} in its texts made the year n years before thisYear. */
    private static JSONObject years(JSONObject entry, int thisYear) {
        for (Map.Entry<String, Object> field : entry.entrySet()) {
            if (field.getValue() instanceof String) {
                Matcher m = YEAR.matcher((String) field.getValue());
                StringBuffer text = new StringBuffer();
                while (m.find()) {
                    m.appendReplacement(text, String.valueOf(thisYear - Integer.parseInt(m.group(1))));
                }
                m.appendTail(text);
                field.setValue(text.toString());
            }
        }
        return entry;
    }

    /** The years competitions began in, the latest first. */
    private List<Integer> years() {
        Set<Integer> years = new LinkedHashSet<>();
        for (JSONObject game : games) {
            years.add(Integer.parseInt(game.getString("BeginTime").substring(0, 4)));
        }
        List<Integer> list = new ArrayList<>(years);
        list.sort(Comparator.reverseOrder());
        return list;
    }

    private List<JSONObject> gamesOfYear(int year) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject game : games) {
            if (game.getString("BeginTime").startsWith(year + "-")) {
                list.add(game);
            }
        }
        return list;
    }

    /** The competitions grouped by their code (the series they belong to), each series' latest first. */
    private List<JSONObject> gamesByCode() {
        Map<String, JSONObject> series = new TreeMap<>();
        for (JSONObject game : games) {
            JSONObject entry = series.get(game.getString("CodeID"));
            if (entry == null) {
                entry = new JSONObject(true);
                entry.put("CodeID", game.getString("CodeID"));
                entry.put("CodeName_CHN", game.getString("CodeName_CHN"));
                entry.put("Games", new JSONArray());
                series.put(game.getString("CodeID"), entry);
            }
            entry.getJSONArray("Games").add(game);
            entry.put("count", entry.getJSONArray("Games").size());
        }
        return new ArrayList<>(series.values());
    }

    /** The competitions of one series that run during the given month. */
    private List<JSONObject> gamesOfMonth(String codeId, int year, int month) {
        YearMonth asked = YearMonth.of(year, month);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject game : games) {
            YearMonth begin = YearMonth.parse(game.getString("BeginTime").substring(0, 7));
            YearMonth end = YearMonth.parse(game.getString("EndTime").substring(0, 7));
            if (codeId.equals(game.getString("CodeID")) && !asked.isBefore(begin) && !asked.isAfter(end)) {
                list.add(game);
            }
        }
        return list;
    }

    /**
     * One page of matches (in time order) by the date cursor: flag 1 the days before date, the
     * latest first taken; flag 0 the days after it. An empty date (a first load or a refresh)
     * gives the days from today on, whatever the flag; when nothing is from today on, the latest
     * days.
     */
    static List<JSONObject> byDays(List<JSONObject> fights, int flag, String date) {
        TreeMap<String, List<JSONObject>> days = new TreeMap<>();
        for (JSONObject fight : fights) {
            days.computeIfAbsent(fight.getString("MTime").substring(0, 10), d -> new ArrayList<>()).add(fight);
        }
        String today = LocalDate.now().toString();
        Map<String, List<JSONObject>> wanted;
        if (date.isEmpty()) {
            wanted = days.tailMap(today, true);
            if (wanted.isEmpty()) {
                wanted = days.descendingMap();
            }
        } else {
            wanted = flag == 1 ? days.headMap(date, false).descendingMap() : days.tailMap(date, false);
        }
        TreeMap<String, List<JSONObject>> page = new TreeMap<>();
        int rows = 0;
        for (Map.Entry<String, List<JSONObject>> day : wanted.entrySet()) {
            if (rows >= PAGE_ROWS) {
                break;
            }
            page.put(day.getKey(), day.getValue());
            rows += day.getValue().size();
        }
        List<JSONObject> list = new ArrayList<>();
        for (List<JSONObject> day : page.values()) {
            list.addAll(day);
        }
        return list;
    }

    private JSONObject fight(String teamFightId) {
        JSONObject fight = fightsById.get(Integer.parseInt(teamFightId.trim()));
        if (fight == null) {
            throw new Fail("比赛不存在");
        }
        return fight;
    }

    private Set<Integer> followsOf(Account user) {
        return follows.computeIfAbsent(user.userid, id -> new LinkedHashSet<>());
    }

    /** A match as the app reads it, with IsFollow for the asking user (0 when logged out). */
    private JSONObject row(JSONObject fight, Account user) {
        JSONObject row = new JSONObject(new LinkedHashMap<>(fight));
        row.remove("IsHot");
        row.put("IsFollow", user != null && followsOf(user).contains(fight.getInteger("TeamFightID")) ? 1 : 0);
        return row;
    }

    private List<JSONObject> rows(List<JSONObject> fights, Account user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject fight : fights) {
            list.add(row(fight, user));
        }
        return list;
    }

    /**
     * The news whose title names one of the comma-separated teams, the latest first.
     */
    private List<JSONObject> newsByTeams(String title) {
        List<String> names = new ArrayList<>();
        for (String name : title.split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object o : DataFiles.array("news", "news.json")) {
            JSONObject news = (JSONObject) o;
            for (String name : names) {
                if (news.getString("newTitle").contains(name)) {
                    found.add(news);
                    break;
                }
            }
        }
        found.sort(Comparator.comparing((JSONObject n) -> n.getLongValue("issueTime")).reversed());
        return found;
    }
}
