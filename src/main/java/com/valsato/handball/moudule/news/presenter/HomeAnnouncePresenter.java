/*
 * Forwards the view's paged announcement request to the model and relays the asynchronous result
 * back to the view. It keeps no state beyond the two collaborators set in the constructor.
 */
package com.valsato.handball.moudule.news.presenter;

import com.valsato.handball.moudule.news.contract.HomeAnnounceContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class HomeAnnouncePresenter implements HomeAnnounceContract.Presenter{

    private HomeAnnounceContract.View view;
    private HomeAnnounceContract.Model model;

    public HomeAnnouncePresenter(HomeAnnounceContract.View view, HomeAnnounceContract.Model model) {
        this.view=view;
        this.model=model;
    }

    @Override
    public void getAnnouncementList(int pageSize, int pageNum) {
        model.getAnnouncementList(pageSize, pageNum, new BaseCallBack() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getAnnouncementListSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getAnnouncementListError(responseBean);
            }

            @Override
            public void onRequesting() {

            }

            // Failures outside the normal error path reach the view through the same error method
            // as onError, so the view handles a single error case.
            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getAnnouncementListError(responseBean);
            }
        });
    }
}
