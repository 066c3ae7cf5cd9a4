/*
 * Shows a pull-to-refresh list of news items, in one of two layouts chosen by the currentPosition
 * argument. Position 0 adds a header with an image carousel, a horizontal strip of hot matches and
 * a notice list, and loads that header data before the first news page; any other position loads
 * only the paged news list for its moduleId. NewsPresenter answers every request through the
 * getHomeData and getNewsList callbacks, which rebuild mTotalList and hand it to HomeNewsAdapter.
 * mCurrNum and flag carry the paging state between pull gestures and callbacks. EventBus events
 * flip the follow state of the hot matches shown in the header.
 */
package com.valsato.handball.moudule.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.valsato.handball.R;
import com.valsato.handball.moudule.match.activity.MatchLiveActivity;
import com.valsato.handball.moudule.match.adapter.CompetitionDataEXAdapter;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;
import com.valsato.handball.moudule.news.activity.AdvertisActivityH5;
import com.valsato.handball.moudule.news.activity.AnnounceDetailsActivity;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.HomeAnnounceActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.adapter.HomeNewsAdapter;
import com.valsato.handball.moudule.news.adapter.HomeNoticeAdapter;
import com.valsato.handball.moudule.news.contract.NewsContract;
import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;
import com.valsato.handball.moudule.news.entity.NewsBean;
import com.valsato.handball.moudule.news.event.EventBusOrderCompetition;
import com.valsato.handball.moudule.news.event.EventBusOtherCompetition;
import com.valsato.handball.moudule.news.event.EventChooseHot;
import com.valsato.handball.moudule.news.model.NewsModel;
import com.valsato.handball.moudule.news.presenter.NewsPresenter;

import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshListView;
import handball.huayu.com.coorlib.ui.fragment.BaseLazyFragment;
import handball.huayu.com.coorlib.utils.AppUtils;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LOG;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 新聞Fragment,複用
 * */
