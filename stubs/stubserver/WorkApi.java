package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the local stand-in for the app's backend: the department workspace: departments,
 * notices, the discussion board, the net disk (/handball_api/postInfo/…, /handball_api/notice/…,
 * /handball_api/skydrive/…).
 *
 * Departments (with their members' phones), notices, net-disk files and the first posts come
 * from stubs/data/work/; the files they name are served from stubs/data/files/. Posts, comments,
 * replies and likes are kept in memory: a like counts once per user (thumbType 1 post, 2
 * comment, 3 reply), a post is deleted only by its author, a comment by its author or the
 * post's, a reply by its author or the comment's. Lists come newest first, paged.
 */
public class WorkApi {

    private static final String MODULE = "work";

    private final JSONArray departments = DataFiles.array(MODULE, "departments.json");
    private final List<JSONObject> notices = sorted(DataFiles.list(MODULE, "notices.json", JSONObject.class), "publishTime");
    private final List<JSONObject> files = sorted(DataFiles.list(MODULE, "wangpan.json", JSONObject.class), "publishTime");
    private final List<JSONObject> posts = sorted(DataFiles.list(MODULE, "posts.json", JSONObject.class), "posttime");
    private final List<JSONObject> comments = new ArrayList<>();
    private final List<JSONObject> replies = new ArrayList<>();
    /** "type:id" to the ids of the users who liked it. */
    private final Map<String, Set<Integer>> thumbs = new HashMap<>();
    private int nextPostId = 1000;
    private int nextCommentId = 1;
    private int nextReplyId = 1;

    public void register(ApiServer server) {
        // data: the user's department {deptId, deptName, deptBg, list[{omName}]}
        server.route("/handball_api/login/selectDeptment.do", req -> department(req.needUser()));

        server.route("/handball_api/notice/getNotice.do", req -> {
            String deptId = req.need("deptId");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject notice : notices) {
                if (deptId.equals(notice.getString("deptId"))) {
                    found.add(notice);
                }
            }
            return req.page(found);
        });

        // type 0 is every kind: 1 documents, 2 pictures, 3 videos, 4 others
        server.route("/handball_api/skydrive/getWangPan.do", req -> {
            String deptid = req.need("deptid");
            int type = req.intParam("type", 0);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject file : files) {
                if (deptid.equals(file.getString("deptid")) && (type == 0 || type == file.getIntValue("type"))) {
                    found.add(file);
                }
            }
            return req.page(found);
        });

        server.route("/handball_api/postInfo/getPostInfo.do", req -> posts(req.need("deptid"), req));
        server.route("/handball_api/postInfo/getPostInfoDetails.do", req -> postDetails(req));
        server.route("/handball_api/postInfo/addPostInfo.do", req -> addPost(req));
        server.route("/handball_api/postInfo/deletePostInfo.do", req -> deletePost(req));
        server.route("/handball_api/postComment/getPostCommentDetails.do", req -> commentDetails(req));
        server.route("/handball_api/postComment/addPostComment.do", req -> addComment(req));
        server.route("/handball_api/postComment/delPostComments.do", req -> deleteComment(req));
        server.route("/handball_api/postReplys/addPostReplys.do", req -> addReply(req));
        server.route("/handball_api/postReplys/delPostReplys.do", req -> deleteReply(req));
        server.route("/handball_api/postThums/addThumbs.do", req -> thumb(req, true));
        server.route("/handball_api/postThums/deleteThumbs.do", req -> thumb(req, false));
    }

    private JSONObject department(Account user) {
        for (int i = 0; i < departments.size(); i++) {
            JSONObject dept = departments.getJSONObject(i);
            if (dept.getJSONArray("members").contains(user.phone)) {
                JSONObject answer = new JSONObject(true);
                answer.put("deptId", dept.getString("deptId"));
                answer.put("deptName", dept.getString("deptName"));
                answer.put("deptBg", dept.getString("deptBg"));
                JSONArray list = new JSONArray();
                for (Object name : dept.getJSONArray("modules")) {
                    JSONObject module = new JSONObject(true);
                    module.put("omName", name);
                    list.add(module);
                }
                answer.put("list", list);
                return answer;
            }
        }
        throw new Fail("您还未加入任何部门");
    }

    private synchronized List<JSONObject> posts(String deptid, ApiRequest req) {
        Account user = req.user();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : posts) {
            if (deptid.equals(post.getString("deptId"))) {
                found.add(postView(post, user));
            }
        }
        return req.page(found);
    }

    private synchronized JSONObject postDetails(ApiRequest req) {
        JSONObject post = find(posts, "postid", req.need("postid"), "该讨论已删除");
        Account user = req.user();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject comment : comments) {
            if (comment.getIntValue("postid") == post.getIntValue("postid")) {
                found.add(commentView(comment, user));
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("postInfo", postView(post, user));
        answer.put("postComments", req.page(found));
        return answer;
    }

    private synchronized JSONObject commentDetails(ApiRequest req) {
        JSONObject comment = find(comments, "commentid", req.need("commentid"), "该评论已删除");
        Account user = req.user();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject reply : replies) {
            if (reply.getIntValue("commentid") == comment.getIntValue("commentid")) {
                JSONObject view = likeView(reply, "3:" + reply.getIntValue("replyid"), user);
                view.put("replyPic", reply.getJSONArray("replyPic").toJSONString());
                found.add(view);
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("postComments", commentView(comment, user));
        answer.put("postReplys", req.page(found));
        return answer;
    }

    private synchronized Reply addPost(ApiRequest req) {
        Account user = req.needUser();
        String deptid = req.need("deptid");
        if (!isMember(user, deptid)) {
            throw new Fail("只有本部门成员才能发表讨论");
        }
        String title = req.param("posttitle", "").trim();
        if (title.isEmpty()) {
            throw new Fail("讨论标题不能为空");
        }
        if (title.length() > 50) {
            throw new Fail("讨论标题不能多于50字符");
        }
        int linkType = req.intParam("linkType", 0);
        JSONArray pics = pictures(req.param("postpicUrl"));
        String content = text(req.param("postcontent"), linkType == 0 || pics.isEmpty());
        String videourl = req.param("videourl", "");
        if (linkType == 1 && (pics.isEmpty() || pics.size() > 9)) {
            throw new Fail("图片为1到9张");
        }
        if (linkType == 2 && (videourl.isEmpty() || pics.size() != 1)) {
            throw new Fail("视频需带一张封面");
        }
        JSONObject post = new JSONObject(true);
        post.put("postid", nextPostId++);
        post.put("deptId", deptid);
        author(post, user);
        post.put("posttitle", title);
        post.put("postcontent", content);
        post.put("postpicUrl", linkType == 0 ? new JSONArray() : pics);
        post.put("linkType", linkType);
        post.put("videourl", linkType == 2 ? videourl : "");
        post.put("widthSize", req.intParam("widthSize", 0));
        post.put("heightSize", req.intParam("heightSize", 0));
        post.put("posttime", System.currentTimeMillis());
        posts.add(0, post);
        return Reply.ok("发表成功", post.getString("postid"));
    }

    private synchronized Reply deletePost(ApiRequest req) {
        Account user = req.needUser();
        JSONObject post = find(posts, "postid", req.need("postid"), "该讨论已删除");
        if (post.getIntValue("userid") != user.userid) {
            throw new Fail("只能删除自己发表的讨论");
        }
        posts.remove(post);
        for (JSONObject comment : new ArrayList<>(comments)) {
            if (comment.getIntValue("postid") == post.getIntValue("postid")) {
                removeComment(comment);
            }
        }
        thumbs.remove("1:" + post.getIntValue("postid"));
        return Reply.ok("删除成功", null);
    }

    private synchronized Reply addComment(ApiRequest req) {
        Account user = req.needUser();
        JSONObject post = find(posts, "postid", req.need("postid"), "该讨论已删除");
        JSONArray pics = pictures(req.param("commentPic"));
        JSONObject comment = new JSONObject(true);
        comment.put("commentid", nextCommentId++);
        comment.put("postid", post.getIntValue("postid"));
        comment.put("commenterid", user.userid);
        author(comment, user);
        comment.put("comments", text(req.param("comments"), pics.isEmpty()));
        comment.put("commentPic", pics);
        comment.put("replyTime", System.currentTimeMillis());
        comments.add(0, comment);
        return Reply.ok("发表成功", comment.getString("commentid"));
    }

    private synchronized Reply deleteComment(ApiRequest req) {
        Account user = req.needUser();
        JSONObject comment = find(comments, "commentid", req.need("commentid"), "该评论已删除");
        JSONObject post = find(posts, "postid", comment.getString("postid"), "该讨论已删除");
        if (comment.getIntValue("userid") != user.userid && post.getIntValue("userid") != user.userid) {
            throw new Fail("只能删除自己的评论或自己讨论下的评论");
        }
        removeComment(comment);
        return Reply.ok("删除成功", null);
    }

    private synchronized Reply addReply(ApiRequest req) {
        Account user = req.needUser();
        JSONObject comment = find(comments, "commentid", req.need("commentid"), "该评论已删除");
        JSONArray pics = pictures(req.param("replyPic"));
        JSONObject reply = new JSONObject(true);
        reply.put("replyid", nextReplyId++);
        reply.put("commentid", comment.getIntValue("commentid"));
        reply.put("postid", comment.getIntValue("postid"));
        reply.put("replyUserid", user.userid);
        author(reply, user);
        reply.put("replyBody", text(req.param("replyBody"), pics.isEmpty()));
        reply.put("replyPic", pics);
        reply.put("replyType", 0);
        reply.put("replyTime", System.currentTimeMillis());
        replies.add(0, reply);
        return Reply.ok("发表成功", reply.getString("replyid"));
    }

    private synchronized Reply deleteReply(ApiRequest req) {
        Account user = req.needUser();
        JSONObject reply = find(replies, "replyid", req.need("replyid"), "该回复已删除");
        JSONObject comment = find(comments, "commentid", reply.getString("commentid"), "该评论已删除");
        if (reply.getIntValue("userid") != user.userid && comment.getIntValue("userid") != user.userid) {
            throw new Fail("只能删除自己的回复或自己评论下的回复");
        }
        replies.remove(reply);
        thumbs.remove("3:" + reply.getIntValue("replyid"));
        return Reply.ok("删除成功", null);
    }

    private synchronized Reply thumb(ApiRequest req, boolean like) {
        Account user = req.needUser();
        String type = req.need("thumbType");
        String id = req.need("thumbedid");
        if ("1".equals(type)) {
            find(posts, "postid", id, "该讨论已删除");
        } else if ("2".equals(type)) {
            find(comments, "commentid", id, "该评论已删除");
        } else if ("3".equals(type)) {
            find(replies, "replyid", id, "该回复已删除");
        } else {
            throw new Fail("thumbType 只能是 1、2、3");
        }
        Set<Integer> users = thumbs.computeIfAbsent(type + ":" + id, key -> new HashSet<>());
        if (like && !users.add(user.userid)) {
            throw new Fail("您已经点过赞了");
        }
        if (!like && !users.remove(user.userid)) {
            throw new Fail("您还没有点赞");
        }
        return Reply.ok(like ? "点赞成功" : "已取消点赞", String.valueOf(users.size()));
    }

    private boolean isMember(Account user, String deptId) {
        for (int i = 0; i < departments.size(); i++) {
            JSONObject dept = departments.getJSONObject(i);
            if (deptId.equals(dept.getString("deptId"))) {
                return dept.getJSONArray("members").contains(user.phone);
            }
        }
        return false;
    }

    private void removeComment(JSONObject comment) {
        comments.remove(comment);
        thumbs.remove("2:" + comment.getIntValue("commentid"));
        for (JSONObject reply : new ArrayList<>(replies)) {
            if (reply.getIntValue("commentid") == comment.getIntValue("commentid")) {
                replies.remove(reply);
                thumbs.remove("3:" + reply.getIntValue("replyid"));
            }
        }
    }

    /** The post as the app reads it (DiscussionEntity) for this user, who may be null. */
    private JSONObject postView(JSONObject post, Account user) {
        JSONObject view = likeView(post, "1:" + post.getIntValue("postid"), user);
        view.put("postpicUrl", post.getJSONArray("postpicUrl").toJSONString());
        view.put("postissuer", post.getIntValue("userid"));
        int replyNum = 0;
        for (JSONObject comment : comments) {
            if (comment.getIntValue("postid") == post.getIntValue("postid")) {
                replyNum++;
            }
        }
        view.put("replyNum", replyNum);
        view.put("ishide", 0);
        view.put("shareUrl", "");
        return view;
    }

    private JSONObject commentView(JSONObject comment, Account user) {
        JSONObject view = likeView(comment, "2:" + comment.getIntValue("commentid"), user);
        view.put("commentPic", comment.getJSONArray("commentPic").toJSONString());
        int replyNum = 0;
        for (JSONObject reply : replies) {
            if (reply.getIntValue("commentid") == comment.getIntValue("commentid")) {
                replyNum++;
            }
        }
        view.put("replyNum", replyNum);
        return view;
    }

    private JSONObject likeView(JSONObject item, String key, Account user) {
        JSONObject view = new JSONObject(true);
        view.putAll(item);
        Set<Integer> users = thumbs.get(key);
        view.put("thumbNum", users == null ? 0 : users.size());
        view.put("thumbState", users != null && user != null && users.contains(user.userid) ? 1 : 0);
        return view;
    }

    private static void author(JSONObject item, Account user) {
        item.put("userid", user.userid);
        item.put("name", user.info.getString("name") != null ? user.info.getString("name") : user.phone);
        item.put("headpic", user.info.getString("headpic") != null ? user.info.getString("headpic") : "");
        item.put("sex", user.info.getIntValue("sex"));
    }

    /** The trimmed text; empty is refused when required, more than 500 characters always. */
    private static String text(String value, boolean required) {
        String text = value == null ? "" : value.trim();
        if (required && text.isEmpty()) {
            throw new Fail("内容不能为空");
        }
        if (text.length() > 500) {
            throw new Fail("内容字符不能多于500字符");
        }
        return text;
    }

    /** The picture keys of a JSON array parameter; none when absent or empty. */
    private static JSONArray pictures(String value) {
        if (value == null || value.trim().isEmpty()) {
            return new JSONArray();
        }
        try {
            return JSON.parseArray(value);
        } catch (RuntimeException e) {
            throw new Fail("图片地址应为 JSON 数组");
        }
    }

    private static JSONObject find(List<JSONObject> items, String key, String id, String missing) {
        for (JSONObject item : items) {
            if (item.getString(key).equals(id.trim())) {
                return item;
            }
        }
        throw new Fail(missing);
    }

    private static List<JSONObject> sorted(List<JSONObject> items, String timeKey) {
        List<JSONObject> list = new ArrayList<>(items);
        list.sort(Comparator.comparingLong((JSONObject item) -> item.getLongValue(timeKey)).reversed());
        return list;
    }
}
