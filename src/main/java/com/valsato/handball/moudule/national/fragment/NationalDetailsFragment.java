/*
 * Shows one national-team class page: an introduction, a short news list and links to the men's
 * and women's rosters. initData reads the "index" and "classify" arguments, picks the title and
 * roster labels, sets up the non-scrolling news RecyclerView and sends one request with
 * nncId=index. onSuccess fills the shared mData list, stores mNteamNclass and builds the
 * introduction text. Each click handler returns early while mNteamNclass is still null, so
 * navigation works only after a successful response; onError and onNetError close the progress
 * dialog and show a toast, and onDestroy cancels the request by its URL.
 */
package com.valsato.handball.moudule.national.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.fragment.SimpleDividerItemDecoration;
import com.valsato.handball.moudule.national.activity.NationalIntroNameActivity;
import com.valsato.handball.moudule.national.activity.NationalNewsActivity;
import com.valsato.handball.moudule.national.entity.NationalClassEntity;
import com.valsato.handball.moudule.national.entity.NationalDetailsFragmentEntity;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.adapter.HomeRecommendNewsAdapter;
import com.valsato.handball.moudule.news.entity.NewsBean;
import com.valsato.handball.moudule.teens.activity.ScrollWebViewActivity;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.fragment.BaseLazyFragment;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of BaseApiVersionPresenter, which calls back into onSuccess, onError or
 * onNetError when the request in initData finishes.
 */
public class NationalDetailsFragment extends BaseLazyFragment implements BaseApiVersionContract.View {

