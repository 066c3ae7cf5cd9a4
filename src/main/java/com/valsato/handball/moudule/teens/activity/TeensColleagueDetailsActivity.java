/*
 * Shows a department's home screen: it loads one department record for the deptId passed in the
 * launching intent, then fills a collapsing header, an introduction, admissions text, coach and
 * photo grids, and a news list. initData shows a progress dialog and sends the request through
 * BaseApiVersionPresenter. The presenter answers through onSuccess, onError or onNetError, and
 * each of these closes that dialog. onSuccess refills the news list mData, then hands the parsed
 * entity to showView, which stores mDepartment and hides each section that has no data. Taps on
 * news, photos, coaches and the "more" links build intents for other screens, most of them a web
 * view opened through startActivitys.
 */
package com.valsato.handball.moudule.teens.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.adapter.HomeRecommendNewsAdapter;
import com.valsato.handball.moudule.news.entity.NewsBean;
import com.valsato.handball.moudule.teens.adapter.CoachAdapter;
import com.valsato.handball.moudule.teens.adapter.ElegantDemeanourAdapter;
import com.valsato.handball.moudule.teens.entity.ElegantDenmeanourEntity;
import com.valsato.handball.moudule.teens.entity.TeensDetailsActivityEntity;
import com.valsato.handball.moudule.work.activity.PhotoViewActivity;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's View contract so that the request made in initData reports back
 * through onSuccess, onError or onNetError on this activity.
 */
public class TeensColleagueDetailsActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {


    @BindView(R.id.iv_layoutTeensColleagueDetails_schoolCoverPic)
    ImageView ivLayoutTeensColleagueDetailsSchoolCoverPic;
    @BindView(R.id.iv_layoutTeensColleagueDetails_schoolLogo)
    ImageView ivLayoutTeensColleagueDetailsSchoolLogo;

