/*
 * A replay tab for one team fight, built from a TeamFightEntity and a play status passed in the
 * arguments. A horizontal list shows replay entries, and a vertical list shows news looked up by
 * both teams' full names. selectUrl records the chosen playback address, and whenever the entries
 * are rebuilt, only the one whose address matches it is checked. Picking an entry posts a
 * MatchReplyEvent on the default EventBus. The replay tab shows one entry built from the fight's
 * own playback addresses, the other tab fetches the collection list, and any non-empty collection
 * result replaces the entries on screen.
 */
package com.valsato.handball.moudule.match.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.event.MatchReplyEvent;
import com.valsato.handball.moudule.match.adapter.MatchReplayAdapter;
import com.valsato.handball.moudule.match.contract.MatchReplayContract;
import com.valsato.handball.moudule.match.entity.MatchReplayEntity;
import com.valsato.handball.moudule.match.entity.TeamFightEntity;
import com.valsato.handball.moudule.match.model.MatchReplayModel;
import com.valsato.handball.moudule.match.presenter.MatchReplayPresenter;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.adapter.NewsRecycleAdapter;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 队对战况reply
 */

public class MatchReplayFragment extends BaseFragment implements MatchReplayContract.View {

    @BindView(R.id.ll_fragmentMatchReplay)
    LinearLayout llFragmentMatchReplay;
    @BindView(R.id.rv_fragmentMatchReplay)
    RecyclerView rvFragmentMatchReplay;
    @BindView(R.id.view_fragmentMatchReplay)
    View viewFragmentMatchReplay;
    @BindView(R.id.fragmentMatchReplay_newsHint)
    TextView fragmentMatchReplayNewsHint;
    @BindView(R.id.rv_fragmentMatchReplay_news)
    RecyclerView rvFragmentMatchReplayNews;
    @BindView(R.id.rl_fragmentMatchReplay_amazing)
    RelativeLayout rlFragmentMatchReplayAmazing;
    @BindView(R.id.rl_fragmentMatchReplay_replay)
    RelativeLayout rlFragmentMatchReplayReplay;
    @BindView(R.id.gp_fragmentMatchReplay)
    Group gpFragmentMatchReplay;
    /**
     * The list the horizontal adapter displays; every change mutates it in place.
     */
    private List<MatchReplayEntity> mData;
    private List<NewsBean> mDataNews;
    private MatchReplayAdapter mAdapter;
    private NewsRecycleAdapter mAdapterNews;
    private MatchReplayPresenter matchReplayPresenter;
    /**
     * The id passed to every collection list request.
     */
    private int teamfightid;
    private TeamFightEntity teamFightEntity;
    /**
     * The fight's own playback address, compared with selectUrl to decide whether the single
     * replay entry is checked.
     */
    private String mStreamPlayback;
    private int mPlayStatus;
    /**
     * Starts equal to mStreamPlayback, so the single replay entry begins checked.
     */
    private String selectUrl;

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_replay, container, false);
    }

    @Override
    protected void initView(View rootView) {
        // The arguments carry a Parcelable TeamFightEntity under "matchBean" and an int under
        // "mPlayStatus", which defaults to 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamFightEntity = bundle.getParcelable("matchBean");
            mPlayStatus = bundle.getInt("mPlayStatus", 0);
            mStreamPlayback = teamFightEntity.getStreamPlayback();
            selectUrl = mStreamPlayback;
        }
        teamfightid = teamFightEntity.getTeamFightID();
        mData = new ArrayList<>();
        mDataNews = new ArrayList<>();
        matchReplayPresenter = new MatchReplayPresenter(this, new MatchReplayModel());
        mAdapter = new MatchReplayAdapter(mData);
        // A horizontal strip of replay entries.
        rvFragmentMatchReplay.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The news list's layout manager refuses vertical scrolling.
        rvFragmentMatchReplayNews.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapterNews = new NewsRecycleAdapter(mDataNews);
        rvFragmentMatchReplayNews.setAdapter(mAdapterNews);

        rvFragmentMatchReplay.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvFragmentMatchReplay);
        // Both adapters are bound to their RecyclerViews before the empty layout is set on the
        // news adapter.
        mAdapterNews.bindToRecyclerView(rvFragmentMatchReplayNews);

        mAdapterNews.setEmptyView(R.layout.layout_no_data_layout);
        //添加分割线
        rvFragmentMatchReplayNews.addItemDecoration(new SimpleDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initData() {
        // The query joins both full names with a comma, for example "TeamA,TeamB".
        matchReplayPresenter.findByTitleGetNews(teamFightEntity.getTFullNameA()+","+teamFightEntity.getTFullNameB());

        // The group starts hidden for every play status; only a non-empty collection result in
        // getGameCollectionListSuccess shows it.
        if (mPlayStatus == 4) {
            gpFragmentMatchReplay.setVisibility(View.GONE);
        } else {
            gpFragmentMatchReplay.setVisibility(View.GONE);
        }

        // Fills the list with the single replay entry at once, before any network result arrives.
        onTvFragmentMatchReplayReplayClicked();
        // A non-empty result replaces that single entry.
        matchReplayPresenter.getGameCollectionList(teamfightid);
    }

    @Override
    protected void bindListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchReplayEntity matchReplayEntity = mData.get(position);
                // Stored so later rebuilds of the list keep this entry checked.
                selectUrl = matchReplayEntity.getCollectionAddress();
                // Leaves exactly one entry checked: the one at position.
                for (int i = 0; i < mData.size(); i++) {
                    MatchReplayEntity replayEntity = mData.get(i);
                    if (i == position) {
                        replayEntity.setCheck(true);
                    } else {
                        replayEntity.setCheck(false);
                    }
                }
                // A full refresh, because every row's check state may have changed.
                mAdapter.notifyDataSetChanged();
                MatchReplyEvent event = new MatchReplyEvent();
                event.setReplayEntity(matchReplayEntity);
                // Any subscriber registered on the default EventBus for MatchReplyEvent receives
                // the chosen entry.
                EventBus.getDefault().post(event);

            }
        });
        mAdapterNews.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsBean newsBean = mDataNews.get(position);
                Intent intent = new Intent();
                // News types 0 and 1 open NewsDetailsActivity with the article fields, and type 2
                // opens AtlasActivity with the picture collection.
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
                    // Passing the bean needs NewsBean to be Serializable or Parcelable.
                    intent.putExtra("newsBean", newsBean);
                }
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.rl_fragmentMatchReplay_amazing})
    public void onTvFragmentMatchReplayAmazingClicked() {
        // Clears before requesting; if the request yields null or empty, the list stays cleared
        // and the adapter shows it empty.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        // Swapping the two backgrounds marks this tab as selected.
        rlFragmentMatchReplayAmazing.setBackgroundResource(R.mipmap.ic_match_replay_check);
        rlFragmentMatchReplayReplay.setBackgroundResource(R.mipmap.ic_match_replay_un_check2);
        // The result arrives in getGameCollectionListSuccess, which rebuilds the list.
        matchReplayPresenter.getGameCollectionList(teamfightid);
    }

    @OnClick({R.id.rl_fragmentMatchReplay_replay})
    public void onTvFragmentMatchReplayReplayClicked() {
        // No notify here; the single notify comes after the new entry is added below.
        mData.clear();
        rlFragmentMatchReplayAmazing.setBackgroundResource(R.mipmap.ic_match_replay_un_check);
        rlFragmentMatchReplayReplay.setBackgroundResource(R.mipmap.ic_match_replay_check2);

        // The single entry is built from the fight's three playback addresses, under a fixed
        // title.
        MatchReplayEntity matchReplayEntity = new MatchReplayEntity();
        matchReplayEntity.setCollectionTitle("精彩回放");
        matchReplayEntity.setCollectionType("");
        matchReplayEntity.setCollectionAddress(teamFightEntity.getStreamPlayback());
        matchReplayEntity.setCollectionAddress480(teamFightEntity.getStreamPlayback480());
        matchReplayEntity.setCollectionAddress720(teamFightEntity.getStreamPlayback720());
        // TextUtils.equals also returns true when both values are null, so the entry stays checked
        // until another address has been selected.
        if (TextUtils.equals(mStreamPlayback, selectUrl)) {
            matchReplayEntity.setCheck(true);
        } else {
            matchReplayEntity.setCheck(false);
        }
        mData.add(matchReplayEntity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGameCollectionListSuccess(ResponseBean bean) {
        // Null leaves both the list and the group's visibility as they are.
        List<MatchReplayEntity> data = (List<MatchReplayEntity>) bean.pullData();
        if (data == null) {
            return;
        }
        // An empty result hides the group and keeps the entries already shown.
        if (data.size() == 0) {
            gpFragmentMatchReplay.setVisibility(View.GONE);
            return;
        } else {
            gpFragmentMatchReplay.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                MatchReplayEntity replayEntity = data.get(i);
                // Checks the entry whose address matches selectUrl, so a selection made earlier
                // survives a reload.
                if (replayEntity.getCollectionAddress().equals(selectUrl)) {
                    replayEntity.setCheck(true);
                } else {
                    replayEntity.setCheck(false);
                }
            }
        }

        // Replaces whatever is shown, including the single replay entry.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Errors are ignored, so the entries already shown stay.
     */
    @Override
    public void getGameCollectionListError(ResponseBean error) {
    }

    @Override
    public void findByTitleGetNewsSuccess(ResponseBean bean) {
        // Null keeps the previous news; an empty list clears them and shows the empty layout.
        List<NewsBean> list = (List<NewsBean>) bean.pullData();
        if (list == null) {
            return;
        }
        mDataNews.clear();
        mDataNews.addAll(list);
        mAdapterNews.notifyDataSetChanged();
    }

    @Override
    public void findByTitleGetNewsError(ResponseBean error) {
    }


}
