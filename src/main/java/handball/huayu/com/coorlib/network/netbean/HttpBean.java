/*
 * Describes one request, built only through Builder, whose fields the private constructor takes
 * over. The executor and framework read it through the getters. Any resDataType other than 255,
 * including an unset 0, makes ResponseBean.pullData parse data as one object.
 */
package handball.huayu.com.coorlib.network.netbean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One API request: the URL, the form parameters, and how the reply's {@code data} is parsed
 * (resDataType 207: one object of aClass; 255: a list of aClass).
 */
public class HttpBean {

    /**
     * These are reached through the static getters, and callers pass them to setResDataType.
     */
    private static final int RES_DATATYPE_BEAN = 207;
    private static final int RES_DATATYPE_BEANLIST = 255;

    private String url;
    private Map<String, Object> reqBody;
    private Class aClass;
    private int resDataType;
    private String version;

    private HttpBean(Builder builder) {
        url = builder.url;
        reqBody = builder.reqBody;
        aClass = builder.aClass;
        resDataType = builder.resDataType;
        version = builder.version;
    }

    public static int getResDatatypeBean() {
        return RES_DATATYPE_BEAN;
    }

    public static int getResDatatypeBeanlist() {
        return RES_DATATYPE_BEANLIST;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getReqBody() {
        return reqBody;
    }

    public Class getaClass() {
        return aClass;
    }

    public int getResDataType() {
        return resDataType;
    }

    public String getVersion() {
        return version;
    }

    public static class Builder<T> {
        private String url;
        /**
         * Insertion order is kept through to the form body. Putting a key twice keeps its first
         * position but takes the last value.
         */
        private Map<String, Object> reqBody = new LinkedHashMap<>();
        private Class aClass;
        private int resDataType;
        private String version;

        public Builder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Values stay Objects here. They become text through String.valueOf when the request is
         * sent, and null values are left out at that point.
         */
        public Builder<T> addReqBody(String key, Object value) {
            reqBody.put(key, value);
            return this;
        }

        /**
         * If this is left null, pullData returns null whatever the reply holds.
         */
        public Builder<T> setaClass(Class aClass) {
            this.aClass = aClass;
            return this;
        }

        public Builder<T> setResDataType(int resDataType) {
            this.resDataType = resDataType;
            return this;
        }

        /** The API version sent as the "version" header ("1.0"); null or "" sends none. */
        public Builder<T> setVersion(String version) {
            this.version = version;
            return this;
        }

        /**
         * The bean keeps this builder's map itself, so parameters added after build also show up
         * in every bean already built.
         */
        public HttpBean build() {
            return new HttpBean(this);
        }
    }
}
