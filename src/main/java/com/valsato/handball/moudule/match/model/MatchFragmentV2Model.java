/*
 * Makes two independent list requests, both through HttpExecutor.executeWithCache and the caller's
 * callback. getYear fetches available years as Integer values, and getMatchList fetches the games
 * for one year as MatchMatchEntity.GamesBean items. Nothing here ties the year given to
 * getMatchList to a value that getYear returned.
 */
package com.valsato.handball.moudule.match.model;

import com.valsato.handball.moudule.match.contract.MatchFragmentV2Contract;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class MatchFragmentV2Model implements MatchFragmentV2Contract.Model {
    @Override
    public void getYear(BaseCallBack baseCallBack) {
        HttpBean.Builder builder = new HttpBean.Builder<Integer>();
        // No request body is added, so every call sends the same request; Integer is the element
        // type the parser is told to build.
        builder.setUrl("http://api.sports-service.example/handball_api_game/Game2/getGameYear")
                .setaClass(Integer.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(builder.build(), baseCallBack);
    }

    @Override
    public void getMatchList(int year, BaseCallBack baseCallBack) {
        HttpBean.Builder builder = new HttpBean.Builder<MatchMatchEntity.GamesBean>();
        // Uses the Game2 path with a year filter, unlike MatchMatchModel.getGameList, which reads
        // the Game path without parameters and parses whole MatchMatchEntity objects.
        builder.setUrl("http://api.sports-service.example/handball_api_game/Game2/getGameList")
                .addReqBody("year", year)
                .setaClass(MatchMatchEntity.GamesBean.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(builder.build(), baseCallBack);
    }
}
