package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the local stand-in for the app's backend: the main shell: the update check and search (/handball_api/login/checkVersion.do, /handball_api/news/findByTitleGetaffiche.do).
 * checkVersion answers the newest release of stubs/data/main/version.json (number: its
 * versionCode, which the app compares with its own; isupdate 1 forced, 2 optional; download: the
 * package, a file under stubs/data/files/). The search looks for the word in the titles of the
 * news and the announcements of stubs/data/news/ (the news module's data; advert rows are not
 * news) and answers one page of each kind.
 */
public class MainApi {

    public void register(ApiServer server) {
        server.route("/handball_api/login/checkVersion.do", req -> DataFiles.object("main", "version.json"));
        server.route("/handball_api/news/findByTitleGetaffiche.do", req -> {
            String word = req.need("title").trim();
            if (word.isEmpty()) {
                throw new Fail("请输入搜索内容");
            }
            List<Object> news = new ArrayList<>();
            for (Object o : DataFiles.array("news", "news.json")) {
                JSONObject row = (JSONObject) o;
                if (row.getIntValue("newType") != 4 && row.getString("newTitle").contains(word)) {
                    news.add(row);
                }
            }
            List<Object> announcements = new ArrayList<>();
            for (Object o : DataFiles.array("news", "announcements.json")) {
                if (((JSONObject) o).getString("title").contains(word)) {
                    announcements.add(o);
                }
            }
            return new JSONObject(true).fluentPut("afficheList", req.page(announcements))
                    .fluentPut("informationList", req.page(news));
        });
    }
}
