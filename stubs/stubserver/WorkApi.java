package stubserver;

/**
 * Part of the local stand-in for the app's backend: the department workspace: departments, notices, the discussion board, the net disk (/handball_api/postInfo/…, /handball_api/notice/…, /handball_api/skydrive/…).
 * Its routes are added in register (issue 15).
 */
public class WorkApi {

    public void register(ApiServer server) {
    }
}