    TextView tvLayoutTeensColleagueDetailsIntroduction;
    @BindView(R.id.tv_layoutTeensColleagueDetails_introductionContent)
    TextView tvLayoutTeensColleagueDetailsIntroductionContent;
    @BindView(R.id.tv_layoutTeensColleagueDetails_admissions)
    TextView tvLayoutTeensColleagueDetailsAdmissions;
    @BindView(R.id.tv_layoutTeensColleagueDetails_coachDemeanour)
    TextView tvLayoutTeensColleagueDetailsCoachDemeanour;
    @BindView(R.id.tv_layoutTeensColleagueDetails_elegantDemeanour)
    TextView tvLayoutTeensColleagueDetailsElegantDemeanour;
    @BindView(R.id.tv_layoutTeensColleagueDetails_fastNewsHint)
    TextView tvLayoutTeensColleagueDetailsFastNewsHint;
    @BindView(R.id.tv_layoutTeensColleagueDetails_moreFastNews)
    TextView tvLayoutTeensColleagueDetailsMoreFastNews;
    @BindView(R.id.view_layoutTeensColleagueDetails_relative)
    RelativeLayout viewLayoutTeensColleagueDetailsRelative;
    @BindView(R.id.view_layoutTeensColleagueDetails_relative1)
    RelativeLayout viewLayoutTeensColleagueDetailsRelative1;
    @BindView(R.id.tv_layoutTeensColleagueDetails_schoolName)
    TextView tvLayoutTeensColleagueDetailsSchoolSignature;
    @BindView(R.id.tv_layoutTeensColleagueDetails_coachMore)
    TextView tvLayoutTeensColleagueDetailsCoachMore;
    @BindView(R.id.tv_layoutTeensColleagueDetails_coachPic)
    RecyclerView tvLayoutTeensColleagueDetailsCoachPic;
    @BindView(R.id.tv_layoutTeensColleagueDetails_elegantDemeanourPic)
    RecyclerView tvLayoutTeensColleagueDetailsElegantDemeanourPic;
    @BindView(R.id.tv_layoutTeensColleagueDetails_elegantDemeanourMore)
    TextView tvLayoutTeensColleagueDetailsElegantDemeanourMore;
    @BindView(R.id.tv_layoutTeensColleagueDetails_admissionsContent)
    TextView tvLayoutTeensColleagueDetailsAdmissionsContent;
    @BindView(R.id.view_layoutTeensColleagueDetails_elegantDemeanour)
    RelativeLayout viewLayoutTeensColleagueDetailsElegantDemeanour;
    @BindView(R.id.view_layoutTeensColleagueDetails_LinearLayout)
    LinearLayout viewLayoutTeensColleagueDetailsLinearLayout;
    @BindView(R.id.tv_layoutTeensColleagueDetails_elegantLinearLayout)
    LinearLayout tvLayoutTeensColleagueDetailsElegantLinearLayout;
    @BindView(R.id.view_layoutTeensColleagueDetails_admissionsLinearLayout)
    LinearLayout viewLayoutTeensColleagueDetailsAdmissionsLinearLayout;
    @BindView(R.id.tv_layoutTeensColleagueDetails_introductionContentMore)
    TextView tvLayoutTeensColleagueDetailsIntroductionContentMore;
    @BindView(R.id.tv_layoutTeensColleagueDetails_admissionsMore)
    TextView tvLayoutTeensColleagueDetailsAdmissionsMore;
    @BindView(R.id.tv_layoutTeensColleagueDetails_admissionsLine)
    View tvLayoutTeensColleagueDetailsAdmissionsLine;
    @BindView(R.id.view_layoutTeensColleagueDetails_admissions)
    RelativeLayout viewLayoutTeensColleagueDetailsAdmissions;
    @BindView(R.id.view_layoutTeensColleagueDetails_coachDemeanour)
    RelativeLayout viewLayoutTeensColleagueDetailsCoachDemeanour;
    @BindView(R.id.view_layoutTeensColleagueDetails_coachDemeanourLinearLayout)
    LinearLayout view_layoutTeensColleagueDetails_coachDemeanourLinearLayout;
    @BindView(R.id.rv_activityTeensColleagueDetails)
    RecyclerView rvActivityTeensColleagueDetails;
    @BindView(R.id.topBar_activityTeensColleagueDetails)
    TopTitleBar topBarActivityTeensColleagueDetails;
    @BindView(R.id.appBar_activityTeensColleagueDetails)
    AppBarLayout appBarActivityTeensColleagueDetails;
    private String TAG = "teens";
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teens_colleague_details;
    }

    @Override
    protected void initView() {
        // The top margin set below, equal to the status bar height, keeps the title bar out of the
        // status bar area so the cover picture can fill the top of the screen.
        ScreenUtils.steepStatus(this);
        title = getIntent().getStringExtra("deptName");
        topBarActivityTeensColleagueDetails.setTopBarBackground(0);
        // Removing the bar's background drawable lets the cover picture in the collapsing header
        // show through the bar.
        topBarActivityTeensColleagueDetails.setBackground(null);
        topBarActivityTeensColleagueDetails.setIsShowBac(true);
        topBarActivityTeensColleagueDetails.setBacOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setSupportActionBar(topBarActivityTeensColleagueDetails);
        // The support action bar's own title is turned off, so only the text that showView sets on
        // the TopTitleBar is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The cast needs the bar's parent to be a FrameLayout; if the layout nests it in any other
        // container, this line throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) topBarActivityTeensColleagueDetails.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.getStatusHeight(this), 0, 0);
        topBarActivityTeensColleagueDetails.setLayoutParams(layoutParams);
    }
    private HomeRecommendNewsAdapter mAdapter;
    private List<NewsBean> mData;
    private BaseApiVersionPresenter mPresenter;
    /**
     * Stays null until the first successful response reaches showView, and
     * onViewClickedMoreFastNews checks it before use.
     */
    private TeensDetailsActivityEntity.DepartmentBean mDepartment;
    /**
     * Read in the app bar offset listener to work out the header height from the screen width.
     */
    private int mScreenWidth;
    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(),this);
        mScreenWidth = ScreenUtils.getScreenWidth(this);
        // Falls back to 0 when the launcher gave no "deptId" extra, and that 0 is then sent to the
        // server like any other id.
        deptId = getIntent().getIntExtra("deptId", 0);
        mData = new ArrayList<>();
        rvActivityTeensColleagueDetails.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeRecommendNewsAdapter(this, mData, new HomeRecommendNewsAdapter.OnItemNewsClickListener() {
            @Override
            public void OnClick(int position) {
                // Calls the private startActivity(NewsBean) overload below, not
                // Activity.startActivity, so the tapped item is sent to the right news screen.
                startActivity(mData.get(position));
            }
        });
        rvActivityTeensColleagueDetails.setAdapter(mAdapter);
        // The department id goes into the request map as a string, for example 12 becomes "12".
        Map<String, String> map = new HashMap<String, String>();
        map.put("deptId",deptId+"");
        // The dialog stays up until one of the three presenter callbacks closes it.
        LodDialogClass.showCustomCircleProgressDialog(this);
        // Asks for the department home data and tells the presenter to parse the response into
        // TeensDetailsActivityEntity, which onSuccess later casts bean.pullData() back to.
        mPresenter.initData("http://api.sports-federation.example/handball_api/teenager/department/home.do", map, TeensDetailsActivityEntity.class, 207,null);
    }

    /**
     * A single field that each call to startActivity(NewsBean) replaces with a fresh Intent, so no
     * extras carry over from an earlier tap.
     */
    private Intent intent = null;

    private void startActivity(NewsBean newsBean) {
        intent = new Intent();
        // News types 0 and 1 open NewsDetailsActivity with the article's text, picture and video
        // fields. Type 2 opens AtlasActivity with the picture collection and the whole bean.
        if (newsBean.getNewType() == 0 || 1 == newsBean.getNewType()) {
            intent.setClass(this,NewsDetailsActivity.class);
            intent.putExtra("item",newsBean.getNewType());
            intent.putExtra("picUrl",newsBean.getPicUrl());
            intent.putExtra("videoUrl",newsBean.getVideoUrl());
            intent.putExtra("shortIntroduce",newsBean.getShortIntroduce());
            intent.putExtra("mainBody",newsBean.getMainBody());
            intent.putExtra("shareTemplate",newsBean.getShareTemplate());
            intent.putExtra("newTitle",newsBean.getNewTitle());
            intent.putExtra("newId",newsBean.getNewId());
        } else if (2 == newsBean.getNewType()) {
            intent.setClass(this,AtlasActivity.class);
            intent.putExtra("picCollections",newsBean.getPicCollections());
            intent.putExtra("newId",newsBean.getNewId());
            intent.putExtra("item",newsBean.getNewType());
            intent.putExtra("newsBean",newsBean);
        }
        startActivity(intent);
    }

    @Override
    protected void bindListener() {
        appBarActivityTeensColleagueDetails.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // 16:9 header height minus the top bar
                int collapseThreshold = (int) (mScreenWidth * 0.5625 - topBarActivityTeensColleagueDetails.getHeight());
                // The offset goes negative as the app bar scrolls up, so its absolute value
                // measures how far the header has collapsed.
                if (Math.abs(offset) >= collapseThreshold) {
                    Log.e(TAG, "onOffsetChanged: 显示头布局");
                    topBarActivityTeensColleagueDetails.showCenterTitle(true);
                } else {
                    topBarActivityTeensColleagueDetails.showCenterTitle(true);
                }
            }
        });
        tvLayoutTeensColleagueDetailsElegantDemeanourMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here, and in the three web-view links below, the id comes from the launching
                // intent, not from the response.
                Intent intent = new Intent(TeensColleagueDetailsActivity.this, ElegantDemeanourActivity.class);
                intent.putExtra("deptId", deptId);
                startActivity(intent);
            }
        });
        tvLayoutTeensColleagueDetailsIntroductionContentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivitys("html/youngsters/introduction.html", "&deptId=" + deptId, TeensColleagueWebViewActivity.class, getString(R.string.introduction));
            }
        });

        tvLayoutTeensColleagueDetailsCoachMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivitys("html/youngsters/goldcoach.html", "&deptId=" + deptId, TeensColleagueWebViewActivity.class, getString(R.string.coach));
            }
        });

        tvLayoutTeensColleagueDetailsAdmissionsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivitys("html/youngsters/students.html", "&deptId=" + deptId, TeensColleagueWebViewActivity.class, getString(R.string.admissions));
            }
        });

    }

    /**
     * Opens clazz with a relative page path, a query fragment that begins with "&", the screen
     * title and a fixed type of 1. Every web-view link on this screen and every coach tap goes
     * through it.
     */
    private void startActivitys(String url, String param, Class clazz, String title) {
        Intent intent1 = new Intent(this, clazz);
        intent1.putExtra("url", url);
        intent1.putExtra("params", param);
        intent1.putExtra("title", title);
        intent1.putExtra("type", 1);
        startActivity(intent1);
    }

    @OnClick(R.id.tv_layoutTeensColleagueDetails_moreFastNews)
    public void onViewClickedMoreFastNews() {
        // A tap before the data has loaded does nothing. Once it has loaded, the id sent is the
        // one the server returned in the department record.
        if (mDepartment==null){return;}
        Intent intent = new Intent(this, FastNewsActivity.class);
        intent.putExtra("deptId", mDepartment.getDeptId());
        startActivity(intent);

    }
