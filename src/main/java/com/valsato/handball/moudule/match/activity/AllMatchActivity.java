/*
 * Lists one competition's games for a chosen year and month, fetched from getMoreGameList.
 * initView builds the title, the year button and the list, with codeid and the title read from the
 * intent. initData creates the presenter and sends the first request. The month arrows and the
 * year picker change mYear and mMonth, then call changParams and send the request again. Every
 * request goes through the shared params map. onSuccess replaces the contents of matchEntityList,
 * the list the adapter also displays, and each failure empties it.
 */
package com.valsato.handball.moudule.match.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.match.adapter.MatchMatchItemAdapter;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;
import com.valsato.handball.view.WheelChooseUtils;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.TextDrawableUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllMatchActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {
    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.recy_all_match)
    PullToRefreshRecyclerView recyAllMatch;
    @BindView(R.id.lin_rootView)
    LinearLayout linRootView;
    @BindView(R.id.img_ago_month)
    ImageView imgAgoMonth;
    @BindView(R.id.txt_all_match_month)
    TextView txtAllMatchMonth;
    @BindView(R.id.img_later_month)
    ImageView imgLaterMonth;
    private Intent intent;
    private MatchMatchItemAdapter matchItemAdapter;
    /**
     * The same instance is handed to the adapter and never reassigned, so results are written into
     * it in place and then announced with notifyDataSetChanged.
     */
    private List<MatchMatchEntity.GamesBean> matchEntityList = new ArrayList<>();
    private String matchName;
    private String codeid;
    private int mCurrNum = 1;
    RecyclerView refreshableView;
    private TextView txtYear;
    private boolean flag;
    /**
     * Holds the year strings the picker shows. It is filled once in initView, so the picker offers
     * the same ten years for the life of the screen.
     */
    private List<String> yearList = new ArrayList<>();
    private WheelChooseUtils chooseJulebu;
    private int mYear;
    /**
     * Kept in 1..12 by the arrow guards, and reset to 1 whenever a new year is picked.
     */
    private int mMonth = 1;
    /**
     * A single map reused for every request and rebuilt by changParams just before each one.
     */
    private Map<String, String> params = new HashMap<>();
    private BaseApiVersionPresenter baseApiVersionPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_match;
    }

    @Override
    protected void initView() {
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, the list becomes "Y", "Y-1" down to "Y-9", newest first, which
        // is the order the picker shows.
        for (int i = 0; i < 10; i++) {
            yearList.add("" + (mYear - i));
        }
        intent = getIntent();
        matchName = intent.getStringExtra("matchName");
        // If the extra is missing, codeid is null and changParams stores that null under "codeid".
        codeid = intent.getStringExtra("codeid");

        toolbar.setTitle(matchName);
        toolbar.setIsShowBac(true);
        // The year label is built in code and placed as the toolbar's right view. A tap on that
        // side of the toolbar opens the year picker.
        txtYear = new TextView(this);
        txtYear.setTextColor(Color.WHITE);
        txtYear.setGravity(Gravity.CENTER);
        txtYear.setPadding(15, 5, 15, 5);
        TextDrawableUtils.setDrawableRight(context, txtYear, R.mipmap.icon_all_match_pull_down);
        txtYear.setCompoundDrawablePadding(10);
        txtYear.setText(mYear + "年");
        toolbar.setRightView(txtYear);

        refreshableView = recyAllMatch.getRefreshableView();
        // Pull-to-refresh is turned off, so the list is reloaded only by the month arrows and the
        // year picker.
        recyAllMatch.setMode(PullToRefreshBase.Mode.DISABLED);

        matchItemAdapter = new MatchMatchItemAdapter(matchEntityList, 1);
        refreshableView.setLayoutManager(new LinearLayoutManager(this));
        refreshableView.setAdapter(matchItemAdapter);
        matchItemAdapter.bindToRecyclerView(refreshableView);
        // The adapter shows this layout whenever the list is empty, for example after a failed
        // load.
        matchItemAdapter.setEmptyView(R.layout.layout_no_match_layout);

    }

    @Override
    protected void initData() {
        // Created here because every listener and the first request call this presenter.
        baseApiVersionPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);

        // Fills params before the first request, so it asks for the current year and month 1.
        changParams();

        baseApiVersionPresenter.initData("http://api.league-portal.example/handball_api_game/Game/getMoreGameList", params, MatchMatchEntity.GamesBean.class, 255, "");
    }

    private void changParams() {
        // Clearing first means the map holds only these three keys. With mYear Y and mMonth 3, it
        // becomes codeid, year "Y" and month "3", with no zero padding.
        params.clear();

        params.put("codeid", codeid);
        params.put("year", "" + mYear);
        params.put("month", "" + mMonth);
    }

    @Override
    protected void bindListener() {
        imgAgoMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At January the click does nothing, so no request is sent.
                if (mMonth == 1) {
                    return;
                }
                mMonth -= 1;
                txtAllMatchMonth.setText(mMonth + "月");
                // On reaching month 1 the left arrow turns black to mark the limit. Otherwise both
                // arrows are red, since a step back is now also possible.
                if (mMonth == 1) {
                    imgAgoMonth.setImageResource(R.mipmap.icon_match_left_black);
                    imgLaterMonth.setImageResource(R.mipmap.icon_match_right_red);
                } else {
                    imgAgoMonth.setImageResource(R.mipmap.icon_match_left_red);
                    imgLaterMonth.setImageResource(R.mipmap.icon_match_right_red);
                }
                changParams();
                baseApiVersionPresenter.initData("http://api.league-portal.example/handball_api_game/Game/getMoreGameList", params, MatchMatchEntity.GamesBean.class, 255, "");
            }
        });

        imgLaterMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At December the click does nothing, so no request is sent.
                if (mMonth == 12) {
                    return;
                }
                mMonth += 1;
                txtAllMatchMonth.setText(mMonth + "月");
                // On reaching month 12 the right arrow turns black, mirroring the left-arrow
                // handling.
                if (mMonth == 12) {
                    imgLaterMonth.setImageResource(R.mipmap.icon_match_right_black);
                    imgAgoMonth.setImageResource(R.mipmap.icon_match_left_red);
                } else {
                    imgLaterMonth.setImageResource(R.mipmap.icon_match_right_red);
                    imgAgoMonth.setImageResource(R.mipmap.icon_match_left_red);
                }
                changParams();
                baseApiVersionPresenter.initData("http://api.league-portal.example/handball_api_game/Game/getMoreGameList", params, MatchMatchEntity.GamesBean.class, 255, "");
            }
        });

        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowSelectPopupWindow();
            }
        });

        matchItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes matchEntityList, which is the adapter's own data, so the
                // tapped row and the passed game match. The activity passes the game id and the
                // whole game entry.
                Intent intent = new Intent();
                intent.setClass(context, MatchScheduleActivity.class);
                intent.putExtra("gameid", matchEntityList.get(position).getGameID());
                intent.putExtra("match_report", matchEntityList.get(position));
                startActivity(intent);
            }
        });
    }

    private void ShowSelectPopupWindow() {
        // A new picker is built on every tap and shown with the fixed yearList.
        chooseJulebu = new WheelChooseUtils(this);
        chooseJulebu.showOneDataPicker(this, yearList);
        chooseJulebu.setListener(new WheelChooseUtils.OnSelectListener() {
            @Override
            public void selectItem(int i) {
                // Entries in yearList are built from ints, so parseInt does not fail here.
                mYear = Integer.parseInt(yearList.get(i));
                txtYear.setText(yearList.get(i) + "年");
                // A new year always starts at month 1, so the arrows are reset to their month-1
                // look to match.
                imgAgoMonth.setImageResource(R.mipmap.icon_match_left_black);
                imgLaterMonth.setImageResource(R.mipmap.icon_match_right_red);
                mMonth = 1;
                txtAllMatchMonth.setText(mMonth + "月");
                changParams();

                baseApiVersionPresenter.initData("http://api.league-portal.example/handball_api_game/Game/getMoreGameList", params, MatchMatchEntity.GamesBean.class, 255, "");
            }
        });
    }

    /**
     * Failures empty the list so it never shows another month's games, and tell the user.
     */
    @Override
    public void onError(ResponseBean responseBean) {
        showLoadFailed();
    }

    /**
     * A network failure is treated exactly like a server error.
     */
    @Override
    public void onNetError() {
        showLoadFailed();
    }

    private void showLoadFailed() {
        matchEntityList.clear();
        // Without this refresh the adapter would keep drawing the rows that were just cleared.
        matchItemAdapter.notifyDataSetChanged();
        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        matchEntityList.clear();
        // The cast is unchecked. The reply data must be a list of GamesBean, the class given to
        // initData.
        matchEntityList.addAll((List<MatchMatchEntity.GamesBean>) responseBean.pullData());
        matchItemAdapter.notifyDataSetChanged();
    }
}
