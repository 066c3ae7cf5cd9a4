/*
 * Builds one paged request for the list of followed-team fights and passes it, with the caller's
 * callback, to HttpExecutor.executeWithCache. The reply is parsed as a list of
 * CompetitionMatchMainEntity and reaches the caller only through that callback, because the method
 * itself returns nothing.
 */
package com.valsato.handball.moudule.match.model;

import com.valsato.handball.moudule.match.contract.ConnerMatchContract;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class ConnerMatchModel implements ConnerMatchContract.Model {

    @Override
    public void getFollowTeamFightList(int pageSize, int pageNumber, BaseCallBack baseCallBack) {
        HttpBean.Builder builder = new HttpBean.Builder<CompetitionMatchMainEntity>();
        // pageNumber is sent under the key pageNum rather than pageNumber, so the interface's
        // parameter name and the request key differ.
        builder.setUrl("http://api.sports-service.example/handball_api_game/Game/getFollowTeamFightList")
                .addReqBody("pageSize", pageSize)
                .addReqBody("pageNum", pageNumber)
                .setaClass(CompetitionMatchMainEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(builder.build(), baseCallBack);
    }
}
