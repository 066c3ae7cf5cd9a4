/*
 * Sends the flag and date filters to the hot team-fight list request through
 * HttpExecutor.executeWithCache. The reply is parsed as a list of CompetitionMatchMainEntity and
 * handed only to the supplied callback.
 */
package com.valsato.handball.moudule.match.model;

import com.valsato.handball.moudule.match.contract.HotMatchContract;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class HotMatchModel implements HotMatchContract.Model {

    @Override
    public void getHotTeamFightList(int flag, String date, BaseCallBack baseCallBack) {
        HttpBean.Builder builder = new HttpBean.Builder<CompetitionMatchMainEntity>();
        // date is forwarded as the given String with no format check or null guard here, so the
        // caller must supply the form the endpoint accepts.
        builder.setUrl("http://api.sports-service.example/handball_api_game/Game/getHotTeamFightList")
                .addReqBody("flag", flag)
                .addReqBody("date", date)
                .setaClass(CompetitionMatchMainEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(builder.build(), baseCallBack);
    }
}
