package stubserver;

/**
 * Part of the local stand-in for the app's backend: matches: competitions, schedules, hot and followed matches, follow, live rooms, replays (/handball_api_game/Game/…, /handball_api_game/Game2/…).
 * Its routes are added in register (issue 9).
 */
public class MatchApi {

    public void register(ApiServer server) {
    }
}
