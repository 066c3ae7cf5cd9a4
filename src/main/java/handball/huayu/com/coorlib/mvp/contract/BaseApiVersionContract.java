package handball.huayu.com.coorlib.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;

/**
 * The screens that load through BaseApiVersionPresenter: onSuccess for msgCode "0", onError for
 * any other msgCode, onNetError when the request failed on the way.
 */
public interface BaseApiVersionContract {

    interface View {
        void onSuccess(ResponseBean responseBean);

        void onError(ResponseBean responseBean);

        /**
         * Also called when the reply could not be read; the failure's ResponseBean is not passed
         * on.
         */
        void onNetError();
    }
}
