package handball.huayu.com.coorlib.constants;

import android.os.Environment;

/**
 * The library's constants.
 */
public class ConstantUtils {

    /** SharedPreferences key of the cached upload token. */
    public static final String QINIU_TOKE = "qiniu_token";
    /** SharedPreferences key of the time (ms) the cached upload token was made. */
    public static final String QINIU_TOKE_TIME = "qiniu_token_time";

    /**
     * Key pair that signs upload tokens. These are this project's own values for the local
     * storage stand-in, which checks the signature with the same pair; they are no account's keys.
     */
    public static final String ACCESSKEY = "handball-local-access-key";
    /**
     * Both keys are checked as a pair, so changing one without the other makes every signed upload
     * token fail the check.
     */
    public static final String SECRETKEY = "handball-local-secret-key";

    /** Folder of the cropped head images before upload (inside the FileProvider's paths). */
    public static final String headPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HandBall";
}
