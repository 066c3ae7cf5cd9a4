/*
 * Requests the full game list with no parameters and has HttpExecutor.executeWithCache parse it as
 * a list of MatchMatchEntity for the caller's callback.
 */
package com.valsato.handball.moudule.match.model;

import com.valsato.handball.moudule.match.contract.MatchMatchContract;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class MatchMatchModel implements MatchMatchContract.Model {
    @Override
    public void getGameList(BaseCallBack baseCallBack) {
        HttpBean.Builder builder = new HttpBean.Builder<MatchMatchEntity>();
        // The request name matches MatchFragmentV2Model.getMatchList, but this one sits under Game
        // and sends no year.
        builder.setUrl("http://api.sports-service.example/handball_api_game/Game/getGameList")
                .setaClass(MatchMatchEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(builder.build(), baseCallBack);
    }
}
