/*
 * Lets the user search news and announcements by keyword. The search bar is inflated into the top
 * bar and feeds searchWords, which adds the keyword to a history list saved as a JSON array under
 * the "history" preference and sends one request through BaseApiVersionPresenter. The presenter
 * answers through onSuccess, onError or onNetError, and each of these closes the progress dialog
 * that searchWords opened; onSuccess replaces the history list with the result sections. Click
 * listeners look items up by position in the same lists the adapters show. bindListener needs
 * initView and initData to have run first, because it attaches listeners to the search-bar views
 * and to adapters those methods create.
 */
package com.valsato.handball.moudule.main.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.main.adapter.SearchHistoryAdapter;
import com.valsato.handball.moudule.main.entity.SearchResultEntity;
import com.valsato.handball.moudule.match.adapter.CompetitionDataEXAdapter;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;
import com.valsato.handball.moudule.match.fragment.SimpleDividerItemDecoration;
import com.valsato.handball.moudule.news.activity.AnnounceDetailsActivity;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.adapter.HomeNoticeAdapter;
import com.valsato.handball.moudule.news.adapter.NewsRecycleAdapter;
import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.KeyBoardUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {
  /**
   * These four search-bar views live in the layout inflated in initView, not in the activity
   * layout, so they are looked up there rather than bound by annotation.
   */
  private ImageView ivAcSearchBack;
  private EditText edtAcSearchSearchWords;
  private ImageView ivAcSearchClearWords;
  private TextView tvAcSearchSearch;
  @BindView(R.id.topBar_acSearch)
  TopTitleBar topBarAcSearch;
  @BindView(R.id.rv_acSearch_history)
  RecyclerView rvAcSearchHistory;
  @BindView(R.id.rv_acSearch_searchNews)
  RecyclerView rvAcSearchSearchNews;
  @BindView(R.id.ll_acSearch_newsResults)
  RelativeLayout llAcSearchNewsResults;
  @BindView(R.id.rv_acSearch_searchAnnounce)
  RecyclerView rvAcSearchSearchAnnounce;
  @BindView(R.id.ll_acSearch_AnnounceResults)
  RelativeLayout llAcSearchAnnounceResults;
  @BindView(R.id.rv_acSearch_searchMatch)
  RecyclerView rvAcSearchSearchMatch;
  @BindView(R.id.ll_acSearch_matchResults)
  RelativeLayout llAcSearchMatchResults;
  @BindView(R.id.ll_acSearch_results)
  ScrollView llAcSearchResults;
  /**
   * Shown only when a search returns neither announcements nor news.
   */
  @BindView(R.id.rl_layout_no_data_rootLayout)
  View noDataLayout;
  private View mSearchView;
  private SearchHistoryAdapter mAdapterHistory;//历史记录列表适配器
  private NewsRecycleAdapter mAdapterNews;
  private HomeNoticeAdapter mAdapterAnnounce;
  private CompetitionDataEXAdapter mAdapterMatch;
  private List<String> mDataHistory;//历史消息数据源
  private List<CarouselHotMatchEntity.Announcement> mDataAnnounce;
  private List<NewsBean> mDataNews;
  private List<CompetitionMatchMainEntity> mDataMatch;
  private BaseApiVersionPresenter mPresenter;
  private TextWatcher mWatcher;
  /**
   * Set at the start of every searchWords call, even when the text is empty and no request
   * follows; onSuccess and both more buttons read it.
   */
  private String mWords;//上一个关键词

  @Override
  protected void initView() {

    mSearchView = LayoutInflater.from(this).inflate(R.layout.layout_activity_search, null);
    topBarAcSearch.setIsShowBac(true);
    // The inflated search bar replaces the top bar's centre and fills it in both directions.
    topBarAcSearch.setCenterView(mSearchView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    ivAcSearchBack = mSearchView.findViewById(R.id.iv_acSearch_back);
    edtAcSearchSearchWords = mSearchView.findViewById(R.id.edt_acSearch_searchWords);
    ivAcSearchClearWords = mSearchView.findViewById(R.id.iv_acSearch_clearWords);
    tvAcSearchSearch = mSearchView.findViewById(R.id.tv_acSearch_search);
    noDataLayout.setVisibility(View.GONE);
    rvAcSearchSearchNews.addItemDecoration(new SimpleDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
  }

  @Override
  protected void initData() {
    initHistory();
    mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
    mDataAnnounce = new ArrayList<>();
    mDataNews = new ArrayList<>();
    mDataMatch = new ArrayList<>();
    mAdapterAnnounce = new HomeNoticeAdapter(mDataAnnounce);
    mAdapterMatch = new CompetitionDataEXAdapter(mDataMatch, true, 0, false, true);
    mAdapterNews = new NewsRecycleAdapter(mDataNews);
    rvAcSearchSearchAnnounce.setLayoutManager(new LinearLayoutManager(this));
    rvAcSearchSearchMatch.setLayoutManager(new LinearLayoutManager(this));
    rvAcSearchSearchNews.setLayoutManager(new LinearLayoutManager(this));
    rvAcSearchSearchNews.setAdapter(mAdapterNews);
    rvAcSearchSearchMatch.setAdapter(mAdapterMatch);
    rvAcSearchSearchAnnounce.setAdapter(mAdapterAnnounce);
    mAdapterNews.bindToRecyclerView(rvAcSearchSearchNews);
    mAdapterAnnounce.bindToRecyclerView(rvAcSearchSearchAnnounce);

  }

  /**
   * 设置历史记录
   */
  private void initHistory() {
    // Builds a new list and a new adapter on every call, with a new footer and listeners. That
    // lets it serve as a reset after clearHistory and after the clear-words button.
    mDataHistory = new ArrayList<>();
    //取出搜索历史
    String history = (String) SharedPreferencesUtils.get(this, "history", "");
    List<String> historys = JSON.parseArray(history, String.class);
    ViewGroup.LayoutParams layoutParams = rvAcSearchHistory.getLayoutParams();
    // With no words the list takes the full height, which leaves the area to the adapter's empty
    // view set below.
    if (historys == null || historys.size() == 0) {
      layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT;
    } else {
      //有历史记录时高度随内容自适应
      layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
      mDataHistory.addAll(historys);
    }
    // Makes the list visible again after onSuccess hid it.
    rvAcSearchHistory.setVisibility(View.VISIBLE);

    mAdapterHistory = new SearchHistoryAdapter(mDataHistory);

    rvAcSearchHistory.setLayoutManager(new LinearLayoutManager(this));
    rvAcSearchHistory.setAdapter(mAdapterHistory);
    mAdapterHistory.bindToRecyclerView(rvAcSearchHistory);

    // Tapping the footer under the history list clears all stored words.
    View view = LayoutInflater.from(this).inflate(R.layout.layout_foot_history, null);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clearHistory();
      }
    });
    mAdapterHistory.setFooterView(view);
    mAdapterHistory.setEmptyView(R.layout.layout_no_history_layout);
    mAdapterHistory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mDataHistory, the list this adapter was built from. The cursor moves to
        // the end of the filled text before the search runs.
        String s = mDataHistory.get(position);
        edtAcSearchSearchWords.setText(s);
        edtAcSearchSearchWords.setSelection(s.length());
        searchWords();
      }
    });
    noDataLayout.setVisibility(View.GONE);
  }

  /**
   * 清除历史记录
   */
  private void clearHistory() {
    // Overwrites the stored array with an empty string, then initHistory rebuilds the list and
    // adapter from that cleared value.
    SharedPreferencesUtils.put(this, "history", "");
    mDataHistory.clear();
    initHistory();
  }

  @Override
  protected void bindListener() {
    // Only afterTextChanged acts: the clear icon is shown exactly when the field holds text.
    mWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
          ivAcSearchClearWords.setVisibility(View.GONE);
        } else {
          ivAcSearchClearWords.setVisibility(View.VISIBLE);
        }
      }
    };
    edtAcSearchSearchWords.addTextChangedListener(mWatcher);
    edtAcSearchSearchWords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the keyboard's search action; returning false leaves every other action to
        // the editor.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          //开始搜索，搜索完毕关闭键盘
          searchWords();
          return true;
        }
        return false;
      }
    });
    ivAcSearchBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    tvAcSearchSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        searchWords();
      }
    });
    ivAcSearchClearWords.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text hides the results and reloads the history from preferences, so the
        // screen returns to the history list.
        edtAcSearchSearchWords.setText("");
        llAcSearchResults.setVisibility(View.GONE);
        initHistory();
      }
    });
    mAdapterAnnounce.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // position indexes mDataAnnounce, which onSuccess refills. The announcement and its main
        // body are sent as separate extras.
        CarouselHotMatchEntity.Announcement announcement = mDataAnnounce.get(position);
        intent.setClass(context, AnnounceDetailsActivity.class);
        intent.putExtra("Announcement", announcement);
        intent.putExtra("MainBody", announcement.getMainBody());
        startActivity(intent);
      }
    });
    mAdapterNews.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsBean newsBean = mDataNews.get(position);
        Intent intent = new Intent();
        // Types 0 and 1 open the detail page with the bean's fields spread into extras; type 2
        // opens the picture collection and passes the whole bean as well.
        if (newsBean.getNewType() == 0 || 1 == newsBean.getNewType()) {
          intent.setClass(context, NewsDetailsActivity.class);
          intent.putExtra("item", newsBean.getNewType());
          intent.putExtra("picUrl", newsBean.getPicUrl());
          intent.putExtra("videoUrl", newsBean.getVideoUrl());
          intent.putExtra("shortIntroduce", newsBean.getShortIntroduce());
          intent.putExtra("mainBody", newsBean.getMainBody());
          intent.putExtra("shareTemplate", newsBean.getShareTemplate());
          intent.putExtra("newTitle", newsBean.getNewTitle());
          intent.putExtra("newId", newsBean.getNewId());
        } else if (2 == newsBean.getNewType()) {
          intent.setClass(context, AtlasActivity.class);
          intent.putExtra("picCollections", newsBean.getPicCollections());
          intent.putExtra("newId", newsBean.getNewId());
          intent.putExtra("item", newsBean.getNewType());
          intent.putExtra("newsBean", newsBean);
        }
        startActivity(intent);
      }
    });
  }

  /**
   * 开始新闻、赛事、公告搜索
   */
  private void searchWords() {
    mWords = edtAcSearchSearchWords.getText().toString();
    if (TextUtils.isEmpty(mWords)) {
      ToastUtils.showShort(BaseApplication.getInstance(), "请输入搜索内容");
      return;
    }
    // A repeated word is neither moved to the front nor saved again; a new one goes to the front
    // and saveHistory drops the oldest beyond six.
    if (!mDataHistory.contains(mWords)) {
      mDataHistory.add(0, mWords);
      saveHistory();
    }
    // The dialog stays up until one of the three presenter callbacks closes it.
    LodDialogClass.showCustomCircleProgressDialog(SearchActivity.this);
    Map<String, String> map = new HashMap<>();
    // Requests page 1 with a page size of 3, matching the keyword against title.
    map.put("title", mWords);
    map.put("pageNum", "1");
    map.put("pageSize", "3");
    // The response is parsed into SearchResultEntity and delivered to onSuccess; onDestroy uses
    // the same URL to cancel it.
    mPresenter.initData("http://api.sportsapp.example/handball_api/news/findByTitleGetaffiche.do", map, SearchResultEntity.class, 207, "");
    // The keyboard closes as soon as the request is issued, not when the answer arrives.
    KeyBoardUtils.closeKeybord(edtAcSearchSearchWords, this);
  }

  /**
   * 保存搜索历史记录
   */
  private void saveHistory() {
    // Keeps the six newest words: the oldest is at the tail.
    int size = mDataHistory.size();
    // For example, six stored words plus a new one at index 0 give size 7, so index 6, the oldest,
    // is removed. Only one word is dropped per call, which holds the limit because each call
    // follows a single insertion.
    if (size > 6) {
      mDataHistory.remove(size - 1);
    }
    SharedPreferencesUtils.put(this, "history", JSON.toJSONString(mDataHistory));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  protected void onDestroy() {
    // Detaches the watcher and cancels any search still pending for this URL before the base
    // teardown.
    edtAcSearchSearchWords.removeTextChangedListener(mWatcher);
    HttpExecutor.cancleRequest("http://api.sportsapp.example/handball_api/news/findByTitleGetaffiche.do");
    super.onDestroy();
  }

  @Override
  public void onSuccess(ResponseBean responseBean) {
    LodDialogClass.closeCustomCircleProgressDialog();
    // History is hidden and results shown even when the entity is null, in which case the previous
    // results remain as they were.
    rvAcSearchHistory.setVisibility(View.GONE);
    llAcSearchResults.setVisibility(View.VISIBLE);
    SearchResultEntity searchResultEntity = (SearchResultEntity) responseBean.pullData();
    if (searchResultEntity == null) {
      //后台返回结果错误
      return;
    }
    // Both lists are cleared before refilling, so a section never mixes items from two searches.
    mDataAnnounce.clear();
    mDataNews.clear();
    List<CarouselHotMatchEntity.Announcement> afficheList = searchResultEntity.getAfficheList();
    List<NewsBean> informationList = searchResultEntity.getInformationList();
    //判断有无公告，新闻数据
    boolean isEmptyAf = (afficheList.size() == 0);
    // For example, 0 announcements and 2 news hide the announcement section, show the news section
    // and keep the results visible; 0 and 0 show the no-data layout instead.
    if (isEmptyAf) {
      llAcSearchAnnounceResults.setVisibility(View.GONE);
    } else {
      llAcSearchAnnounceResults.setVisibility(View.VISIBLE);
      mDataAnnounce.addAll(afficheList);
    }
    boolean isEmptyInfo = (informationList.size() == 0);
    if (isEmptyInfo) {
      llAcSearchNewsResults.setVisibility(View.GONE);
    } else {
      llAcSearchNewsResults.setVisibility(View.VISIBLE);
      mDataNews.addAll(informationList);
    }
    if (isEmptyAf && isEmptyInfo) {
      llAcSearchResults.setVisibility(View.GONE);
      noDataLayout.setVisibility(View.VISIBLE);
    } else {
      llAcSearchResults.setVisibility(View.VISIBLE);
      noDataLayout.setVisibility(View.GONE);
      // The highlight word is mWords, the keyword of the last searchWords call. It is passed to
      // all three adapters before they are refreshed.
      mAdapterNews.setRedWords(mWords);
      mAdapterMatch.setRedWord(mWords);
      mAdapterAnnounce.setRedWord(mWords);
      mAdapterAnnounce.notifyDataSetChanged();
      mAdapterMatch.notifyDataSetChanged();
      mAdapterNews.notifyDataSetChanged();
    }
  }

  @Override
  public void onError(ResponseBean responseBean) {
    LodDialogClass.closeCustomCircleProgressDialog();
    // Shows the message carried in the server's response.
    ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
  }

  @Override
  public void onNetError() {
    LodDialogClass.closeCustomCircleProgressDialog();
    ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
  }


  /**
   * Wired by SearchActivity_ViewBinding. searchType 0 selects news, and redWord carries the
   * current keyword.
   */
  @OnClick(R.id.tv_acSearch_newMore)
  public void onTvAcSearchNewMoreClicked() {
    Intent intent = new Intent(this, SearchMoreActivity.class);
    intent.putExtra("searchType", 0);
    intent.putExtra("redWord", mWords);
    startActivity(intent);
  }

  /**
   * Same as the news button, but searchType 1 selects announcements.
   */
  @OnClick(R.id.tv_acSearch_AnnounceMore)
  public void onTvAcSearchAnnounceMoreClicked() {
    Intent intent = new Intent(this, SearchMoreActivity.class);
    intent.putExtra("searchType", 1);
    intent.putExtra("redWord", mWords);
    startActivity(intent);
  }
}
