/*
 * Works on one team fight by id. getTeamFight reads its details through the cached executor and
 * parses a TeamFightEntity. subscribeMatch sends a follow request for the same kind of id without
 * setting a result class.
 */
package com.valsato.handball.moudule.match.model;

import com.valsato.handball.moudule.match.contract.MatchLiveContract;
import com.valsato.handball.moudule.match.entity.TeamFightEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class MatchLiveModel implements MatchLiveContract.Model {
    @Override
    public void getTeamFight(int teamfightid, BaseCallBack baseCallBack) {
        HttpBean.Builder builder = new HttpBean.Builder<TeamFightEntity>();
        builder.setUrl("http://api.sports-service.example/handball_api_game/Game/getTeamFight")
                .addReqBody("teamfightid", teamfightid)
                .setaClass(TeamFightEntity.class)
                .setResDataType(HttpBean.getResDatatypeBean());
        HttpExecutor.executeWithCache(builder.build(), baseCallBack);
    }

    @Override
    public void subscribeMatch(int teamFightId, BaseCallBack baseCallBack) {
        // No generic type or setaClass is given, and setResDataType receives a literal instead of
        // a HttpBean getter; the id goes under teamfightid, the same key as getTeamFight.
        HttpBean.Builder builder = new HttpBean.Builder();
        builder.setUrl("http://api.sports-service.example/handball_api_game/Game/followTeamFight")
                .setResDataType(207)
                .addReqBody("teamfightid", teamFightId);
        // This is the only request in these models sent with HttpExecutor.execute instead of
        // executeWithCache.
        HttpExecutor.execute(builder.build(), baseCallBack);
    }
}
