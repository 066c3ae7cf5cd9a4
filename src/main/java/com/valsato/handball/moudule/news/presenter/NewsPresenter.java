/*
 * Relays two independent requests from the view to the model: the paged news list for a channel,
 * and the home data. Each asynchronous result goes back to the matching view callback. No state is
 * shared between the two calls, so they may be issued in any order. For each request, onError and
 * onErrorForOthers both go to the same view error method, and the requesting callback does
 * nothing.
 */
package com.valsato.handball.moudule.news.presenter;

import com.valsato.handball.moudule.news.contract.NewsContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class NewsPresenter implements NewsContract.Presenter{

    private NewsContract.View view;
    private NewsContract.Model model;

    public NewsPresenter(NewsContract.View view, NewsContract.Model model) {
        this.view=view;
        this.model=model;
    }


    @Override
    public void getNewsList(int pageSize, int pageNum, int ncid) {
        // The page size, page number and channel id are passed through unchanged; paging state
        // lives in the caller.
        model.getNewsList(pageSize, pageNum, ncid, new BaseCallBack() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getNewsListSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getNewsListError(responseBean);
            }

            @Override
            public void onRequesting() {

            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getNewsListError(responseBean);
            }
        });
    }

    @Override
    public void getHomeData() {
        // Takes no parameters, so the model decides what home data to fetch. Success and both
        // failure paths are reported through the home-data view methods.
        model.getHomeData(new BaseCallBack() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getHomeDataSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getHomeDataError(responseBean);
            }

            @Override
            public void onRequesting() {

            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getHomeDataError(responseBean);
            }
        });

    }
}
