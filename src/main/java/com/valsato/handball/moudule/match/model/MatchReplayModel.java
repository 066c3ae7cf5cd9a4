/*
 * Pairs two unrelated list reads, both through HttpExecutor.executeWithCache.
 * getGameCollectionList fetches MatchReplayEntity items for one team-fight id. findByTitleGetNews
 * fetches NewsBean items that match a title. Neither call uses the other's result.
 */
package com.valsato.handball.moudule.match.model;

import com.valsato.handball.moudule.match.contract.MatchReplayContract;
import com.valsato.handball.moudule.match.entity.MatchReplayEntity;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class MatchReplayModel implements MatchReplayContract.Model {
    @Override
    public void getGameCollectionList(int teamFightId, BaseCallBack baseCallBack) {
        HttpBean.Builder builder = new HttpBean.Builder<MatchReplayEntity>();
        // teamFightId goes out under the lowercase key teamfightid, the same key that
        // MatchLiveModel sends.
        builder.setUrl("http://api.sports-service.example/handball_api_game/Game/getGameCollectionList")
                .addReqBody("teamfightid", teamFightId)
                .setaClass(MatchReplayEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(builder.build(), baseCallBack);
    }

    @Override
    public void findByTitleGetNews(String title, BaseCallBack baseCallBack) {
        HttpBean.Builder builder = new HttpBean.Builder<NewsBean>();
        // This request goes to a separate news service path ending in .do, and its entity type
        // comes from the news module rather than the match module; the title is sent unchanged.
        builder.setUrl("http://api.sports-service.example/handball_api/news/findByTitleGetNews.do")
                .addReqBody("title", title)
                .setaClass(NewsBean.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(builder.build(), baseCallBack);
    }
}
