/*
 * Holds match endpoint addresses built on ConstantUtils.URL_MATCH_BASE, which already adds
 * '/handball_api_game' to the host. Each is followed by a '/Game' or '/Game2' controller and an
 * operation name with no '.do' suffix. For example, URL_MATCH_V2_YEAR resolves to URL_BASE +
 * '/handball_api_game/Game2/getGameYear'. URL_GETMATCH_GetGameList and URL_MATCH_V2_MATCH_LIST
 * share the operation name getGameList and differ only in the controller.
 */
package com.valsato.handball.constants;

public class MatchUrls {
    /**
     * 比赛年份
     */
    public static final String URL_MATCH_V2_YEAR = ConstantUtils.URL_MATCH_BASE + "/Game2" + "/getGameYear";



    //获取赛程 列表
    public static final String URL_GETMATCH_GetGameList = ConstantUtils.URL_MATCH_BASE + "/Game" + "/getGameList";

    //比赛信息按年份分组
    public static final String URL_MATCH_V2_MATCH_LIST = ConstantUtils.URL_MATCH_BASE + "/Game2" + "/getGameList";


    //更多赛程列表
    public static final String URL_GETMATCH_GetMoreGameList = ConstantUtils.URL_MATCH_BASE + "/Game" + "/getMoreGameList";

    //赛程收藏列表
    public static final String URL_GETMATCH_GetGameCollectionList = ConstantUtils.URL_MATCH_BASE + "/Game" + "/getGameCollectionList";

    //关注查询赛程信息列表 我的关注
    public static final String URL_GETMATCH_GetFollowTeamFightList = ConstantUtils.URL_MATCH_BASE + "/Game" + "/getFollowTeamFightList";

    //热赛列表
    public static final String URL_GETMATCH_GetHotTeamFightList = ConstantUtils.URL_MATCH_BASE + "/Game" + "/getHotTeamFightList";

    //用户点击热赛的详细
    public static final String URL_GETMATCH_GetTeamFight = ConstantUtils.URL_MATCH_BASE + "/Game" + "/getTeamFight";

    //用户点击关注赛程
    public static final String URL_GETMATCH_followTeamFight = ConstantUtils.URL_MATCH_BASE + "/Game" + "/followTeamFight";

    //查询所有热赛(未关注)
    public static final String URL_GETMATCH_GetTeamFightList = ConstantUtils.URL_MATCH_BASE + "/Game" + "/getTeamFightList";



}
