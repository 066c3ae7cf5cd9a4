/*
 * Shows a summary of a finished match and opens match documents for download. initView reads a
 * TeamFightEntity from the fragment arguments under "matchBean". initData fills the team logos,
 * names, time, title and score from it, and each of the four document links starts
 * DownLoadActivity with that document's URL and a title. Every later method assumes the entity was
 * present in the arguments.
 */
package com.valsato.handball.moudule.match.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.entity.TeamFightEntity;
import com.valsato.handball.moudule.work.activity.DownLoadActivity;

import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;

public class MatchLiveDataFragment extends BaseFragment {
    @BindView(R.id.img_match_logo_teama)
    ImageView imgMatchLogoTeama;
    @BindView(R.id.txt_match_teama)
    TextView txtMatchTeama;
    @BindView(R.id.txt_match_time)
    TextView txtMatchTime;
    @BindView(R.id.txt_match_state)
    TextView txtMatchState;
    @BindView(R.id.txt_match_score)
    TextView txtMatchScore;
    @BindView(R.id.txt_match_title)
    TextView txtMatchTitle;
    @BindView(R.id.img_match_logo_teamb)
    ImageView imgMatchLogoTeamb;
    @BindView(R.id.txt_match_teamb)
    TextView txtMatchTeamb;
    @BindView(R.id.txt_match_ftr)
    TextView txtMatchFtr;
    @BindView(R.id.rela_match_ftr)
    RelativeLayout relaMatchFtr;
    @BindView(R.id.txt_match_mtr)
    TextView txtMatchMtr;
    @BindView(R.id.rela_match_mtr)
    RelativeLayout relaMatchMtr;
    @BindView(R.id.txt_match_pbp)
    TextView txtMatchPbp;
    @BindView(R.id.rela_match_pbp)
    RelativeLayout relaMatchPbp;
    @BindView(R.id.txt_match_omr)
    TextView txtMatchOmr;
    @BindView(R.id.rela_match_omr)
    RelativeLayout relaMatchOmr;
    /**
     * Set only from the arguments in initView. initData and onViewClicked dereference it without a
     * null check.
     */
    private TeamFightEntity teamFightEntity;

    @Override
    protected View getLayoutInflateView(LayoutInflater layoutInflater, ViewGroup container, Bundle
            savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_match_live_data, null);
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one the caller used when putting the parcelable into the
            // arguments.
            teamFightEntity = arguments.getParcelable("matchBean");
        }

    }

    @Override
    protected void initData() {
        ImageUtils.loadCircleImage(context, teamFightEntity.getTeamLogoA(), imgMatchLogoTeama, true);
        ImageUtils.loadCircleImage(context, teamFightEntity.getTeamLogoB(), imgMatchLogoTeamb, true);
        txtMatchTeama.setText(teamFightEntity.getTFullNameA());
        txtMatchTeamb.setText(teamFightEntity.getTFullNameB());
        // The match time goes through StringUtils before display; its output format is decided
        // there.
        txtMatchTime.setText(StringUtils.getYearMothDayMMdd(teamFightEntity.getMTime()));
        // The status is fixed text ("ended") and is not read from the entity.
        txtMatchState.setText("已结束");
        // Shows the two half values with spaced dashes. For example, 14 and 12 become "14   -
        // 12".
        txtMatchScore.setText(teamFightEntity.getSAHalf() + "   -   " + teamFightEntity.getSBHalf());
        txtMatchTitle.setText(teamFightEntity.getGameName());

    }

    @Override
    protected void bindListener() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.txt_match_ftr, R.id.txt_match_mtr, R.id.txt_match_omr, R.id.txt_match_pbp})
    public void onViewClicked(View view) {
        // The same value goes into both "url" and "originalName", and the title differs per
        // document. DownLoadActivity reads these three extras.
        Intent intent = new Intent(context, DownLoadActivity.class);
        // Only the four ids in the @OnClick list reach this method, so each click matches one
        // case.
        switch (view.getId()) {
            case R.id.txt_match_ftr:
                intent.putExtra("url", teamFightEntity.getFtr());
                intent.putExtra("originalName", teamFightEntity.getFtr());
                intent.putExtra("title","FTR图式表");
                break;
            case R.id.txt_match_mtr:
                intent.putExtra("url", teamFightEntity.getMtr());
                intent.putExtra("originalName", teamFightEntity.getMtr());
                intent.putExtra("title","MTR媒体表");
                break;
            case R.id.txt_match_omr:
                intent.putExtra("url", teamFightEntity.getOmr());
                intent.putExtra("originalName", teamFightEntity.getOmr());
                intent.putExtra("title","OMR记录表");
                break;
            case R.id.txt_match_pbp:
                intent.putExtra("url", teamFightEntity.getPbp());
                intent.putExtra("originalName", teamFightEntity.getPbp());
                intent.putExtra("title","PbP进度表");
                break;
        }
        startActivity(intent);
    }

}
