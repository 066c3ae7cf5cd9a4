/*
 * Holds the certificate endpoint addresses. Each is formed at class load by joining the shared
 * base host, the '/handball_api/certificate' path and an operation name.
 */
package com.valsato.handball.constants;

/**
 * 选手注册
 */

public class CertificateUrls {

    /**
     * Copy of ConstantUtils.URL_BASE, so the host is changed there. The first four constants end
     * in '?' so query parameters can be appended directly; the apply and dictionary addresses do
     * not.
     */
    private static final String URL_SMJ = ConstantUtils.URL_BASE;

    /**
     * 查询证件照片
     */
    public static final String CERTIFICATE_IMAGE = URL_SMJ + "/handball_api/certificate" + "/selectCertificateImgById.do?";
    /**
     * 校验证件信息
     */
    public static final String CERTIFICATE_CARDMSG = URL_SMJ + "/handball_api/certificate" + "/checkCardMsg.do?";
    /**
     * 审核列表
     */
    public static final String CERTIFICATE_LIST = URL_SMJ + "/handball_api/certificate" + "/queryCertificateList.do?";
    /**
     * 证书查询
     */
    public static final String CERTIFICATE_QUERY = URL_SMJ + "/handball_api/certificate" + "/queryCertificate.do?";

    /**
     * 证书申请
     */
    public static final String CERTIFICATE_APPLY =  URL_SMJ + "/handball_api/certificate" + "/applyCertificate.do";

    /**
     * 数据字典信息接口
     */
    public static final String CERTIFICATE_DICTIONARY = URL_SMJ + "/handball_api/certificate" + "/dictionaryList.do";

}
