package handball.huayu.com.coorlib.mvp.model;

import java.util.Map;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Sends one request: the URL with the given parameters (null = none), its data parsed as aClass
 * by resDataType, and the API version.
 */
public class BaseApiVersionModel {

    public void initData(String url, Map<String, String> params, Class aClass, int resDataType, String version,
                         BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder();
        builder.setUrl(url)
                .setaClass(aClass)
                .setResDataType(resDataType)
                .setVersion(version);
        // A null map sends no caller parameters, but the logged-in user's userid and token are
        // still added to the form.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addReqBody(entry.getKey(), entry.getValue());
            }
        }
        // Sent without the cache: a failure reaches onNetError, never a stored reply.
        HttpExecutor.execute(builder.build(), callBack);
    }
}
