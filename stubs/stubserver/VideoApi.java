package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the local stand-in for the app's backend: videos: categories and video lists (/handball_api/video/…).
 * Categories with their second-level categories from stubs/data/video/classify.json, videos (news
 * items of newType 0 with their cfId and csId) from videos.json.
 */
public class VideoApi {

    private final JSONArray classify = DataFiles.array("video", "classify.json");
    private final List<JSONObject> videos = DataFiles.list("video", "videos.json", JSONObject.class);

    public void register(ApiServer server) {
        server.route("/handball_api/video/selectAllClassify.do", req -> classify);
        // The videos of a category, newest first; csId 0 (or none) = all its second-level
        // categories, any other csId must be one of them.
        server.route("/handball_api/video/selectVideos.do", req -> {
            int cfId = Integer.parseInt(req.need("cfId"));
            int csId = req.intParam("csId", 0);
            JSONObject category = category(cfId);
            if (category == null) {
                throw new Fail("视频分类不存在");
            }
            if (csId != 0 && !hasSecond(category, csId)) {
                throw new Fail("二级分类不存在");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject video : videos) {
                if (video.getIntValue("cfId") == cfId && (csId == 0 || video.getIntValue("csId") == csId)) {
                    found.add(video);
                }
            }
            found.sort(Comparator.comparingLong((JSONObject v) -> v.getLongValue("issueTime")).reversed());
            return req.page(found);
        });
    }

    private JSONObject category(int cfId) {
        for (int i = 0; i < classify.size(); i++) {
            if (classify.getJSONObject(i).getIntValue("cfId") == cfId) {
                return classify.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean hasSecond(JSONObject category, int csId) {
        JSONArray seconds = category.getJSONArray("classifySeconds");
        for (int i = 0; i < seconds.size(); i++) {
            if (seconds.getJSONObject(i).getIntValue("csId") == csId) {
                return true;
            }
        }
        return false;
    }
}