    @BindView(R.id.view_fragmentNationalDetails_introduction_background)
    View viewFragmentNationalDetailsIntroductionBackground;
    @BindView(R.id.view_fragmentNationalDetails_introduction)
    View viewFragmentNationalDetailsIntroduction;
    @BindView(R.id.tv_fragmentNationalDetails_lookIntroduction)
    TextView tvFragmentNationalDetailsLookIntroduction;
    @BindView(R.id.tv_fragmentNationalDetails_IntroductionContent)
    TextView tvFragmentNationalDetailsIntroductionContent;
    @BindView(R.id.view_fragmentNationalDetails_news_background)
    View viewFragmentNationalDetailsNewsBackground;
    @BindView(R.id.view_fragmentNationalDetails_news)
    View viewFragmentNationalDetailsNews;
    @BindView(R.id.tv_fragmentNationalDetails_lookNews)
    TextView tvFragmentNationalDetailsLookNews;
    @BindView(R.id.rv_fragmentNationalDetails_news)
    RecyclerView rvFragmentNationalDetailsNews;
    @BindView(R.id.view_fragmentNationalDetails_list_background)
    View viewFragmentNationalDetailsListBackground;
    @BindView(R.id.view_fragmentNationalDetails_list)
    View viewFragmentNationalDetailsList;
    @BindView(R.id.tv_fragmentNationalDetails_newsHint)
    TextView tvFragmentNationalDetailsNewsHint;
    @BindView(R.id.ll_fragmentNationalDetails_manList)
    LinearLayout llFragmentNationalDetailsManList;
    @BindView(R.id.ll_fragmentNationalDetails_womenList)
    LinearLayout llFragmentNationalDetailsWomenList;
    @BindView(R.id.ll_fragmentNationalDetails_men)
    TextView llFragmentNationalDetailsMen;
    @BindView(R.id.ll_fragmentNationalDetails_women)
    TextView llFragmentNationalDetailsWomen;
    private BaseApiVersionPresenter mPresenter;
    private HomeRecommendNewsAdapter mAdapter;
    /**
     * nncId of this team class, taken from the "index" argument; sent as the nncId request
     * parameter and handed on to the news and introduction screens.
     */
    private int mIndex;
    /**
     * 1, 2 or 3 selects the title and roster labels in initData, and it is passed to the roster
     * pages as the classify query value; any other value leaves title and the labels as they were.
     */
    private int classify = 0;
    /**
     * Null until onSuccess stores the class entity from the response; the click handlers treat it
     * as a loaded flag.
     */
    private NationalClassEntity mNteamNclass;
    /**
     * Entry of nationalTitles chosen by classify, for example classify 2 picks index 1; used as
     * the web page title and as the bold prefix of the introduction text.
     */
    private String title;
    private List<String> titls = null;
    private Intent intent = null;
    /**
     * Backing list shared with mAdapter; onSuccess swaps its contents in place so the adapter
     * keeps seeing the same instance.
     */
    private List<NewsBean> mData;
    private SpannableString mSpannableString;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_national_details, container,
            false);
    }

    /**
     * Hides every news-section view, including the RecyclerView itself, which isShow leaves
     * untouched.
     */
    private void hideNews() {
        viewFragmentNationalDetailsNews.setVisibility(View.GONE);
        viewFragmentNationalDetailsNewsBackground.setVisibility(View.GONE);
        rvFragmentNationalDetailsNews.setVisibility(View.GONE);
        tvFragmentNationalDetailsLookNews.setVisibility(View.GONE);
        tvFragmentNationalDetailsNewsHint.setVisibility(View.GONE);
    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected void initPrepare() {


    }

    @Override
    protected void initData() {
        // Loaded before the classify branch, which indexes into it.
        titls = Arrays.asList(getResources().getStringArray(R.array.nationalTitles));
        // Both keys fall back to 0 when the argument is absent.
        mIndex = getArguments().getInt("index", 0);
        classify = getArguments().getInt("classify", 0);
        if (1 == classify) {
            title = titls.get(0);
            llFragmentNationalDetailsMen.setText(R.string.nationaldetails1);
            llFragmentNationalDetailsWomen.setText(R.string.notionaldetails2);

        } else if (2 == classify) {
            title = titls.get(1);
            llFragmentNationalDetailsMen.setText(R.string.nationaldetails3);
            llFragmentNationalDetailsWomen.setText(R.string.notionaldetails4);
        } else if (3 == classify) {
            title = titls.get(2);
            llFragmentNationalDetailsMen.setText(R.string.nationaldetails5);
            llFragmentNationalDetailsWomen.setText(R.string.notionaldetails6);
        }

        // The presenter reports back through this fragment's onSuccess, onError and onNetError.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        rvFragmentNationalDetailsNews.addItemDecoration(new SimpleDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mData = new ArrayList<>();
        mAdapter = new HomeRecommendNewsAdapter(getContext(), mData, new HomeRecommendNewsAdapter.OnItemNewsClickListener() {
            @Override
            public void OnClick(int position) {
                // position indexes mData, the same list the adapter shows.
                startActivity(mData.get(position));
            }
        });
        // Vertical scrolling is switched off so the RecyclerView never scrolls on its own and all
        // rows are laid out as part of the page.
        rvFragmentNationalDetailsNews.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvFragmentNationalDetailsNews.setAdapter(mAdapter);
        Map<String, String> map = new HashMap<>();
        // The id is sent as a string, for example mIndex 12 gives "12".
        map.put("nncId", mIndex + "");
        // The body is parsed as NationalDetailsFragmentEntity; the progress dialog opened next is
        // closed by whichever callback arrives.
        mPresenter.initData("http://api.sportsfed.example/handball_api/nationteam/nteamNclass/home.do", map, NationalDetailsFragmentEntity.class, 207, null);
        LodDialogClass.showCustomCircleProgressDialog(getActivity());
    }

    /**
     * Overloads Fragment.startActivity with a NewsBean; types 0 and 1 open NewsDetailsActivity
     * with the item's text and media fields, type 2 opens AtlasActivity with the picture
     * collection and the whole bean, and the final call goes to the framework's Intent overload.
     */
    private void startActivity(NewsBean newsBean) {
        intent = new Intent();
        if (newsBean.getNewType() == 0 || 1 == newsBean.getNewType()) {
            intent.setClass(getContext(), NewsDetailsActivity.class);
            // "item" carries the raw type, so the details screen can tell type 0 from type 1.
            intent.putExtra("item", newsBean.getNewType());
            intent.putExtra("picUrl", newsBean.getPicUrl());
            intent.putExtra("videoUrl", newsBean.getVideoUrl());
            intent.putExtra("shortIntroduce", newsBean.getShortIntroduce());
            intent.putExtra("mainBody", newsBean.getMainBody());
            intent.putExtra("shareTemplate", newsBean.getShareTemplate());
            intent.putExtra("newTitle", newsBean.getNewTitle());
            intent.putExtra("newId", newsBean.getNewId());

        } else if (2 == newsBean.getNewType()) {
            intent.setClass(getContext(), AtlasActivity.class);
            intent.putExtra("picCollections", newsBean.getPicCollections());
            intent.putExtra("newId", newsBean.getNewId());
            intent.putExtra("item", newsBean.getNewType());
            intent.putExtra("newsBean", newsBean);
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_fragmentNationalDetails_lookIntroduction)
    public void onTvFragmentNationalDetailsLookIntroductionClicked() {
        if (mNteamNclass == null) {
            return;
        }
        String url = "html/nation-team/nation-team-info.html";
        // For mIndex 12 this gives "&nncId=12".
        String params = "&nncId=" + mIndex;
        Class activity = ScrollWebViewActivity.class;
        startActivitys(url, params, activity, title);
    }

    /**
     * Shared launcher for the web screens: passes the relative page path, its extra query string
     * and the screen title as extras.
     */
    private void startActivitys(String url, String params, Class activity, String title) {
        Intent intent = new Intent(getContext(), activity);
        intent.putExtra("url", url);
        intent.putExtra("params", params);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @OnClick(R.id.tv_fragmentNationalDetails_lookNews)
    public void onTvFragmentNationalDetailsLookNewsClicked() {
        if (mNteamNclass == null) {
            return;
        }
        Intent intent = new Intent(getContext(), NationalNewsActivity.class);
        // putExtra returns the same intent, so nncId is attached before the launch.
        startActivity(intent.putExtra("nncId", mIndex));
    }

    @OnClick(R.id.ll_fragmentNationalDetails_manList)
    public void onLlFragmentNationalDetailsManListClicked() {
        if (mNteamNclass == null) {
            return;
        }
        String url = "html/nation-team/name-list.html";
        // gender=1 marks the men's list, for example classify 2 gives "&gender=1&classify=2".
        String params = "&gender=1&classify=" + classify;
        Class activity = NationalIntroNameActivity.class;
        startActivitys(url, params, activity, getString(R.string.notify3));
    }

    @OnClick(R.id.ll_fragmentNationalDetails_womenList)
    public void onLlFragmentNationalDetailsWomenListClicked() {
        if (mNteamNclass == null) {
            return;
        }
        String url = "html/nation-team/name-list.html";
        // Same page as the men's list, with gender=0.
        String params = "&gender=0&classify=" + classify;
        Class activity = NationalIntroNameActivity.class;
        startActivitys(url, params, activity, getString(R.string.notify3));
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Cast to the class passed in initData; a null payload leaves the page and mNteamNclass
        // unchanged.
        NationalDetailsFragmentEntity details = (NationalDetailsFragmentEntity) responseBean.pullData();
        if (details == null) {
            return;
        }
        // An empty list hides the news header views; a non-empty one shows them, replaces mData's
        // contents and then notifies the adapter.
        if (details.getNewsList().size() == 0) {
            isShow(View.GONE);
        } else {
            isShow(View.VISIBLE);
            mData.clear();

            mData.addAll(details.getNewsList());
            mAdapter.notifyDataSetChanged();
        }
        // Stored whether or not there is news, which enables all four click handlers.
        mNteamNclass = details.getNteamNclass();
        // Title and intro are joined with nothing between them, for example "ABC" and "xyz" give
        // "ABCxyz".
        mSpannableString = new SpannableString(title + mNteamNclass.getNtIntro());
        // bold the leading title characters
        mSpannableString.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFragmentNationalDetailsIntroductionContent.setText(mSpannableString);

    }

    /**
     * Shows or hides the news header, its background, the hint and the more link together, without
     * touching the RecyclerView.
     */
    private void isShow(int visibility) {
        viewFragmentNationalDetailsNews.setVisibility(visibility);
        viewFragmentNationalDetailsNewsBackground.setVisibility(visibility);
        tvFragmentNationalDetailsNewsHint.setVisibility(visibility);
        tvFragmentNationalDetailsLookNews.setVisibility(visibility);
    }


    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Shows the message carried in the failed response.
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    @Override
    public void onDestroy() {
        // Cancels by the same URL string used in initData, so the two must stay identical.
        HttpExecutor.cancleRequest("http://api.sportsfed.example/handball_api/nationteam/nteamNclass/home.do");
        super.onDestroy();
    }
}
