package stubserver;

/**
 * Part of the local stand-in for the app's backend: the profile: user data, settings, feedback, logout (/handball_api/login/…).
 * Its routes are added in register (issue 12).
 */
public class MineApi {

    public void register(ApiServer server) {
    }
}