private int deptId;

    @Override
    public void onSuccess(ResponseBean bean) {
        // The dialog is closed first, so it is dismissed even when the parsed data is null and the
        // method returns early.
        LodDialogClass.closeCustomCircleProgressDialog();
        Log.i("zy", bean.getData() + "数据");
        TeensDetailsActivityEntity pullData = (TeensDetailsActivityEntity) bean.pullData();
        if (pullData==null){return;}
        // The list is refilled in place rather than replaced, because the news click listener
        // reads the tapped item from mData by position.
        mData.clear();
        mData.addAll(pullData.getNewsList());
        mAdapter.notifyDataSetChanged();

        // Must run after mData is refilled, because showView uses mData.size() to decide whether
        // the news section is shown.
        showView(pullData);
    }
    private ElegantDemeanourAdapter elegantDemeanourAdapter = null;
    private CoachAdapter coachAdapter = null;
    /**
     * Binds every section of the screen from one response. The header images and texts are always
     * set, and each other section is either filled or hidden depending on whether its part of the
     * response is null or empty.
     */
    private void showView(TeensDetailsActivityEntity pullData) {
        mDepartment = pullData.getDepartment();
        TeensDetailsActivityEntity.DeptRecruitBean deptRecruit = pullData.getDeptRecruit();
        List<ElegantDenmeanourEntity> deptDemeanors = pullData.getDeptDemeanors();
        List<TeensDetailsActivityEntity.DeptCoachesBean> deptCoaches = pullData.getDeptCoaches();
        ImageUtils.loadNormalImage(this, mDepartment.getDeptBg(), ivLayoutTeensColleagueDetailsSchoolCoverPic);
        ImageUtils.loadCircleImage(this, mDepartment.getDeptLogo(), ivLayoutTeensColleagueDetailsSchoolLogo, true);
        // With no news items, the news heading row, including its "more" link, is hidden.
        if (mData.size() == 0) {
            viewLayoutTeensColleagueDetailsRelative.setVisibility(View.GONE);
        } else {
            viewLayoutTeensColleagueDetailsRelative.setVisibility(View.VISIBLE);
        }
        // A null or empty description shows a placeholder text and hides that section's "more"
        // link.
        if (mDepartment.getDeptDesc() != null && !mDepartment.getDeptDesc().equals("")) {
            tvLayoutTeensColleagueDetailsIntroductionContent.setText(mDepartment.getDeptDesc());
        } else {
            tvLayoutTeensColleagueDetailsIntroductionContent.setText("暂无数据");
            tvLayoutTeensColleagueDetailsIntroductionContentMore.setVisibility(View.GONE);
        }
        tvLayoutTeensColleagueDetailsSchoolSignature.setText(mDepartment.getDeptIntro());
        // The bar title comes from the response's deptIntro, the same text shown as the school
        // name in the header.
        topBarActivityTeensColleagueDetails.setTitle(mDepartment.getDeptIntro());
        // Photos are laid out three per row. With a null or empty photo list, the whole photo
        // block is hidden and no adapter is set.
        if (deptDemeanors != null && deptDemeanors.size() > 0) {
            tvLayoutTeensColleagueDetailsElegantDemeanourPic.setLayoutManager(new GridLayoutManager(this,3));
           elegantDemeanourAdapter = new ElegantDemeanourAdapter(this, deptDemeanors, new ElegantDemeanourAdapter.OnItemNewsClickListener() {
                @Override
                public void OnClick(int position) {
                    Intent intent = new Intent(TeensColleagueDetailsActivity.this, PhotoViewActivity.class);
                    // The viewer gets the tapped position together with the image urls of all
                    // photos, in list order, so the position indexes the same photo in urls. For
                    // example, tapping the third photo sends 2.
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("type", 1);
                    // The viewer takes the photos' image urls.
                    ArrayList<String> urls = new ArrayList<>();
                    // The list is rebuilt from the captured deptDemeanors on every tap rather than
                    // once when the section is bound.
                    for (ElegantDenmeanourEntity item : deptDemeanors) {
                        urls.add(item.getImgUrl());
                    }
                    intent.putExtra("urls", urls);
                    startActivity(intent);
                }
            });
            tvLayoutTeensColleagueDetailsElegantDemeanourPic.setAdapter(elegantDemeanourAdapter);
        } else {
            tvLayoutTeensColleagueDetailsElegantLinearLayout.setVisibility(View.GONE);
        }
        // With no recruitment record, the whole admissions block is hidden, including its "more"
        // link.
        if (deptRecruit != null) {
            tvLayoutTeensColleagueDetailsAdmissionsContent.setText(deptRecruit.getReIntroduce());
        }else {
            viewLayoutTeensColleagueDetailsAdmissionsLinearLayout.setVisibility(View.GONE);
        }
        // The grid layout manager is set even when no coaches exist, while the adapter is attached
        // only when the list has items.
        tvLayoutTeensColleagueDetailsCoachPic.setLayoutManager(new GridLayoutManager(this, 3));
        if (deptCoaches != null && deptCoaches.size() > 0) {
           // CoachAdapter takes ElegantDemeanourAdapter's click-listener type, and the position it
           // reports indexes deptCoaches.
           coachAdapter = new CoachAdapter(this, deptCoaches, new ElegantDemeanourAdapter.OnItemNewsClickListener() {
                @Override
                public void OnClick(int position) {
                    // Each coach opens the coach detail page, keyed by that coach's goId, with the
                    // coach's name as the page title.
                    startActivitys("html/youngsters/coach-detail.html", "&goId=" + deptCoaches.get(position).getGoId(), TeensColleagueWebViewActivity.class, deptCoaches.get(position).getName());
                }
            });
            tvLayoutTeensColleagueDetailsCoachPic.setAdapter(coachAdapter);
        } else {
            view_layoutTeensColleagueDetails_coachDemeanourLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Shows the server's message from the failed response. The news list and the views keep
        // whatever they showed before.
        ToastUtils.showShort(BaseApplication.getInstance(),bean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        // On a network failure, only a fixed error string is shown, because no response exists to
        // take a message from.
        ToastUtils.showShort(BaseApplication.getInstance(),R.string.network_error);
    }
}
