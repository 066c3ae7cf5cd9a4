package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the local stand-in for the app's backend: the national teams and their news (/handball_api/nationteam/…).
 * From stubs/data/national/: classes.json (the team classes in tab order; classify 1 senior,
 * 2 youth, 3 junior), news.json (keyed by nncId) and players.json (the rosters, keyed by
 * classify and gender: 1 men, 0 women).
 */
public class NationalApi {

    /** How many news items a team's home page carries; the rest are paged. */
    static final int HOME_NEWS = 3;

    private final List<JSONObject> classes = DataFiles.list("national", "classes.json", JSONObject.class);
    private final List<JSONObject> news = DataFiles.list("national", "news.json", JSONObject.class);
    private final List<JSONObject> players = DataFiles.list("national", "players.json", JSONObject.class);

    public void register(ApiServer server) {
        server.route("/handball_api/nationteam/nteamNclassList.do", req -> classes);
        server.route("/handball_api/nationteam/nteamNclass/home.do", req -> {
            JSONObject team = team(req);
            List<JSONObject> latest = newsOf(team.getIntValue("nncId"));
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("nteamNclass", team);
            home.put("newsList", latest.subList(0, Math.min(HOME_NEWS, latest.size())));
            return home;
        });
        // types 0 (all kinds) is the only kind the app asks for.
        server.route("/handball_api/nationteam/newsList.do",
                req -> req.page(newsOf(team(req).getIntValue("nncId"))));
        // The men's (gender 1) or women's (gender 0) roster of the class in tab position
        // classify, for the H5 roster page (name-list.html).
        server.route("/handball_api/nationteam/nteamPlayerList.do", req -> {
            int classify = Integer.parseInt(req.need("classify"));
            int gender = Integer.parseInt(req.need("gender"));
            JSONObject team = null;
            for (JSONObject c : classes) {
                if (c.getIntValue("classify") == classify) {
                    team = c;
                }
            }
            if (team == null || (gender != 0 && gender != 1)) {
                throw new Fail("国家队不存在");
            }
            List<JSONObject> roster = new ArrayList<>();
            for (JSONObject player : players) {
                if (player.getIntValue("classify") == classify && player.getIntValue("gender") == gender) {
                    roster.add(player);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("teamName", (gender == 1 ? "男子" : "女子") + team.getString("nncName"));
            answer.put("players", roster);
            return answer;
        });
    }

    /** The class that nncId names; fails when there is none. */
    private JSONObject team(ApiRequest req) {
        int nncId = Integer.parseInt(req.need("nncId"));
        for (JSONObject c : classes) {
            if (c.getIntValue("nncId") == nncId) {
                return c;
            }
        }
        throw new Fail("国家队不存在");
    }

    /** The class's news, newest first. */
    private List<JSONObject> newsOf(int nncId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : news) {
            if (item.getIntValue("nncId") == nncId) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("issueTime")).reversed());
        return found;
    }
}
