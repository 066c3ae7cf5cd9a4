package handball.huayu.com.coorlib.network.okhttpframework.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.LinkedHashMap;
import java.util.Map;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Turns an HttpBean into an OkHttp request (a form POST of its parameters, plus the logged-in
 * user's userid and token where the caller set none) and a reply body into a ResponseBean.
 */
public class OKHttpPullRequest {

    /** The form parameters a request sends; a null value is left out, not sent as "null". */
    public Map<String, String> params(HttpBean httpBean) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : httpBean.getReqBody().entrySet()) {
            if (entry.getValue() != null) {
                // Any non-null value is sent as its String.valueOf text, e.g. Integer 5 as "5".
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (UserPropertyUtils.isLogin()) {
            // A caller's own userid or token is kept, even an empty one; a null one was dropped
            // above, so it is filled in from the logged-in user.
            if (!params.containsKey("userid")) {
                params.put("userid", String.valueOf(UserPropertyUtils.getUid()));
            }
            if (!params.containsKey("token")) {
                params.put("token", UserPropertyUtils.getToken(BaseApplication.getInstance()));
            }
        }
        return params;
    }

    public Request request(HttpBean httpBean, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = new Request.Builder()
                .url(HttpExecutor.apiUrl(httpBean.getUrl()))
                .post(body.build());
        if (!TextUtils.isEmpty(httpBean.getVersion())) {
            builder.header("version", httpBean.getVersion());
        }
        return builder.build();
    }

    /** The envelope in a reply body; throws a RuntimeException when the body is not one. */
    public ResponseBean response(HttpBean httpBean, String body) {
        // OrderedField keeps data's keys in reply order when it is written back to text below.
        JSONObject envelope = JSON.parseObject(body, Feature.OrderedField);
        Object data = envelope.get("data");
        // A string data stays unquoted text; an object, array, number or boolean is written back
        // as JSON, e.g. 5 becomes "5".
        String text = data == null || data instanceof String ? (String) data : JSON.toJSONString(data);
        return new ResponseBean(envelope.getString("msgCode"), envelope.getString("msg"), text, httpBean);
    }
}
