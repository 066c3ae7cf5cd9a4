package handball.huayu.com.coorlib.network.netbean;

import android.content.Intent;

import handball.huayu.com.coorlib.network.manager.NetManager;
import handball.huayu.com.coorlib.network.okhttpframework.frameworkimpl.OkHttpFramework;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.ui.BaseApplication;

/**
 * Runs requests on the framework NetManager holds and delivers their outcome on the main thread.
 * When the system property handball.api is set (e.g. http://127.0.0.1:8099), each request URL's
 * scheme and host are replaced with it; unset, URLs go out as written.
 * When the server answers that the user's token is no longer valid, the app is told by broadcast
 * (sent with the app's JPUSH_MESSAGE permission) before the callback's onError runs: "LoginOut"
 * when the account has signed in on another device, "tokenOut" when the session has ended.
 */
public class HttpExecutor {

    /** msgCode: the token was replaced by a newer sign-in of the account (another device). */
    public static final String CODE_OTHER_LOGIN = "101";
    /** msgCode: the token's session has ended (expired, logged out, password reset). */
    public static final String CODE_TOKEN_OUT = "102";
    private static final String PERMISSION = "com.valsato.handball.permission.JPUSH_MESSAGE";

    public static void execute(HttpBean httpBean, BaseCallBack callBack) {
        // Every callback goes through tokenCheck, so the logout broadcasts fire whichever screen
        // sent the request.
        NetManager.getInstance().getNetFramework().execute(httpBean, tokenCheck(callBack), false);
    }

    /** As execute; when the request fails on the way, answers with the last good reply to it. */
    public static void executeWithCache(HttpBean httpBean, BaseCallBack callBack) {
        NetManager.getInstance().getNetFramework().execute(httpBean, tokenCheck(callBack), true);
    }

    private static BaseCallBack tokenCheck(final BaseCallBack callBack) {
        return new BaseCallBack() {
            @Override
            public void onRequesting() {
                callBack.onRequesting();
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                callBack.onSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                // The constant comes first, so a null msgCode matches neither code and goes to
                // onError alone.
                if (CODE_OTHER_LOGIN.equals(responseBean.getMsgCode())) {
                    BaseApplication.getInstance().sendBroadcast(new Intent("LoginOut"), PERMISSION);
                } else if (CODE_TOKEN_OUT.equals(responseBean.getMsgCode())) {
                    BaseApplication.getInstance().sendBroadcast(new Intent("tokenOut"), PERMISSION);
                }
                // onError still runs for 101 and 102, after the broadcast has been sent.
                callBack.onError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                // Failures on the way never broadcast: they carry msgCode "-1".
                callBack.onErrorForOthers(responseBean);
            }
        };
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
        // Drops every request in flight from all screens, since the task list is shared by all
        // framework instances.
        NetManager.getInstance().getNetFramework().cancelAll();
    }

    /** The page whose set-up or reply runs now: the requests sent meanwhile are its own. */
    private static Object sOwner;

    /**
     * Makes owner the maker of the requests sent until leave; answers the owner before it. The
     * fragment bases run a page's set-up in it, the framework each reply in the requester's.
     */
    public static Object enter(Object owner) {
        // sOwner has no locking: enter, leave and owner() must run on one thread, the main one
        // where deliver runs replies.
        Object before = sOwner;
        sOwner = owner;
        // Pass this value back to leave, in a finally, so nested pairs restore the outer owner.
        return before;
    }

    public static void leave(Object before) {
        sOwner = before;
    }

    public static Object owner() {
        // Read when a request is created; null when no page is entered.
        return sOwner;
    }

    /**
     * Drops the requests the owner made: a page that has gone (e.g. one that the main screen's
     * pages replaced on a chat login) gets no replies.
     */
    public static void cancleRequests(Object owner) {
        // Matched by identity; null drops the requests sent with no page entered.
        OkHttpFramework.cancelOwner(owner);
    }

    /** The URL a request goes to: handball.api in place of its scheme and host when set. */
    public static String apiUrl(String url) {
        String api = System.getProperty("handball.api");
        if (api == null || api.isEmpty()) {
            return url;
        }
        // First '/' after "://". Without "://" indexOf gives -1 and the search starts at index 2.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        // One trailing slash is dropped so the path's leading slash is not doubled.
        if (api.endsWith("/")) {
            api = api.substring(0, api.length() - 1);
        }
        return path < 0 ? api : api + url.substring(path);
    }
}
