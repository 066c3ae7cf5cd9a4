package handball.huayu.com.coorlib.network.netinterface;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;

/**
 * The outcome of one request, delivered on the main thread: onSuccess for msgCode "0", onError
 * for any other msgCode the server sends, onErrorForOthers when the request failed on the way
 * or its reply could not be read (msgCode "-1").
 */
public interface BaseCallBack<T> {

    /**
     * Runs on the calling thread, before the request is built; it is the one call not made on the
     * main thread.
     */
    void onRequesting();

    void onSuccess(ResponseBean<T> responseBean);

    void onError(ResponseBean<T> responseBean);

    void onErrorForOthers(ResponseBean<T> responseBean);
}
