package handball.huayu.com.coorlib.network.netbean;

import android.content.Intent;

import handball.huayu.com.coorlib.network.manager.NetManager;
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
                if (CODE_OTHER_LOGIN.equals(responseBean.getMsgCode())) {
                    BaseApplication.getInstance().sendBroadcast(new Intent("LoginOut"), PERMISSION);
                } else if (CODE_TOKEN_OUT.equals(responseBean.getMsgCode())) {
                    BaseApplication.getInstance().sendBroadcast(new Intent("tokenOut"), PERMISSION);
                }
                callBack.onError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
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
