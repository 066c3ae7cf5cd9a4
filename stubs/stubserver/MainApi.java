package stubserver;

/**
 * Part of the local stand-in for the app's backend: the main shell: the update check and search (/handball_api/login/checkVersion.do, /handball_api/news/findByTitleGetaffiche.do).
 * Its routes are added in register (issue 11).
 */
public class MainApi {

    public void register(ApiServer server) {
    }
}
