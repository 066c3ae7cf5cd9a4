package stubserver;

/**
 * Part of the local stand-in for the app's backend: videos: categories and video lists (/handball_api/video/…).
 * Its routes are added in register (issue 10).
 */
public class VideoApi {

    public void register(ApiServer server) {
    }
}
