package handball.huayu.com.coorlib.network.manager;

import handball.huayu.com.coorlib.network.okhttpframework.frameworkimpl.OkHttpFramework;
import handball.huayu.com.coorlib.ui.BaseApplication;

/**
 * Holds the framework HttpExecutor runs requests on. Every screen sets it up again on creation;
 * requests in flight are kept by the framework class, so a new instance takes them over.
 */
public class NetManager {

    private static final NetManager INSTANCE = new NetManager();

    private OkHttpFramework netFramework;

    private NetManager() {
    }

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public void initNetFramework(OkHttpFramework netFramework, BaseApplication application) {
        // init runs before the field is set, so a framework whose init throws is never handed out.
        netFramework.init(application);
        this.netFramework = netFramework;
    }

    public OkHttpFramework getNetFramework() {
        // Null until initNetFramework has run, so no request may be sent before that.
        return netFramework;
    }
}
