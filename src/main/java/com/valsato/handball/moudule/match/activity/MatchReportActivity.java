/*
 * Shows six report images for one match's games and opens DownLoadActivity for the report the user
 * taps. initView() reads a games bean from the "match_report" extra. The click handler picks one
 * of the bean's six URLs by the tapped view and packs it with a title into an intent. It starts
 * the download screen only when that URL is non-null and non-empty, and otherwise shows a "no
 * report yet" toast.
 */
package com.valsato.handball.moudule.match.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;
import com.valsato.handball.moudule.work.activity.DownLoadActivity;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.ToastUtils;

public class MatchReportActivity extends BaseEmptyActivity {

  @BindView(R.id.toolbar)
  TopTitleBar toolbar;
  @BindView(R.id.img_report_first)
  ImageView imgReportFirst;
  @BindView(R.id.img_report_second)
  ImageView imgReportSecond;
  @BindView(R.id.img_report_three)
  ImageView imgReportThree;
  @BindView(R.id.img_report_four)
  ImageView imgReportFour;
  @BindView(R.id.img_report_five)
  ImageView imgReportFive;
  @BindView(R.id.img_report_six)
  ImageView imgReportSix;

  private Intent intent;
  private MatchMatchEntity.GamesBean gamesBean;
  /**
   * Overwritten by the matching case on each click before the emptiness check at the end of the
   * handler.
   */
  private String fileUrl = null;


  @Override
  protected void bindListener() {

  }

  @Override
  protected void initView() {
    // Title text is "报表", "Reports".
    toolbar.setTitle("报表");
    toolbar.setIsShowBac(true);
    intent = getIntent();
    // The key must match the one the sending screen used; the bean supplies the six report URLs
    // read on click.
    gamesBean = intent.getParcelableExtra("match_report");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_match_report;
  }

  @Override
  protected void initData() {

  }


  /**
   * One handler for all six images; the switch maps the view id to a getter and a title. Example:
   * tapping img_report_four takes getTopScore() and titles the screen "运动员得分排名表", the player
   * scoring ranking.
   */
  @OnClick({R.id.img_report_first, R.id.img_report_second, R.id.img_report_three, R.id.img_report_four, R.id.img_report_five, R.id.img_report_six})
  public void onViewClicked(View view) {
    Intent urlintent = new Intent(context, DownLoadActivity.class);
    switch (view.getId()) {
      case R.id.img_report_first://球队排名表
        fileUrl = gamesBean.getSummary();
        urlintent.putExtra("url", gamesBean.getSummary());
        // The URL itself is also passed as "originalName"; the same pattern repeats in every case.
        urlintent.putExtra("originalName", gamesBean.getSummary());
        urlintent.putExtra("title", "球队排名表");
        break;
      case R.id.img_report_second://球队攻防统计排名表
        fileUrl = gamesBean.getTopTeam();
        urlintent.putExtra("url", gamesBean.getTopTeam());
        urlintent.putExtra("originalName", gamesBean.getTopTeam());
        urlintent.putExtra("title", "球队攻防统计排名表");
        break;
      case R.id.img_report_three://球队防守技术统计表
        fileUrl = gamesBean.getFairPlay();
        urlintent.putExtra("url", gamesBean.getFairPlay());
        urlintent.putExtra("originalName", gamesBean.getFairPlay());
        urlintent.putExtra("title", "球队防守技术统计表");
        break;
      case R.id.img_report_four://运动员得分排名表
        fileUrl = gamesBean.getTopScore();
        urlintent.putExtra("url", gamesBean.getTopScore());
        urlintent.putExtra("originalName", gamesBean.getTopScore());
        urlintent.putExtra("title", "运动员得分排名表");
        break;
      case R.id.img_report_five://守门员排名表
        fileUrl = gamesBean.getTopGK();
        urlintent.putExtra("url", gamesBean.getTopGK());
        urlintent.putExtra("originalName", gamesBean.getTopGK());
        urlintent.putExtra("title", "守门员排名表");
        break;
      case R.id.img_report_six://成绩册
        fileUrl = gamesBean.getResultbook();
        urlintent.putExtra("url", gamesBean.getResultbook());
        urlintent.putExtra("originalName", gamesBean.getResultbook());
        urlintent.putExtra("title", "成绩册");
        break;
    }
    // A null or "" URL skips the launch, and the prepared intent is simply discarded.
    if (fileUrl != null && !fileUrl.equals("")) {
      startActivity(urlintent);
    } else {
      ToastUtils.showShort(context, "暂无报表");
    }
  }
}
