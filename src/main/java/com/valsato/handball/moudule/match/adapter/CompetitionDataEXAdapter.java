/*
 * Binds handball match entries into list rows whose single layout holds two alternative sections.
 * convert shows the opening-ceremony section when the team fight type is 2; otherwise it fills the
 * normal match section. In that section the score, status badge and reserve button depend on the
 * completion and source codes and on the typeid given to the constructor. A reserve tap sends the
 * match id to the follow endpoint and, on success, posts an EventBus event so other screens can
 * refresh. Last, each row shows a date header only where its day differs from the row above,
 * unless isorder hides headers altogether.
 */
package com.valsato.handball.moudule.match.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;
import com.valsato.handball.moudule.news.event.EventBusOrderCompetition;
import com.valsato.handball.moudule.news.event.EventBusOtherCompetition;
import com.valsato.handball.moudule.sidebar.activity.LoginActivity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.TextDrawableUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * convert is the per-row bind hook inherited from BaseQuickAdapter, and holders are reused across
 * items, so every view convert touches must be set again on each call or it keeps the previous
 * item's state.
 */
public class CompetitionDataEXAdapter extends BaseQuickAdapter<CompetitionMatchMainEntity, CompetitionDataEXAdapter.MyViewHolder> {
    private List<CompetitionMatchMainEntity> mlist;
    /**
     * Read only by the click listeners and assigned only in the constructor, so a user who logs in
     * later is still sent to LoginActivity until a new adapter is built.
     */
    private boolean isLogin;
    /**
     * Holds the team fight type of the row bound most recently; each convert call overwrites it
     * before comparing it with 2.
     */
    private int live_types;
    /**
     * Only the value 2 is tested: it gives every normal row the clock icon and a reserve handler
     * whatever the status, while any other value does so only for matches that have not started.
     */
    private  int   typeid;//列表样式类型
    /**
     * When true, convert hides the date header on every row and skips the day comparison with the
     * previous row.
     */
    private  boolean   isorder;//是否时预约 用来区分资讯赛事列表样式
    /**
     * Read only by the reserve handler of the non-typeid-2 layout: true posts
     * EventBusOrderCompetition, false posts EventBusOtherCompetition.
     */
    private  boolean   isOtherCompetition;//决定关注后发送的事件类型


    private String redWord;
    public void setRedWord(String redWord) {
        this.redWord = redWord;
    }

    /**
     * Every row inflates item_item_competition_news; the four flags have no setters, so they stay
     * fixed for the adapter's life.
     */
    public CompetitionDataEXAdapter(@Nullable List<CompetitionMatchMainEntity> data,boolean isLogin, int typeid,boolean isorder,boolean isOtherCompetition) {
        super(R.layout.item_item_competition_news, data);
        this.isLogin = isLogin;
        this.typeid = typeid;
        this.isorder = isorder;
        this.isOtherCompetition = isOtherCompetition;
    }

