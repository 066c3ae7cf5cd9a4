package handball.huayu.com.coorlib.network.netbean;

import handball.huayu.com.coorlib.network.manager.NetManager;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Runs requests on the framework NetManager holds and delivers their outcome on the main thread.
 * When the system property handball.api is set (e.g. http://127.0.0.1:8099), each request URL's
 * scheme and host are replaced with it; unset, URLs go out as written.
 */
public class HttpExecutor {

    public static void execute(HttpBean httpBean, BaseCallBack callBack) {
        NetManager.getInstance().getNetFramework().execute(httpBean, callBack, false);
    }

    /** As execute; when the request fails on the way, answers with the last good reply to it. */
    public static void executeWithCache(HttpBean httpBean, BaseCallBack callBack) {
        NetManager.getInstance().getNetFramework().execute(httpBean, callBack, true);
    }

    /** Drops the requests made to this URL, exactly as written: their callbacks never run. */
    public static void cancleRequest(String url) {
        NetManager.getInstance().getNetFramework().cancel(url);
    }

    public static void cancleRequest(String url, String otherUrl) {
        cancleRequest(url);
        cancleRequest(otherUrl);
    }

    public static void cancleAllRequest() {
        NetManager.getInstance().getNetFramework().cancelAll();
    }

    /** The URL a request goes to: handball.api in place of its scheme and host when set. */
    public static String apiUrl(String url) {
        String api = System.getProperty("handball.api");
        if (api == null || api.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        if (api.endsWith("/")) {
            api = api.substring(0, api.length() - 1);
        }
        return path < 0 ? api : api + url.substring(path);
    }
}
