package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the local stand-in for the app's backend: the youth departments and their pages (/handball_api/teenager/…).
 * From stubs/data/teens/: departments.json (depttId = level: 5 university, 4 high school,
 * 3 middle school, 2 primary school; isOn 0 = not shown), recruits.json, coaches.json,
 * demeanors.json (photos) and news.json, each row keyed by deptId.
 */
public class TeensApi {

    /** How many photos and news items a department's home page carries; the rest are paged. */
    static final int HOME_DEMEANORS = 6;
    static final int HOME_NEWS = 3;

    private final List<JSONObject> departments = DataFiles.list("teens", "departments.json", JSONObject.class);
    private final List<JSONObject> recruits = DataFiles.list("teens", "recruits.json", JSONObject.class);
    private final List<JSONObject> coaches = DataFiles.list("teens", "coaches.json", JSONObject.class);
    private final List<JSONObject> demeanors = DataFiles.list("teens", "demeanors.json", JSONObject.class);
    private final List<JSONObject> news = DataFiles.list("teens", "news.json", JSONObject.class);

    public void register(ApiServer server) {
        server.route("/handball_api/teenager/departmentList.do", req -> {
            int level = Integer.parseInt(req.need("depttId"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject dept : departments) {
                if (dept.getIntValue("depttId") == level && dept.getIntValue("isOn") == 1) {
                    found.add(dept);
                }
            }
            return req.page(found);
        });
        // The page of one department: all its coaches, its first photos and latest news.
        server.route("/handball_api/teenager/department/home.do", req -> {
            JSONObject dept = department(req);
            int deptId = dept.getIntValue("deptId");
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("department", dept);
            List<JSONObject> recruit = of(recruits, deptId);
            home.put("deptRecruit", recruit.isEmpty() ? null : recruit.get(0));
            home.put("deptCoaches", of(coaches, deptId));
            List<JSONObject> photos = of(demeanors, deptId);
            home.put("deptDemeanors", photos.subList(0, Math.min(HOME_DEMEANORS, photos.size())));
            List<JSONObject> latest = newsOf(deptId);
            home.put("newsList", latest.subList(0, Math.min(HOME_NEWS, latest.size())));
            return home;
        });
        server.route("/handball_api/teenager/department/queryDemeanor.do",
                req -> req.page(of(demeanors, department(req).getIntValue("deptId"))));
        server.route("/handball_api/teenager/newsList.do",
                req -> req.page(newsOf(department(req).getIntValue("deptId"))));
        // One coach with the name of the department, for the H5 coach page (coach-detail.html).
        server.route("/handball_api/teenager/department/coach.do", req -> {
            int goId = Integer.parseInt(req.need("goId"));
            for (JSONObject coach : coaches) {
                if (coach.getIntValue("goId") == goId) {
                    JSONObject answer = new JSONObject(new LinkedHashMap<>(coach));
                    answer.put("deptName", byId(coach.getIntValue("deptId")).getString("deptName"));
                    return answer;
                }
            }
            throw new Fail("教练不存在");
        });
    }

    /** The shown department that deptId names; fails when there is none. */
    private JSONObject department(ApiRequest req) {
        JSONObject dept = byId(Integer.parseInt(req.need("deptId")));
        if (dept == null || dept.getIntValue("isOn") != 1) {
            throw new Fail("学校不存在");
        }
        return dept;
    }

    private JSONObject byId(int deptId) {
        for (JSONObject dept : departments) {
            if (dept.getIntValue("deptId") == deptId) {
                return dept;
            }
        }
        return null;
    }

    private static List<JSONObject> of(List<JSONObject> rows, int deptId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if (row.getIntValue("deptId") == deptId) {
                found.add(row);
            }
        }
        return found;
    }

    /** The department's news, newest first. */
    private List<JSONObject> newsOf(int deptId) {
        List<JSONObject> found = of(news, deptId);
        found.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("issueTime")).reversed());
        return found;
    }
}
