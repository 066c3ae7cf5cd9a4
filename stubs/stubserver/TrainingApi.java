package stubserver;

/**
 * Part of the local stand-in for the app's backend: player and coach training: growth, certification, coaches, courses and course points (/handball_training_api/…, /training_api/…).
 * Its routes are added in register (issue 13).
 */
public class TrainingApi {

    public void register(ApiServer server) {
    }
}
