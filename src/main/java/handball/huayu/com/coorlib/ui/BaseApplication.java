package handball.huayu.com.coorlib.ui;

import android.app.Application;

/**
 * The Application base of the app (BaseApp) and of the chat module (ImApplication):
 * keeps the instance that the library hands out as a Context, and runs the set-up hooks
 * that its subclasses override.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the hooks run, so they can use getInstance().
        instance = this;
        initImConfig();
        initJPush();
        initUM();
    }

    /** Chat set-up. */
    public void initImConfig() {
    }

    /** Push set-up. */
    protected void initJPush() {
    }

    /** Share and sign-in set-up. */
    protected void initUM() {
    }
}
