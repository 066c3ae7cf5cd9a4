package handball.huayu.com.coorlib.network.netbean;

import com.alibaba.fastjson.JSON;

/**
 * The server's envelope {"msgCode":"0","msg":"…","data":…}. getData() is the raw JSON text of
 * data (a string value as it is); pullData() parses it by the request's data type and class.
 */
public class ResponseBean<T> {

    private String msgCode;
    private String msg;
    private String data;
    private int resDataType;
    private Class aClass;

    public ResponseBean(String msgCode, String msg, String data, HttpBean httpBean) {
        this.msgCode = msgCode;
        this.msg = msg;
        this.data = data;
        // Type and class are read here, so a null httpBean throws at construction.
        this.resDataType = httpBean.getResDataType();
        this.aClass = httpBean.getaClass();
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    /**
     * data as one aClass (207) or a List of aClass (255); null when there is no data or class,
     * or when data does not parse as such.
     */
    public Object pullData() {
        if (data == null || aClass == null) {
            return null;
        }
        try {
            if (resDataType == HttpBean.getResDatatypeBeanlist()) {
                // Checked before the String case, so type 255 with String.class parses a JSON
                // array of strings.
                return JSON.parseArray(data, aClass);
            }
            // A string data value holds its text without quotes, so it is handed back as is rather
            // than parsed as JSON.
            if (aClass == String.class) {
                return data;
            }
            return JSON.parseObject(data, aClass);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
