package stubserver;

/**
 * Part of the local stand-in for the app's backend: the account endpoints: log in, register, SMS and image codes, password reset, third-party login and binding (/handball_api/login/…).
 * Its routes are added in register (issue 6).
 */
public class AccountApi {

    public void register(ApiServer server) {
    }
}
