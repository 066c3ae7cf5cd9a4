package stubserver;

/**
 * Part of the local stand-in for the app's backend: news: channels, the front page, news lists, galleries, announcements, news detail and comments (/handball_api/news/…, /handball_api/announcement/…).
 * Its routes are added in register (issue 8).
 */
public class NewsApi {

    public void register(ApiServer server) {
    }
}