public class NewsFragment extends BaseLazyFragment implements AdapterView.OnItemClickListener, View.OnClickListener, NewsContract.View {
    /**
     * The pull-to-refresh wrapper; getRefreshableView() gives the inner ListView, which is where
     * the header and divider settings are applied.
     */
    @BindView(R.id.news_fragment_listview)
    PullToRefreshListView newsFragmentListview;
    @BindView(R.id.news_fragment_root)
    LinearLayout newsFragmentRoot;
    /**
     * Read from the fragment arguments and passed as the third argument of every getNewsList
     * request.
     */
    private int moduleId;
    /**
     * Read from the arguments; 0 selects the home layout with headerView and getHomeData, and it
     * also changes the row offset used in onItemClick.
     */
    private int currentPosition;
    private NewsPresenter newsPresenter;
    /**
     * Replaced on each getHomeDataSuccess; the banner click listener indexes into it by page
     * position, so it must stay the same list that was given to setPages.
     */
    private List<CarouselHotMatchEntity.SlideShowBean> mcarousel_list = new ArrayList<>();
    /**
     * Hot matches from the home data; the follow-toggle event handlers walk it and the strip's
     * click listener indexes into it.
     */
    private List<CompetitionMatchMainEntity> hotmatch_list = new ArrayList<>();
    /**
     * This list instance is given to HomeNoticeAdapter, and getHomeDataSuccess clears and refills
     * it in place before notifyDataSetChanged.
     */
    private List<CarouselHotMatchEntity.Announcement> noticeEntityList = new ArrayList<>();
    private CompetitionDataEXAdapter galleryCompeteAdapter;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Holds only the most recently received page, never the merged list.
     */
    private List<NewsBean> newsBeanList = new ArrayList<>();
    /**
     * News that came with the home data; on the home tab it is placed ahead of page 1 of the
     * regular list.
     */
    private List<NewsBean> hotNewsBeanList = new ArrayList<>();
    /**
     * The merged list handed to HomeNewsAdapter and the list that onItemClick indexes into.
     */
    private List<NewsBean> mTotalList = new ArrayList<>();
    private RelativeLayout searchView;
    private ConvenientBanner item_viewpager_news;
    private LinearLayout lin_hot_match;
    private RecyclerView grid_competition_horizontal;
    private ImageView img_competion_remind;
    private RelativeLayout rela_competion_remind;
    private RecyclerView recy_home_notice;
    private LinearLayout lin_home_notice;
    private TextView txt_home_notice_more;
    private ImageView img_home_news;
    private TextView txt_competion_remind;
    private boolean isLogin;
    private HomeNoticeAdapter homeNoticeAdapter;
    /**
     * Inflated only when currentPosition is 0, so it and the header widgets below stay null on
     * every other tab.
     */
    View headerView;
    /**
     * Becomes true when a later page comes back empty or shorter than PageSize, and is passed to
     * PullfreshIndicator to mark the list's end.
     */
    private boolean flag = false;
    /**
     * One-based page number: reset to 1 on pull-down, raised on pull-up, and lowered again when
     * that request fails.
     */
    private int mCurrNum = 1;
    private int PageSize = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            moduleId = bundle.getInt("moduleId");
            currentPosition = bundle.getInt("currentPosition");
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isLogin = UserPropertyUtils.isLogin();
    }

    @Override
    protected void initData() {
        LodDialogClass.showCustomCircleProgressDialog(mContext);
        newsPresenter = new NewsPresenter(this, new NewsModel());
        newsFragmentListview.setMode(PullToRefreshBase.Mode.BOTH);
        newsFragmentListview.getRefreshableView().setHeaderDividersEnabled(false);
        homeNewsAdapter = new HomeNewsAdapter(mContext);
        newsFragmentListview.setAdapter(homeNewsAdapter);
        // Shown by the list whenever the adapter has no rows.
        newsFragmentListview.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_layout, null));
        newsFragmentListview.setOnItemClickListener(this);
        // On the home tab only getHomeData is sent from here; its success callback then asks for
        // the news list, so the first page needs two round trips.
        if (currentPosition == 0) {
            headerView = View.inflate(mContext, R.layout.home_news_headview, null);
            searchView = headerView.findViewById(R.id.searchView);
            newsFragmentListview.getRefreshableView().addHeaderView(headerView);
            searchView.setOnClickListener(this);
            item_viewpager_news = headerView.findViewById(R.id.item_viewpager_news);
            // Sets the carousel height to half the screen width, for a 2:1 banner; for example, a
            // width of 1080 gives a height of 540.
            float width = ScreenUtils.getScreenWidth(mContext);
            float height = width / 2;//宽高比
            ViewGroup.LayoutParams params = item_viewpager_news.getLayoutParams();
            params.height = (int) height;
            item_viewpager_news.setLayoutParams(params);
            txt_competion_remind = headerView.findViewById(R.id.txt_competion_remind);
            lin_hot_match = headerView.findViewById(R.id.lin_hot_match);
            grid_competition_horizontal = headerView.findViewById(R.id.grid_competition_horizontal);
            // A one-row horizontal grid, with PagerSnapHelper so that each swipe stops on a single
            // match card.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
            grid_competition_horizontal.setLayoutManager(layoutManager);
            PagerSnapHelper helper = new PagerSnapHelper();
            helper.attachToRecyclerView(grid_competition_horizontal);
            grid_competition_horizontal.setLayoutManager(layoutManager);
            img_competion_remind = headerView.findViewById(R.id.img_competion_remind);
            rela_competion_remind = headerView.findViewById(R.id.rela_competion_remind);
            // Posts EventChooseHot(1) on the default bus instead of starting an activity from this
            // fragment.
            rela_competion_remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳轉對應汯fragment,點擊更多賽事
                    EventBus.getDefault().post(new EventChooseHot(1));
                }
            });
            lin_home_notice = headerView.findViewById(R.id.lin_home_notice);//快讯
            txt_home_notice_more = headerView.findViewById(R.id.txt_home_notice_more);//快讯点击更多
            img_home_news = headerView.findViewById(R.id.img_home_news);
            recy_home_notice = headerView.findViewById(R.id.recy_home_notice);//快讯列表
            // Turns off vertical scrolling for the notice list, so drag gestures are left to the
            // outer ListView that contains the header.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;//设置默认不滚动
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recy_home_notice.setLayoutManager(linearLayoutManager);
            homeNoticeAdapter = new HomeNoticeAdapter(noticeEntityList);
            homeNoticeAdapter.bindToRecyclerView(recy_home_notice);
            newsPresenter.getHomeData();
            txt_home_notice_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, HomeAnnounceActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            // Tabs other than the home tab skip the header data and ask for page mCurrNum (1 at
            // this point) directly.
            newsPresenter.getNewsList(PageSize, mCurrNum, moduleId);//新聞列表數據
        }
        LOG.d("加载首页新闻=================" + moduleId + "==========currentPosition=" + currentPosition + "==========alterid===");
    }


    @Override
    protected void bindListener() {
        newsFragmentListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() { //上拉加载，下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page and the end flag are reset before the indicator is redrawn, so the
                // footer offers loading again after a refresh.
                mCurrNum = 1;
                flag = false;
                PullfreshIndicator.initIndicator(newsFragmentListview, flag);
                // The home tab refreshes through getHomeData, whose success path then requests
                // page 1 and rebuilds mTotalList with the hot news first.
                if (currentPosition == 0) {
                    item_viewpager_news.setVisibility(View.VISIBLE);
                    grid_competition_horizontal.setVisibility(View.VISIBLE);
                    newsPresenter.getHomeData();
                } else {
                    newsPresenter.getNewsList(PageSize, mCurrNum, moduleId);//新聞列表數據
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // On the home tab the header's search bar is hidden once the user pulls up to load
                // more.
                if (currentPosition == 0) {
                    searchView.setVisibility(View.GONE);
                }
                // The page is advanced before the request; getNewsListError steps it back, so the
                // next pull-up asks for the same page again.
                mCurrNum++;
                PullfreshIndicator.initIndicator(newsFragmentListview, flag);
                newsPresenter.getNewsList(PageSize, mCurrNum, moduleId);//新聞列表數據
            }
        });
        newsFragmentListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Glide requests for this fragment are paused while a finger drags or the list
                // flings, and resumed only when scrolling goes idle.
                switch (scrollState) {
                    //当不滚动时
                    case SCROLL_STATE_IDLE:
                        //滚动停止图片才开始加载
                        Glide.with(NewsFragment.this).resumeRequests();
                        break;
                    //滚动时
                    case SCROLL_STATE_TOUCH_SCROLL:
                        //手指触动的时候停止加载图片
                        Glide.with(NewsFragment.this).pauseRequests();
                        break;
                    //惯性滚动时
                    case SCROLL_STATE_FLING:
                        //滑动的时候停止加载图片
                        Glide.with(NewsFragment.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        newsFragmentListview.getRefreshableView().setRecyclerListener(new AbsListView.RecyclerListener() {
            //避免图片的重影
            @Override
            public void onMovedToScrapHeap(View view) {
                // The adapter stores its holder as the row's tag; only the two holder types with a
                // picture get their ImageView blanked, and other row types are left alone.
                Object tag = view.getTag();
                if (tag != null) {
                    if (tag instanceof HomeNewsAdapter.SingleSpicHolder) {
                        ((HomeNewsAdapter.SingleSpicHolder) tag).item_single_show_pic.setImageResource(0);//清空图片
                    } else if (tag instanceof HomeNewsAdapter.AdvertisHolder) {
                        ((HomeNewsAdapter.AdvertisHolder) tag).item_single_bpic_pic.setImageResource(0);//清空图片
                    }
                }
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so no layout params from the container are
        // applied to its root.
        View inflate = inflater.inflate(R.layout.fragment_news, null);
        return inflate;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsBean bean;
        Intent intent = new Intent();
        int index;
        if (currentPosition == 0) {
            index = position - 2;
        } else {
            index = position - 1;
        }
        //点击的是头部或底部，不是新闻条目
        if (index < 0 || index >= mTotalList.size()) {
            return;
        }
        bean = mTotalList.get(index);
        // Types 0 and 1 open NewsDetailsActivity with the fields passed one by one as extras; type
        // 2 opens AtlasActivity with the picture collection and the whole bean.
        if (bean.getNewType() == 0 || 1 == bean.getNewType()) {
            //文字或者视频新闻统一跳新闻详情页
            intent.setClass(mContext, NewsDetailsActivity.class);
            intent.putExtra("item", bean.getNewType());
            intent.putExtra("picUrl", bean.getPicUrl());
            intent.putExtra("videoUrl", bean.getVideoUrl());
            intent.putExtra("shortIntroduce", bean.getShortIntroduce());
            intent.putExtra("mainBody", bean.getMainBody());
            intent.putExtra("shareTemplate", bean.getShareTemplate());
            intent.putExtra("newTitle", bean.getNewTitle());
            intent.putExtra("newId", bean.getNewId());
        } else if (2 == bean.getNewType()) {
            intent.setClass(mContext, AtlasActivity.class);
            intent.putExtra("picCollections", bean.getPicCollections());
            intent.putExtra("newId", bean.getNewId());
            intent.putExtra("item", bean.getNewType());
            intent.putExtra("newsBean", bean);//传过去
        } else {
            // An advert row (newType 4) names no screen to open.
            return;
        }
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onInvisible() {
    }

    /***
     * 获取首页数据
     */
    @Override
    public void getHomeDataSuccess(ResponseBean response) {
        // A null response returns before the header, the notices or the news-list request are
        // touched.
        if (response == null) return;
        CarouselHotMatchEntity entity = (CarouselHotMatchEntity) response.pullData();
        mcarousel_list = entity.getSlideshow();
        hotNewsBeanList = entity.getHomeNews();
        //加载轮播图片
        item_viewpager_news.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, mcarousel_list).setPageIndicator(new int[]{R.mipmap.banner_white, R.mipmap.banner_red}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).startTurning(5000);//开始执行翻页任务
        //设置横幅轮播图的响应事件
        item_viewpager_news.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                if (mcarousel_list.get(position).getComefrom() == 2) {//  2资讯  1h5  3直播  4公告
                    CarouselHotMatchEntity.SlideShowBean bean = mcarousel_list.get(position);
                    // News slides follow the same type rules as list rows, with two differences:
                    // the id comes from getNewsId, and atlas slides add a type extra of 2.
                    if (2 == bean.getNewType()) {
                        intent.setClass(mContext, AtlasActivity.class);
                        intent.putExtra("picCollections", bean.getPicCollections());
                        intent.putExtra("newId", bean.getNewsId());
                        intent.putExtra("item", bean.getNewType());
                        intent.putExtra("newsBean", bean);//传过去
                        intent.putExtra("type", 2);
                    } else if (bean.getNewType() == 0 || 1 == bean.getNewType()) {
                        intent.setClass(mContext, NewsDetailsActivity.class);
                        intent.putExtra("item", bean.getNewType());
                        intent.putExtra("picUrl", bean.getPicUrl());
                        intent.putExtra("videoUrl", bean.getVideoUrl());
                        intent.putExtra("shortIntroduce", bean.getShortIntroduce());
                        intent.putExtra("mainBody", bean.getMainBody());
                        intent.putExtra("shareTemplate", bean.getShareTemplate());
                        intent.putExtra("newTitle", bean.getNewTitle());
                        intent.putExtra("newId", bean.getNewsId());
                    } else {
                        return;
                    }
                    startActivity(intent);
                } else if (mcarousel_list.get(position).getComefrom() == 1) {
                    String links = "";
                    // The login token is appended with '&' when the link already has a query
                    // string and with '?' otherwise; for example, page?a=1 becomes
                    // page?a=1&token=…, and page becomes page?token=….
                    if (mcarousel_list.get(position).getLinks().contains("?")) {
                        links = mcarousel_list.get(position).getLinks() + "&token=" + UserPropertyUtils.getToken(getContext());
                    } else {
                        links = mcarousel_list.get(position).getLinks() + "?token=" + UserPropertyUtils.getToken(getContext());
                    }
                    intent.setClass(mContext, AdvertisActivityH5.class);
                    intent.putExtra("links", links);
                    startActivity(intent);
                } else if (mcarousel_list.get(position).getComefrom() == 3) {
                    intent.setClass(mContext, MatchLiveActivity.class);//跳赛事直播
                    intent.putExtra("roomid", mcarousel_list.get(position).getRoomid());
                    intent.putExtra("links", mcarousel_list.get(position).getLinks());
                    intent.putExtra("title", mcarousel_list.get(position).getTitle());
                    startActivity(intent);
                } else if (mcarousel_list.get(position).getComefrom() == 4) {
                    // The slide bean itself is cast to Parcelable for the announcement screen, and
                    // a type extra of 1 is added, which the notice-list click does not send.
                    intent.setClass(mContext, AnnounceDetailsActivity.class);
                    intent.putExtra("Announcement", (Parcelable) mcarousel_list.get(position));//传过去
                    intent.putExtra("MainBody", mcarousel_list.get(position).getMainBody());
                    intent.putExtra("type", 1);
                    startActivity(intent);//公告
                }
            }
        });
        //設置數據列表
        hotmatch_list = entity.getMatchList();
        // With no matches the whole hot-match section is hidden. Otherwise the prompt is built
        // from the current time and getTeamFightNum of the first match only.
        if (hotmatch_list == null || hotmatch_list.isEmpty()) {
            lin_hot_match.setVisibility(View.GONE);//沒有數據
        } else {
            txt_competion_remind.setText(StringUtils.getMonthHourChinese(System.currentTimeMillis()) + " | " + "今天有" + hotmatch_list.get(0).getTeamFightNum() + "场热门比赛，立即查看！");
            lin_hot_match.setVisibility(View.VISIBLE);
            // A new adapter is created on every home-data success, which replaces the one the
            // follow-toggle events refresh.
            galleryCompeteAdapter = new CompetitionDataEXAdapter(hotmatch_list, isLogin, 0, true, false);
            grid_competition_horizontal.setAdapter(galleryCompeteAdapter);
            galleryCompeteAdapter.bindToRecyclerView(grid_competition_horizontal);
            galleryCompeteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, MatchLiveActivity.class);
                    // The tapped match is passed both as a Parcelable and by its team-fight id.
                    intent.putExtra("MatchBean", (Parcelable) hotmatch_list.get(position));
                    intent.putExtra("teamfightid", hotmatch_list.get(position).getTeamFightID());
                    startActivity(intent);
                }
            });
        }
        // Cleared first, so a refresh that returns no announcements hides the notice section
        // instead of keeping old rows.
        noticeEntityList.clear();
        if (entity.getAnnouncement() != null) {
            noticeEntityList.addAll(entity.getAnnouncement());
        }
        if (noticeEntityList == null || noticeEntityList.isEmpty()) {
            lin_home_notice.setVisibility(View.GONE);//沒有數據
        } else {
            lin_home_notice.setVisibility(View.VISIBLE);
            homeNoticeAdapter.notifyDataSetChanged();
            homeNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AnnounceDetailsActivity.class);
                    intent.putExtra("Announcement", (Parcelable) noticeEntityList.get(position));//传过去
                    intent.putExtra("MainBody", noticeEntityList.get(position).getMainBody());
                    startActivity(intent);
                }
            });
        }
        // The news-list request is chained here rather than sent alongside getHomeData, so that
        // page 1 on the home tab can merge the hotNewsBeanList set above.
        newsPresenter.getNewsList(PageSize, mCurrNum, moduleId);//新聞列表數據
    }


    @Override
    public void getHomeDataError(ResponseBean baseResultEntity) {
        LodDialogClass.closeCustomCircleProgressDialog();
        newsFragmentListview.onRefreshComplete();
    }

    /***
     * 获取首新闻列表
     */
    @Override
    public void getNewsListSuccess(ResponseBean response) {
        LodDialogClass.showCustomCircleProgressDialog(mContext);
        LOG.d("同步新闻数据=====" + response.pullData());
        newsBeanList = (List<NewsBean>) response.pullData();
        // A null payload is treated as an empty page, so the size checks below never see null.
        if (newsBeanList == null) {
            newsBeanList = new ArrayList<>();
        }
        if (mCurrNum == 1) {
            mTotalList.clear();
            // On the home tab page 1 becomes the home-data news followed by the first page of the
            // regular list.
            if (currentPosition == 0) {
                mTotalList.addAll(hotNewsBeanList);
                if (newsBeanList != null) {
                    mTotalList.addAll(newsBeanList);
                }
            } else {
                mTotalList.addAll(newsBeanList);
            }
        } else {
            if (!newsBeanList.isEmpty()) {
                flag = false;
                mTotalList.addAll(newsBeanList);
            } else {
                flag = true;
            }
            if (newsBeanList.size() < PageSize) {
                flag = true;
            }
        }
        // The adapter receives the whole merged list on every success, not only the new page.
        homeNewsAdapter.setMlist(mTotalList);
        LodDialogClass.closeCustomCircleProgressDialog();
        if (newsFragmentListview != null) {
            PullfreshIndicator.initIndicator(newsFragmentListview, flag);
            // Closes the pulled strip, so the list can be pulled again.
            newsFragmentListview.onRefreshComplete();
        }
    }

    @Override
    public void getNewsListError(ResponseBean baseResultEntity) {
        LodDialogClass.closeCustomCircleProgressDialog();
        newsFragmentListview.onRefreshComplete();
        if (mCurrNum > 1) {
            mCurrNum--;
        }
    }

    @Subscribe()
    public void onEventMainThread(EventBusOrderCompetition eventBusOrderCompetition) {//切换关注状态
        if (currentPosition == 0) {//当前在首页的时候才更新下关注
            for (int i = 0; i < hotmatch_list.size(); i++) {
                CompetitionMatchMainEntity hotMatchEntity = hotmatch_list.get(i);
                if (eventBusOrderCompetition.getTag().equals("" + hotMatchEntity.getTeamFightID())) {
                    hotMatchEntity.setIsFollow(hotMatchEntity.getIsFollow() == 1 ? 0 : 1);
                }
            }
            if (galleryCompeteAdapter != null) {
                galleryCompeteAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe()
    public void onEventMainThread(EventBusOtherCompetition eventBusOtherCompetition) {//切换关注状态
        if (currentPosition == 0) {//当前在首页的时候才更新下关注
            for (int i = 0; i < hotmatch_list.size(); i++) {
                CompetitionMatchMainEntity hotMatchEntity = hotmatch_list.get(i);
                if (eventBusOtherCompetition.getTag().equals("" + hotMatchEntity.getTeamFightID())) {
                    hotMatchEntity.setIsFollow(hotMatchEntity.getIsFollow() == 1 ? 0 : 1);
                }
            }
            if (galleryCompeteAdapter != null) {
                galleryCompeteAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (currentPosition == 0) {
            HttpExecutor.cancleRequest("http://api.sportsnews.example/handball_api/news/getHomeData.do");
        } else {
            HttpExecutor.cancleRequest("http://api.sportsnews.example/handball_api/news/getNewsList.do");
        }
    }

    /**
     * Takes String events on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(String InformationTag) {
    }

    /**
     * Each instance inflates its own slide view when the holder is built; createView finds the
     * title and image in that view, and UpdateUI fills them for the slide at a given position.
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<CarouselHotMatchEntity.SlideShowBean> {
        private TextView txt_bannner;
        private ImageView img_banner;
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_img_show_banner, null);

        @Override
        public View createView(Context context) {
            txt_bannner = inflate.findViewById(R.id.txt_bannner);
            img_banner = inflate.findViewById(R.id.img_banner);
            img_banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return inflate;
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void UpdateUI(Context context, int position, CarouselHotMatchEntity.SlideShowBean data) {
            txt_bannner.setText(data.getTitle());
            // The image is loaded with the application context, and only while mContext is still
            // usable by Glide.
            if (AppUtils.isValidContextForGlide(mContext)) {
                ImageUtils.load_720_360_Image(mContext.getApplicationContext(), data.getPictures(), img_banner);
            }
        }
    }

}
