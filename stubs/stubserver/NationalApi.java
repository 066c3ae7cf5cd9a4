package stubserver;

/**
 * Part of the local stand-in for the app's backend: the national teams and their news (/handball_api/nationteam/…).
 * Its routes are added in register (issue 10).
 */
public class NationalApi {

    public void register(ApiServer server) {
    }
}
