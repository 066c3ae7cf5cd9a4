package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Part of the local stand-in for the app's backend: news: channels, the front page, news lists, galleries, announcements, news detail and comments (/handball_api/news/…, /handball_api/announcement/…).
 * Its routes are added in register. Content comes from stubs/data/news/: channels.json
 * (the channel tabs), news.json (every channel's news, each row with its channel's ncid, newest
 * first), home.json (the front page's banners, top news and hot matches) and announcements.json
 * (newest first). The pages banners and announcements link to, their pictures and attachments are
 * files under stubs/data/files/news/.
 */
public class NewsApi {

    /** How many announcements the front page's strip shows. */
    private static final int HOME_ANNOUNCEMENTS = 3;

    public void register(ApiServer server) {
        server.route("/handball_api/news/getHomeClass.do", req -> DataFiles.array("news", "channels.json"));
        server.route("/handball_api/news/getHomeData.do", req -> homeData());
        server.route("/handball_api/news/getNewsList.do", req -> {
            int ncid = Integer.parseInt(req.need("ncid"));
            List<Object> channel = new ArrayList<>();
            for (Object row : DataFiles.array("news", "news.json")) {
                if (((JSONObject) row).getIntValue("ncid") == ncid) {
                    channel.add(row);
                }
            }
            return req.page(channel);
        });
        server.route("/handball_api/announcement/getAnnouncementList.do",
                req -> req.page(DataFiles.array("news", "announcements.json")));
    }

    /**
     * The front page. Its hot matches are today's: the data file gives their times of day, and
     * each one carries the number of them (TeamFightNum, which the remind bar shows).
     */
    private JSONObject homeData() {
        JSONObject home = DataFiles.object("news", "home.json");
        JSONArray matches = home.getJSONArray("matchList");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Object row : matches) {
            JSONObject match = (JSONObject) row;
            match.put("MTime", today + match.getString("MTime").substring(10));
            match.put("TeamFightNum", matches.size());
        }
        JSONArray announcements = DataFiles.array("news", "announcements.json");
        home.put("announcement", new JSONArray(announcements.subList(0, Math.min(HOME_ANNOUNCEMENTS, announcements.size()))));
        return home;
    }
}
