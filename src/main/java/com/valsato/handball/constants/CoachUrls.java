/*
 * Holds training-module endpoint addresses, all under '/handball_training_api' on the shared host.
 * They fall into a '/lesson' group for courses, enrolment and points claims, and a '/growth' group
 * for growth data and player or coach registration. Each constant is fixed when the class loads by
 * concatenating a base, the module path and an operation name ending in '.do'. Two private base
 * fields both copy ConstantUtils.URL_BASE, so every address here points at the same host, and
 * changing it means editing ConstantUtils.
 */
package com.valsato.handball.constants;

/**
 * For example, URL_MY_GROW resolves to URL_BASE +
 * '/handball_training_api/growth/getGrowthInformation.do'. Unlike several certificate addresses,
 * none here ends in '?'.
 */
public class CoachUrls {

    //server base url
    private static final String URL_LIU_HAO = ConstantUtils.URL_BASE;

    /**
     * 队员取消 申请已获取积分课程
     */
    public static final String URL_SET_APPLY_SCORE = URL_LIU_HAO + "/handball_training_api/lesson" + "/updateLessonPlayerIntegration.do";

    /**
     * 队员查询 已结束课程
     */
    public static final String URL_QUERY_APPLY_SCORE = URL_LIU_HAO + "/handball_training_api/lesson" + "/selectLessonPlayerIntegrationOfWait.do";

    /**
     * 审核队员申请获取积分
     */
    public static final String URL_CHECK_APPLY_SCORE = URL_LIU_HAO + "/handball_training_api/lesson" + "/selectNoCheckAApplyDate.do";

    /**
     * 申请获取积分
     */
    public static final String URL_APPLY_SCORE = URL_LIU_HAO + "/handball_training_api/lesson" + "/insertLessonPlayerIntegration.do";

    /**
     * 获取课程详情
     */
    public static final String URL_CURSE_DETAILS = URL_LIU_HAO + "/handball_training_api/lesson" + "/selectLessonDetil.do";

    /**
     * 队员取消课程
     */
    public static final String URL_TS_RELATION_STATUS = URL_LIU_HAO + "/handball_training_api/lesson" + "/updatelessonplayer.do";

    /**
     * 队员获取课程 申请
     */
    public static final String URL_APPLY_CURSE = URL_LIU_HAO + "/handball_training_api/lesson" + "/insertlessonplayer.do";

    /**
     * 我的成长查询
     */
    public static final String URL_MY_GROW = URL_LIU_HAO + "/handball_training_api/growth" + "/getGrowthInformation.do";

    /**
     * 队员教练注册
     */
    public static final String URL_PLAYER_COACH_REGISTER = URL_LIU_HAO + "/handball_training_api/growth" + "/insertPeopleAuthentication.do";

    /**
     * 账号角用户信息查询
     */
    public static final String URL_GET_COACH = URL_LIU_HAO + "/handball_training_api/lesson" + "/getcoachs.do";


    //server base url
    private static final String URL_SMJ = ConstantUtils.URL_BASE;

    /**
     * 教练发布课程
     */
    public static final String URL_PUBLISH_CURSE = URL_SMJ + "/handball_training_api/lesson" + "/insertlesson.do";


    /**
     * 教练查询课程
     */
    public static final String URL_QUERY_CURSE = URL_SMJ + "/handball_training_api/lesson" + "/selectLessions.do";


    /**
     * 我的课程
     */
    public static final String URL_COACH_CURSE = URL_SMJ + "/handball_training_api/lesson" + "/getcoachlessons.do";


    /**
     * 已发布课程申请列表
     */
    public static final String URL_TS_APPLY_LIST = URL_SMJ + "/handball_training_api/lesson" + "/getlessonplayers.do";

}
