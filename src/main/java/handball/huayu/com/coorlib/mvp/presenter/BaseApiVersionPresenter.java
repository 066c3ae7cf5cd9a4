/*
 * Stands between a screen and BaseApiVersionModel. initData passes its arguments on together with
 * a callback that turns each outcome into one call on the view, so the view never deals with
 * BaseCallBack.
 */
package handball.huayu.com.coorlib.mvp.presenter;

import java.util.Map;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * The presenter of the screens that make plain requests: initData sends one through the model
 * and hands its outcome to the view.
 */
public class BaseApiVersionPresenter {

    private BaseApiVersionModel model;
    private BaseApiVersionContract.View view;

    public BaseApiVersionPresenter(BaseApiVersionModel model, BaseApiVersionContract.View view) {
        this.model = model;
        this.view = view;
    }

    /**
     * Each call sends a new request. Calls are not merged, so replies to several calls reach the
     * same view in the order they arrive.
     */
    public void initData(String url, Map<String, String> params, Class aClass, int resDataType, String version) {
        model.initData(url, params, aClass, resDataType, version, new BaseCallBack() {
            // Nothing tells the view that a request has started; a view that shows progress has to
            // start it itself.
            @Override
            public void onRequesting() {
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.onSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.onError(responseBean);
            }

            // The ResponseBean is not passed on, so the view gets no message text for a failure on
            // the way.
            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.onNetError();
            }
        });
    }
}
