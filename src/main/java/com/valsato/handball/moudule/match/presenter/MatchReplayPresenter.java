/*
 * Handles two separate requests for the replay screen. getGameCollectionList fetches the
 * collections of the match with the given id. findByTitleGetNews searches news by a title string.
 * Each request has its own success and error methods on the view, and both failure kinds of a
 * request end in that request's error method. Nothing is shared between the two, so they can run
 * in either order or at the same time.
 */
package com.valsato.handball.moudule.match.presenter;

import com.valsato.handball.moudule.match.contract.MatchReplayContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Loads a finished match's collections (replays) and the news whose title names its teams; each
 * request maps both error kinds to its one error method.
 */
public class MatchReplayPresenter implements MatchReplayContract.Presenter {

    private MatchReplayContract.View view;
    private MatchReplayContract.Model model;

    public MatchReplayPresenter(MatchReplayContract.View view, MatchReplayContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getGameCollectionList(int id) {
        // id goes to the model unchanged; an unknown id shows up only through whatever the server
        // returns.
        model.getGameCollectionList(id, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getGameCollectionListSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getGameCollectionListError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getGameCollectionListError(responseBean);
            }
        });
    }

    @Override
    public void findByTitleGetNews(String title) {
        // title is forwarded as given; any trimming or building of the search text happens before
        // this call.
        model.findByTitleGetNews(title, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.findByTitleGetNewsSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.findByTitleGetNewsError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.findByTitleGetNewsError(responseBean);
            }
        });
    }
}