    public void setMlist(List<CompetitionMatchMainEntity> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    /**
     * Binds one entity in three stages: pick the opening or normal section, fill that section from
     * the status codes, then decide whether the date header above the row is visible. Both
     * sections get their visibility set on each call so a reused holder never shows the section of
     * its previous item.
     */
    @Override
    protected void convert( MyViewHolder holder, final CompetitionMatchMainEntity item) {
        // Team fight type 2 marks an opening-ceremony entry; every other value falls through to
        // the normal match layout.
        live_types = item.getTeamFightType();
        if ( live_types == 2 ) { //开幕式样式
            holder.lin_competion_normal.setVisibility( View.GONE );
            holder.rela_competion_opening.setVisibility( View.VISIBLE );

            holder.txt_competion_opening_type_name.setText( item.getTitle1() );
            holder.txt_competion_opening_name.setText( item.getTitle2() );
            // isComplete 0, 1 and 2 append not started, live and ended to the time from
            // StringUtils.getHHmm; if that returns 19:30 for a live entry the text is "19:30 直播中".
            // Any other code leaves the text this holder showed last.
            if ( item.getIsComplete() == 0 ){
                holder.txt_competion_opening_time.setText( StringUtils.getHHmm( item.getMTime() ) + " 未开始" );
            }else if ( 1 == item.getIsComplete()){
                holder.txt_competion_opening_time.setText( StringUtils.getHHmm( item.getMTime() )  + " 直播中" );
            }else if ( 2 == item.getIsComplete()){
                holder.txt_competion_opening_time.setText( StringUtils.getHHmm( item.getMTime() ) + " 已结束" );
            }

            ImageUtils.loadOpenNormalImage( mContext,  item.getLogo(), holder.img_competion_opening );
            ImageUtils.loadcompetion_openingImage( mContext,  item.getBackground(), holder.img_competion_opening_bg );
        }else {//其它赛程
            holder.lin_competion_normal.setVisibility( View.VISIBLE );
            holder.rela_competion_opening.setVisibility( View.GONE );

            // Source codes 0 and 2 hide the live marker icon and any other value shows it; code 2
            // still gets the live or replay badge further down, since that test is for 1 or 2.
            if (item.getIsSource() == 0||2 == item.getIsSource()){
                holder.iv_fragment_competitionTitles_living.setVisibility(View.GONE);
            }else {
                holder.iv_fragment_competitionTitles_living.setVisibility(View.VISIBLE);
            }


            // typeid 2 layout: the clock icon goes above the score text for every status, and the
            // reserve handler below is installed for every status too.
            if ( typeid == 2 ){
                TextDrawableUtils.setDrawableTop( mContext,holder.txt_competion_score,R.mipmap.competition_clock);


                // Not started: both scores show a dash and the badge is grey; clearing the badge
                // drawables removes a live or replay icon left on a reused holder.
                if ( item.getIsComplete() == 0 ){
                    holder.txt_competion_score.setText("未开始");
                    holder.txt_competion_scoreA.setText("—");
                    holder.txt_competion_scoreB.setText("—");
                    holder.txt_status.setVisibility(View.VISIBLE);
                    holder.txt_status.setText("未开始");
                    holder.txt_status.setBackground( mContext.getResources().getDrawable(R.drawable.bg_solid_gray_corners_10dp_shape));
                    holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.white_textcolot));
                    TextDrawableUtils.clearDrawables( holder.txt_status);
                }else if ( 1 == item.getIsComplete()){
                    holder.txt_competion_score.setText("直播中");
                    // Scores show the half values; prefixing an empty string makes a String, so
                    // setText is never handed a number that TextView would treat as a string
                    // resource id.
                    holder.txt_competion_scoreA.setText(""+item.getSAHalf());
                    holder.txt_competion_scoreB.setText(""+item.getSBHalf());
                    // Source 1 or 2 gets the yellow live badge with its icon; any other code shows
                    // the no-source label with background and drawables cleared so nothing of an
                    // earlier badge remains.
                    if (1 == item.getIsSource()||2 == item.getIsSource()){
                        holder.txt_status.setVisibility(View.VISIBLE);
                        holder.txt_status.setBackground( mContext.getResources().getDrawable(R.drawable.bg_solid_yellow_corners_8dp_shape));
                        holder.txt_status.setText("直播");
                        holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.black));
                        TextDrawableUtils.setDrawableLeft(mContext,holder.txt_status,R.mipmap.icon_zhibo_back);
                    }else {
                        holder.txt_status.setVisibility(View.VISIBLE);
                        holder.txt_status.setText("无直播源");
                        holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.text_black_color));
                        holder.txt_status.setBackground( null );
                        TextDrawableUtils.clearDrawables(holder.txt_status);
                    }
                }else if ( 2 == item.getIsComplete()){
                    holder.txt_competion_score.setText("已结束");
                    holder.txt_competion_scoreA.setText(""+item.getSAHalf());
                    holder.txt_competion_scoreB.setText(""+item.getSBHalf());
                    // Ended matches with a source get the red replay badge; without one they show
                    // the same no-source label as live matches.
                    if (1 == item.getIsSource()||2 == item.getIsSource()){
                        holder.txt_status.setVisibility(View.VISIBLE);
                        holder.txt_status.setText("回放");
                        holder.txt_status.setBackground( mContext.getResources().getDrawable(R.drawable.bg_solid_red_corners_10dp_shape));
                        holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.white_textcolot));
                        TextDrawableUtils.setDrawableLeft(mContext,holder.txt_status,R.mipmap.icon_huifang_back);
                    }else {
                        holder.txt_status.setVisibility(View.VISIBLE);
                        holder.txt_status.setText("无直播源");
                        holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.text_black_color));
                        holder.txt_status.setBackground( null );
                        TextDrawableUtils.clearDrawables(holder.txt_status);
                    }
                }
                //预约
                holder.lin_competion_order.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logged out opens LoginActivity; logged in shows a progress dialog that
                        // every callback except onRequesting closes.
                        if (isLogin) {
                            LodDialogClass.showCustomCircleProgressDialog(mContext);

                            HttpBean.Builder builder = new HttpBean.Builder<>();
                            // Sends only the team fight id, with response data type 207; the
                            // request carries no follow or unfollow flag, so the same call serves
                            // both reserving and cancelling.
                            builder.setUrl( "https://api.sportsapp.example/handball_api_game/Game/followTeamFight").setResDataType(207)
                                    .addReqBody("teamfightid",item.getTeamFightID() );
                            HttpExecutor.execute(builder.build(), new BaseCallBack<Boolean>() {
                                @Override
                                public void onSuccess(ResponseBean<Boolean> responseBean) {
                                    // Shows the cancel-success toast and posts
                                    // EventBusOrderCompetition with the id as text; unlike the
                                    // other layout's handler it neither reads isFollow nor changes
                                    // the clock icon.
                                    ToastUtils.showShort( mContext,"取消成功");
                                    EventBus.getDefault().post( new EventBusOrderCompetition(  ""+ item.getTeamFightID() ) );

                                    LodDialogClass.closeCustomCircleProgressDialog();
                                }

                                @Override
                                public void onRequesting() {
                                }
                                // Failures only close the dialog: no toast is shown and the row is
                                // left as it was.
                                @Override
                                public void onError(ResponseBean<Boolean> response) {
                                    LodDialogClass.closeCustomCircleProgressDialog();
                                }

                                @Override
                                public void onErrorForOthers(ResponseBean<Boolean> response) {
                                    LodDialogClass.closeCustomCircleProgressDialog();
                                }
                            });
                        }else {
                            Intent intent = new Intent( mContext, LoginActivity.class );
                            mContext.startActivity( intent );
                        }


                    }
                } );



            }else {


                // Other layouts: only matches that have not started can be reserved, and the clock
                // icon shows the current follow state.
                if (  item.getIsComplete() == 0 ){

                    // Clickable is restored because live and ended rows set it to false on the
                    // same shared holder.
                    holder.lin_competion_order.setClickable( true);
                    // Clears a live or replay icon left on the badge by a row that used this
                    // holder before.
                    TextDrawableUtils.clearDrawables(holder.txt_status);
                    holder.lin_competion_order.setClickable( true);
                    holder.txt_competion_score.setText("未开始");
                    holder.txt_competion_scoreA.setText("—");
                    holder.txt_competion_scoreB.setText("—");
                    holder.txt_status.setVisibility(View.VISIBLE);
                    holder.txt_status.setText("未开始");
                    holder.txt_status.setBackground( mContext.getResources().getDrawable(R.drawable.bg_solid_gray_corners_10dp_shape));
                    holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.color_f2f2f2));
                    // isFollow 1 shows competition_clock; any other value shows
                    // competition_clock_false.
                    if (item.getIsFollow() == 1){
                        TextDrawableUtils.setDrawableTop( mContext,holder.txt_competion_score,R.mipmap.competition_clock);
                    }else {
                        TextDrawableUtils.setDrawableTop( mContext,holder.txt_competion_score,R.mipmap.competition_clock_false);
                    }
                    holder.lin_competion_order.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isLogin) {
                                LodDialogClass.showCustomCircleProgressDialog(mContext);
                                // Snapshot of the follow state at tap time; on success 1 turns the
                                // icon to competition_clock_false with the cancel toast, and 0
                                // turns it to competition_clock with the reserve toast.
                                final  int isappoint_flag = item.getIsFollow();

                                HttpBean.Builder builder = new HttpBean.Builder<>();
                                builder.setUrl( "https://api.sportsapp.example/handball_api_game/Game/followTeamFight").setResDataType(207)
                                        .addReqBody("teamfightid",item.getTeamFightID() );
                                HttpExecutor.execute(builder.build(), new BaseCallBack<Boolean>() {
                                    @Override
                                    public void onSuccess(ResponseBean<Boolean> responseBean) {
                                        if ( isappoint_flag == 1){
                                            ToastUtils.showShort( mContext,"取消成功");
                                            TextDrawableUtils.setDrawableTop( mContext,holder.txt_competion_score,R.mipmap.competition_clock_false);
                                        }else {
                                            ToastUtils.showShort( mContext,"预约成功");
                                            TextDrawableUtils.setDrawableTop( mContext,holder.txt_competion_score,R.mipmap.competition_clock);
                                        }

                                        // Both event types carry the team fight id as text, so
                                        // listeners elsewhere can tell which match changed.
                                        if (isOtherCompetition){
                                            EventBus.getDefault().post( new EventBusOrderCompetition(  ""+ item.getTeamFightID() ) );
                                        }else {
                                            EventBus.getDefault().post( new EventBusOtherCompetition(  ""+ item.getTeamFightID() ) );
                                        }
                                        LodDialogClass.closeCustomCircleProgressDialog();

                                    }

                                    @Override
                                    public void onRequesting() {
                                    }
                                    // Failures close the dialog without touching the icon, so the
                                    // row keeps the state it showed before the tap.
                                    @Override
                                    public void onError(ResponseBean<Boolean> response) {
                                        LodDialogClass.closeCustomCircleProgressDialog();
                                    }

                                    @Override
                                    public void onErrorForOthers(ResponseBean<Boolean> response) {
                                        LodDialogClass.closeCustomCircleProgressDialog();
                                    }
                                });
                            }else {
                                Intent intent = new Intent( mContext, LoginActivity.class );
                                mContext.startActivity( intent );
                            }


                        }
                    } );
                }else if ( 1 == item.getIsComplete()){

                    // Live rows are not reservable, and the clock drawable a not-started row put
                    // on the score text is cleared.
                    holder.lin_competion_order.setClickable( false);
                    TextDrawableUtils.clearDrawables(holder.txt_competion_score);
                    holder.txt_competion_score.setText("直播中");
                    holder.txt_competion_scoreA.setText(""+item.getSAHalf());
                    holder.txt_competion_scoreB.setText(""+item.getSBHalf());

                    // Same badge rules as the typeid 2 layout, except that the live badge text
                    // colour is color_333333 instead of black.
                    if (1 == item.getIsSource()||2 == item.getIsSource()){
                        holder.txt_status.setVisibility(View.VISIBLE);
                        holder.txt_status.setBackground( mContext.getResources().getDrawable(R.drawable.bg_solid_yellow_corners_8dp_shape));
                        holder.txt_status.setText("直播");
                        holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.color_333333));
                        TextDrawableUtils.setDrawableLeft(mContext,holder.txt_status,R.mipmap.icon_zhibo_back);
                    }else {
                        holder.txt_status.setVisibility(View.VISIBLE);
                        holder.txt_status.setText("无直播源");
                        holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.text_black_color));
                        holder.txt_status.setBackground( null );
                        TextDrawableUtils.clearDrawables(holder.txt_status);
                    }
                }else if ( 2 == item.getIsComplete()){

                    // Ended rows are likewise not reservable; the badge rules follow the live case
                    // but use the red replay badge.
                    holder.lin_competion_order.setClickable( false);
                    TextDrawableUtils.clearDrawables(holder.txt_competion_score);

                    holder.lin_competion_order.setClickable( false);
                    holder.txt_competion_score.setText("已结束");
                    holder.txt_competion_scoreA.setText(""+item.getSAHalf());
                    holder.txt_competion_scoreB.setText(""+item.getSBHalf());

                    if (1 == item.getIsSource()||2 == item.getIsSource()){
                        holder.txt_status.setVisibility(View.VISIBLE);
                        holder.txt_status.setText("回放");
                        holder.txt_status.setBackground( mContext.getResources().getDrawable(R.drawable.bg_solid_red_corners_10dp_shape));
                        holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.white_textcolot));
                        TextDrawableUtils.setDrawableLeft(mContext,holder.txt_status,R.mipmap.icon_huifang_back);
                    }else {
                        holder.txt_status.setVisibility(View.VISIBLE);
                        holder.txt_status.setText("无直播源");
                        holder.txt_status.setTextColor( mContext.getResources().getColor(R.color.text_black_color));
                        holder.txt_status.setBackground( null );
                        TextDrawableUtils.clearDrawables(holder.txt_status);
                    }
                }
            }

            // Builds the title line: for finals and semi-finals the match number is added and
            // everything after the game name is coloured.
            String GameName = item.getGameName();
            String StageName = item.getStageName();
            String extendStr = "";
            boolean isSupplementColor = false;
            // TextUtils.equals accepts a null stage name and treats it as no match. Example: game
            // name Cup, match number 3 and stage 决赛 give "CupNo.3 决赛", and the span runs from 3 to
            // 10, colouring only "No.3 决赛"; any other stage gives "Cup" plus a space and the
            // stage, uncoloured.
            if (TextUtils.equals(StageName, "决赛") || TextUtils.equals(StageName, "半决赛")) {
                isSupplementColor = true;
                extendStr = "No." + item.getMMatchNo() + " ";
            }
            String text = GameName + (isSupplementColor ? extendStr + StageName : " " + StageName);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            if (isSupplementColor) {
                ForegroundColorSpan span = new ForegroundColorSpan( mContext.getResources().getColor( R.color.default_status_color ));
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text later inserted
                // at either edge of the span.
                builder.setSpan(span, GameName.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //赛事名称
            holder.txt_item_competition_name.setText( builder );
            //具体比赛时间
            holder.txt_item_competition_time.setText( StringUtils.getHHmm( item.getMTime()) );
            //A队名称
            holder.txt_team1_name.setText( item.getTFullNameA() );
            //B队名称
            holder.txt_team2_name.setText( item.getTFullNameB() );
            //A队logo
            ImageUtils.loadCircleImage( mContext, item.getTeamLogoA(), holder.img_team1, true );
            //B队logo
            ImageUtils.loadCircleImage( mContext, item.getTeamLogoB(), holder.img_team2, true );

        }


        // Date header: hidden on all rows when isorder is set, otherwise shown on the first row
        // and wherever the day changes.
        if (isorder){
            holder.rela_competition_time.setVisibility( View.GONE );
        }else {
            holder.rela_competition_time.setVisibility( View.VISIBLE );
            // Position 0 has no row above to compare with, so its header is always shown.
            if ( holder.getLayoutPosition() == 0 ){
                holder.rela_competition_time.setVisibility( View.VISIBLE );
                String   time = StringUtils.getYearMothDay( item.getMTime() );
                if ( time.equals( StringUtils.getYearMothDay( new Date() ) ) ){
                    String todaytime = "今天";
                    todaytime += "  " +  StringUtils.getTodayStringWeek();;
                    holder.txt_competition_time.setText( todaytime );
                }else {
                    holder.txt_competition_time.setText(  time );
                }
                // This call replaces the text chosen just above, so the first row's header carries
                // the getTodayOrYesterday string, the same form later rows compare.
                holder.txt_competition_time.setText(   StringUtils.getTodayOrYesterday( item.getMTime()) );

            }else{
                // Compares the getTodayOrYesterday strings of this row and the previous row in
                // mData; two matches on the same day leave the second row's header hidden, while a
                // match on the next day shows its header with the new label.
                String time2 = StringUtils.getTodayOrYesterday( mData.get( holder.getLayoutPosition()  ).getMTime());
                String time3 = StringUtils.getTodayOrYesterday( mData.get( holder.getLayoutPosition() - 1).getMTime());
                if (time2.equals( time3 ) ){
                    holder.rela_competition_time.setVisibility( View.GONE );
                }else{
                    holder.rela_competition_time.setVisibility( View.VISIBLE );
                    holder.txt_competition_time.setText(time2);
                }
            }
        }
    }

    /**
     * Looks up each child view once per inflated row so convert can reach it directly; both
     * sections are resolved because every row holds both.
     */
    class MyViewHolder extends BaseViewHolder {

        LinearLayout lin_competion_normal;
        LinearLayout rela_competition_time;

        TextView txt_competition_time;

        ImageView img_team1, img_team2,iv_fragment_competitionTitles_living;

        TextView txt_item_competition_name, txt_item_competition_time,txt_competion_score,txt_team1_name,txt_team2_name,txt_competion_scoreA,txt_competion_scoreB;
        TextView txt_status;
        RelativeLayout lin_competion_order;

        View footer_view;


        RelativeLayout rela_competion_opening;//开幕式样式
        ImageView img_competion_opening;//开幕式 logo
        TextView txt_competion_opening_type_name;//当前赛程的一级标题
        TextView txt_competion_opening_name;//当前赛程的二级标题
        TextView txt_competion_opening_time;//当前赛程的时间
        ImageView img_competion_opening_bg;//开幕式 背景图

        public MyViewHolder( View view ) {
            super( view );

            lin_competion_normal = (LinearLayout) view.findViewById( R.id.lin_competion_normal);

            img_team1 = (ImageView) view.findViewById( R.id.img_team1 );
            img_team2 = (ImageView) view.findViewById( R.id.img_team2 );

            txt_item_competition_name = (TextView) view.findViewById( R.id.txt_item_competition_name );
            txt_item_competition_time = (TextView) view.findViewById( R.id.txt_item_competition_time );
            txt_competion_score = (TextView) view.findViewById( R.id.txt_competion_score );
            txt_team1_name = (TextView) view.findViewById( R.id.txt_team1_name );
            txt_team2_name = (TextView) view.findViewById( R.id.txt_team2_name );

            txt_status = (TextView) view.findViewById( R.id.txt_status );

            lin_competion_order = (RelativeLayout) view.findViewById( R.id.lin_competion_order );

            footer_view = (View) view.findViewById( R.id.footer_view );


            rela_competition_time = (LinearLayout) view.findViewById( R.id.rela_competition_time );
            txt_competition_time = (TextView) view.findViewById( R.id.txt_competition_time );



            txt_competion_scoreA = (TextView) view.findViewById( R.id.txt_competion_scoreA );
            txt_competion_scoreB = (TextView) view.findViewById( R.id.txt_competion_scoreB );

            iv_fragment_competitionTitles_living = (ImageView) view.findViewById( R.id.iv_fragment_competitionTitles_living );

            rela_competion_opening = (RelativeLayout) view.findViewById( R.id.rela_competion_opening );//开幕式样式
            img_competion_opening = (ImageView) view.findViewById( R.id.img_competion_opening );//开幕式 logo
            txt_competion_opening_type_name = (TextView) view.findViewById( R.id.txt_competion_opening_type_name );//当前赛程的一级标题
            txt_competion_opening_name = (TextView) view.findViewById( R.id.txt_competion_opening_name );//当前赛程的二级标题
            txt_competion_opening_time = (TextView) view.findViewById( R.id.txt_competion_opening_time );//当前赛程的时间
            img_competion_opening_bg = (ImageView) view.findViewById( R.id.img_competion_opening_bg );//开幕式 背景图

        }
    }
}
