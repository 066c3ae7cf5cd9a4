package stubserver;

/**
 * Part of the local stand-in for the app's backend: the youth departments and their pages (/handball_api/teenager/…).
 * Its routes are added in register (issue 10).
 */
public class TeensApi {

    public void register(ApiServer server) {
    }
}
