/*
 * Holds account endpoint addresses for login, registration, third-party accounts, verification
 * codes, password recovery, profile updates, version checks and account closing. All but one sit
 * under '/handball_api/login' on the shared host and end in '.do'. The image-code address uses
 * URL_BASE directly and stops at '/handball_api/getvalidate.do'.
 */
package com.valsato.handball.constants;

/**
 * 侧边栏信息所有Url
 */

public class SidebarUrls {

    /**
     * Equal to ConstantUtils.URL_BASE, and public, unlike the private base fields in the other URL
     * classes.
     */
    public static final String URL_SMJ = ConstantUtils.URL_BASE;

    /**
     * 更改绑定手机
     */
    public static final String URL_CHANGE_PHONE =  URL_SMJ + "/handball_api/login" + "/changePhone.do";

    /**
     * 修改/完善会员信息
     */
    public static final String URL_UPDATE_USER_INFO = URL_SMJ + "/handball_api/login" + "/updateUserDate.do";

    /**
     * 第三方登录
     */
    public static final String URL_THIRD_LOGIN = URL_SMJ + "/handball_api/login" + "/userThridLogin.do";

    /**
     * 第三方会员注册
     */
    public static final String URL_THIRD_REGISTER = URL_SMJ + "/handball_api/login" + "/userThridRegist.do";

    /**
     * 发送短信接口
     */
    public static final String URL_SEND_MESSAGE_CODE = URL_SMJ + "/handball_api/login" + "/sendMessage.do";

    /**
     * 图形验证码接口
     */
    public static final String URL_IMAGE_CODE = ConstantUtils.URL_BASE +"/handball_api" + "/getvalidate.do";

    /**
     * 忘记密码接口
     */
    public static final String URL_FIND_PASSWORD = URL_SMJ + "/handball_api/login" + "/findPassword.do";

    /**
     * 验证短信验证码接口
     */
    public static final String URL_VERIFY_MESSAGE_CODE = URL_SMJ + "/handball_api/login" + "/checkMessage.do";

    /**
     * 会员注册接口
     */
    public static final String URL_REGISTER = URL_SMJ + "/handball_api/login" + "/userRegist.do";

    public static final String URL_LOGIN = URL_SMJ+"/handball_api/login"+ "/userLogin.do";

    /**
     * Distinct from URL_ACCUNT_LOGOUT below, which calls the stopUser operation instead of
     * userLogout.
     */
    public static final String URL_LOGIN_OUT = URL_SMJ+"/handball_api/login"+ "/userLogout.do";

    /**
     * 更新app版本
     */
    public static final String URL_CHECK_VERSION = URL_SMJ + "/handball_api/login" + "/checkVersion.do";
    /**
     * 注销账号
     */
    public static final String URL_ACCUNT_LOGOUT = URL_SMJ + "/handball_api/login" + "/stopUser.do";

}
