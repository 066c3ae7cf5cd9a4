/*
 * Plays a match video (a live stream, a replay, or a link passed in the intent) under a controller
 * overlay, with a scrolling bullet-comment layer and a tab pager of match fragments below it. With
 * no teamfightid extra, initData plays the intent's "links" at once; otherwise the presenter
 * fetches the match, and getTeamFightSuccess derives mPlayStatus, picks the stream URLs,
 * configures the player, builds the tabs and enters the chat room. Chat arrives in two hops: a
 * successful room join adds mRoomHandler to ChatUtils, and incoming text then flows through
 * handleMessage and setMessage, which re-post it on EventBus and add bullet comments. One overlay
 * view gates playback for not-started, no-source and off-Wi-Fi states, and onResume and onPrepared
 * start the player only while that overlay is hidden. Full screen swaps the player size and
 * orientation, and back press restores portrait before the activity can close.
 */
package com.valsato.handball.moudule.match.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.constants.ConstantUtils;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.event.MatchReplyEvent;
import com.valsato.handball.moudule.match.BiliDanmukuParser;
import com.valsato.handball.moudule.match.contract.MatchLiveContract;
import com.valsato.handball.moudule.match.entity.GiftManagerEntity;
import com.valsato.handball.moudule.match.entity.MatchReplayEntity;
import com.valsato.handball.moudule.match.entity.TeamFightEntity;
import com.valsato.handball.moudule.match.entity.TextMessageExtraEntity;
import com.valsato.handball.moudule.match.event.MatchPlayerSendMessageEvent;
import com.valsato.handball.moudule.match.fragment.MatchChatFragment;
import com.valsato.handball.moudule.match.fragment.MatchLiveDataFragment;
import com.valsato.handball.moudule.match.fragment.MatchReplayFragment;
import com.valsato.handball.moudule.match.model.MatchLiveModel;
import com.valsato.handball.moudule.match.presenter.MatchLivePresenter;
import com.valsato.handball.moudule.match.view.MediaController;
import com.valsato.handball.moudule.news.event.EventBusOtherCompetition;
import com.valsato.handball.utils.ChatUtils;
import com.valsato.handball.utils.Permission;
import com.valsato.handball.view.CommonDialog;
import com.valsato.handball.view.InputTextMsgDialog;
import com.valsato.handball.view.SharePopupWindow;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import handball.huayu.com.barlibrary.BarHide;
import handball.huayu.com.barlibrary.ImmersionBar;
import handball.huayu.com.coorlib.adapter.FragmentPagerWithTitleAdapter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.receiver.NetworkConnectChangedReceiver;
import handball.huayu.com.coorlib.rsa.RSAUtils;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.LogUtils;
import handball.huayu.com.coorlib.utils.NetStatusUtils;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功    能：视频直播（点播）
 */

public class MatchLiveActivity extends BaseEmptyActivity implements PLOnPreparedListener, PLOnCompletionListener, PLOnErrorListener, MediaController.OnMediaControllerListener, Handler.Callback, NetworkConnectChangedReceiver.NetWifiChangeInterface, MatchLiveContract.View {

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @BindView(R.id.vp_activityMatchLive)
    ViewPager vpActivityMatchLive;
    @BindView(R.id.tb_activityMatchLive)
    XTabLayout tbActivityMatchLive;
    @BindView(R.id.pv_activityMatchLive)
    PLVideoView pvActivityMatchLive;
    @BindView(R.id.dv_activityMatchLive)
    DanmakuView dvActivityMatchLive;
    @BindView(R.id.mc_activityMatchLive)
    MediaController mcActivityMatchLive;
    @BindView(R.id.proBar_activityMatchLive_loading)
    ProgressBar mProgressBar;
    /**
     * Overlay laid over the player that holds the not-started panel, the no-Wi-Fi group and the
     * opening group; onResume and onPrepared both treat its visibility as the signal not to start
     * playback.
     */
    @BindView(R.id.layout_activityMatchLive_notStartOrWifi)
    View layoutActivityMatchLiveNoStartOrWiFi;

    @BindView(R.id.view_layout_mediaPlayerNotStart)
    View viewlayoutActivityMatchLiveNoStart;
    @BindView(R.id.iv_layout_mediaPlayerNotStart)
    ImageView ivLayoutMediaPlayerNotStart;
    @BindView(R.id.iv_layout_mediaPlayerNotStart_back)
    ImageView ivLayoutMediaPlayerNotStartBack;
    @BindView(R.id.iv_layout_mediaPlayerNotStart_share)
    ImageView ivLayoutMediaPlayerNotStartShare;

    @BindView(R.id.iv_layout_mediaPlayerNotStart_subscribe)
    ImageView ivLayoutMediaPlayerNotStartSubscribe;
    @BindView(R.id.cLayout_mediaPlayerNotStart_notStart)
    ConstraintLayout cLayoutMediaPlayerNotStartNotStart;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_matchTitle)
    TextView tvLayoutMediaPlayerNotStartMatchTitle;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_teamAName)
    TextView tvLayoutMediaPlayerNotStartTeamAName;
    @BindView(R.id.iv_layout_mediaPlayerNotStart_teamAImage)
    ImageView ivLayoutMediaPlayerNotStartTeamAImage;
    @BindView(R.id.iv_layout_mediaPlayerNotStart_teamBImage)
    ImageView ivLayoutMediaPlayerNotStartTeamBImage;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_teamBName)
    TextView tvLayoutMediaPlayerNotStartTeamBName;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_title)
    TextView tvLayoutMediaPlayerNotStartTitle;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_time)
    TextView tvLayoutMediaPlayerNotStartTime;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_vs)
    TextView tvLayoutMediaPlayerNotStartVs;

    /**
     * Shown by wifiChanged and getTeamFightSuccess when the device is off Wi-Fi; its button
     * continues over mobile data through onViewClickedWithoutWifi.
     */
    @BindView(R.id.gp_layout_mediaPlayerNotStart_noWifi)
    Group gpLayoutMediaPlayerNotStartNoWifi;
    @BindView(R.id.iv_layout_mediaPlayerNotStart_subscribe2)
    ImageView ivLayoutMediaPlayerNotStartSubscribe2;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_withoutWifiHint)
    TextView tvLayoutMediaPlayerNotStartWithoutWifiHint;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_withoutWifi)
    TextView tvLayoutMediaPlayerNotStartWithoutWifi;

    /**
     * Opening layout, made visible only by setNotStartData for a match whose getTeamFightType() is
     * 2; every other branch sets it to GONE.
     */
    @BindView(R.id.gp_layout_mediaPlayerNotStart_openLayout)
    Group gpLayoutMediaPlayerNotStartOpenLayout;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_openTitle1)
    TextView tvLayoutMediaPlayerNotStartOpenTitle1;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_openTitle2)
    TextView tvLayoutMediaPlayerNotStartOpenTitle2;
    @BindView(R.id.tv_layout_mediaPlayerNotStart_openTime)
    TextView tvLayoutMediaPlayerNotStartOpenTime;
    private AVOptions mAVOptions;
    private ImmersionBar mImmersionBar;
    private Intent intent;
    /**
     * 播放状态
     */
    private int mPlayStatus;
    /**
     * Values for mPlayStatus. It is assigned only in getTeamFightSuccess, so on the direct-link
     * path it stays 0, which is TYPE_LIVING. initMedia, initFragment, onPrepared and the
     * controller's notifyStatus calls all read it.
     */
    public static final int TYPE_LIVING = 0;//直播
    public static final int TYPE_VIDEO = 1;//点播
    public static final int TYPE_NOT_START = 2;//未开始
    public static final int TYPE_NO_WIFI = 3;//非wifi
    public static final int TYPE_NO_LIVING = 4;//无源

    //屏幕信息
    private int mScreenWidth;
    /**
     * Measured once in initView while in portrait and never re-read; fullScreen and
     * clickSendMessage swap the width and height to get the landscape size.
     */
    private int mScreenHeight;

    //直播间ID
    private String mRoomId = "111";
    /**
     * Its callback is this activity's handleMessage. It is added to ChatUtils only after a room
     * join succeeds and is removed in onDestroy, so chat messages reach the activity only between
     * those two points.
     */
    private Handler mRoomHandler = new Handler(this);

    private List<String> mTitles;
    private List<Fragment> mFragments;

    private FragmentPagerWithTitleAdapter mAdapter;

    //播放地址
    private String mVideoPath;
    /**
     * The 480 and 720 paths feed selectQulity. getTeamFightSuccess and getReplay set them, and on
     * the direct-link path they remain null.
     */
    private String mVideoPath480;
    private String mVideoPath720;

    //旧的播放窗口大小
    private int mOldWidth;
    /**
     * Portrait size of the player, saved by fullScreen and written back by setPortraitParams; both
     * are 0 until fullScreen first runs.
     */
    private int mOldHeight;

    /**
     * Read once in initView. wifiChanged does not update it, so getTeamFightSuccess decides
     * auto-start from the Wi-Fi state at startup.
     */
    private boolean mWifi;

    //弹幕解析器
    private BaseDanmakuParser mParser;
    //弹幕的配置
    private DanmakuContext mDanmaContext;
    /**
     * Null on the direct-link path and until getTeamFightSuccess has run; shareVideo returns early
     * while it is null, and a chat login keeps the intent's room id.
     */
    private TeamFightEntity teamFightEntity;
    /**
     * 1 means subscribed; getTeamFightSuccess loads it from the entity and subscribeSuccess flips
     * it between 1 and 0.
     */
    private int mIsFollow;//是否预约
    private InputTextMsgDialog mInputTextMsgDialog;
    /**
     * Created only in initData's teamfightid branch; subscribeMatch calls it.
     */
    private MatchLivePresenter matchLivePresenter;
    /**
     * -1 when the extra is absent, and that value selects the direct-link path in initData.
     */
    private int teamfightid;
    private SharePopupWindow mSharePopupWindow;
    /**
     * Set when the share popup opens; the next onResume closes the progress dialog and clears it.
     */
    private boolean isClickShare;//是否点击分享

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, puts the window into fullscreen system UI and keeps the
        // screen on for as long as the activity is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕长亮
        return R.layout.activity_match_live;
    }

    @Override
    protected void initView() {
        ScreenUtils.setLayoutHeightStatusHeight(MatchLiveActivity.this, viewlayoutActivityMatchLiveNoStart);

        mImmersionBar = ImmersionBar.with(this);
        // FLAG_SHOW_BAR keeps the system bars in portrait; fullScreen switches to FLAG_HIDE_BAR
        // and setPortraitParams switches back.
        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
        mScreenWidth = ScreenUtils.getScreenWidth(this);
        mScreenHeight = ScreenUtils.getScreenHeight(this);
        mWifi = NetStatusUtils.isWifi(this);
        // Applies the startup Wi-Fi state to the overlay straight away, so it already matches
        // before any change callback arrives.
        wifiChanged(mWifi);
        // The controller takes no clicks until onPrepared; selectQulity and getReplay set this
        // again while a new source loads.
        mcActivityMatchLive.setClickable(false);

        //获取意图
        intent = getIntent();
        //赛事id
        teamfightid = intent.getIntExtra("teamfightid", -1);

    }

    @Override
    protected void bindListener() {
    }

    @Override
    public void wifiChanged(boolean wifiFlag) {
        // Off Wi-Fi, this pauses any playback and shows the overlay with only the no-Wi-Fi group.
        // On Wi-Fi it hides the whole overlay but does not restart the player; onResume or the
        // continue button does that.
        if (!wifiFlag) {
            if (pvActivityMatchLive.isPlaying()) {
                pvActivityMatchLive.pause();
            }
            layoutActivityMatchLiveNoStartOrWiFi.setVisibility(View.VISIBLE);
            cLayoutMediaPlayerNotStartNotStart.setVisibility(View.GONE);
            gpLayoutMediaPlayerNotStartNoWifi.setVisibility(View.VISIBLE);
        } else {
            layoutActivityMatchLiveNoStartOrWiFi.setVisibility(View.GONE);
            cLayoutMediaPlayerNotStartNotStart.setVisibility(View.GONE);
            gpLayoutMediaPlayerNotStartNoWifi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Registered before any chat login starts, so the ChatEvent and message subscribers below
        // receive every post; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Direct-link path: mPlayStatus is still TYPE_LIVING, so initMedia uses live mode,
        // initFragment builds the single chat tab and the bundle carries a null entity.
        if (teamfightid == -1) {
            // A missing roomid extra falls back to 0, which makes mRoomId the string "0".
            mRoomId = intent.getIntExtra("roomid", 0) + "";
            String video = intent.getStringExtra("links");
            String title = intent.getStringExtra("title");

            //进行直播视频加载
            initMedia();
            pvActivityMatchLive.setVideoPath(video);//播放地址
            mcActivityMatchLive.notifyTitle(title);

            //初始化聊天室
            initChatRoom();
            //初始化fragment
            initFragment();

        } else {
            // Presenter path: getTeamFightSuccess or getTeamFightError closes this dialog, and
            // only the success callback continues the setup.
            LodDialogClass.showCustomCircleProgressDialog(this);
            matchLivePresenter = new MatchLivePresenter(this, new MatchLiveModel());
            matchLivePresenter.getTeamFight(teamfightid);
        }

        //绑定控制器
        mcActivityMatchLive.setPLVideoView(pvActivityMatchLive);
        mcActivityMatchLive.setMediaControllerListener(this);
        // The controller starts hidden; onPrepared binds the view again and makes it clickable
        // once the source is ready.
        mcActivityMatchLive.hide();

        // The second argument selects the controller layout. TYPE_PORTRAIT is used here and in
        // setPortraitParams, and TYPE_LAND is used in fullScreen.
        mcActivityMatchLive.notifyStatus(mPlayStatus, MediaController.TYPE_PORTRAIT);

        //弹幕
        initDanmu();
        // initDanmu already hides the view; hideShowDanMu and fullScreen are where show() is
        // called.
        dvActivityMatchLive.hide();


    }

    /**
     * Reads mPlayStatus, so it must run after the status is set. All three fragments share one
     * Bundle holding the match entity and the status, and only the fragments chosen below are
     * added to the pager.
     */
    private void initFragment() {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        Fragment replayFragment = new MatchReplayFragment();
        Fragment digestFragment = new MatchChatFragment();
        Fragment dataFragment = new MatchLiveDataFragment();

        Bundle bundle = new Bundle();
        //传递当前直播对象
        bundle.putParcelable("matchBean", teamFightEntity);
        //将播放状态传递过去
        bundle.putInt("mPlayStatus", mPlayStatus);
        replayFragment.setArguments(bundle);
        digestFragment.setArguments(bundle);
        dataFragment.setArguments(bundle);

        //判断执行三个或者1个(未开始,直播,回放,或开幕式)
        if (mPlayStatus == TYPE_LIVING || mPlayStatus == TYPE_NOT_START || teamFightEntity.getTeamFightType() == 2) {
            // Live, not-started or type-2 matches get one chat tab. getTeamFightType() is
            // evaluated only when the status is neither live nor not-started, so on the
            // direct-link path (status live) the null entity is never dereferenced here.
            mTitles = Arrays.asList(getResources().getStringArray(R.array.matchFragmentTitles1));
            mFragments.add(digestFragment);
        } else {
            // Replay and no-source matches get three tabs, replay, chat and data, in the order of
            // matchFragmentTitles3.
            mTitles = Arrays.asList(getResources().getStringArray(R.array.matchFragmentTitles3));
            mFragments.add(replayFragment);
            mFragments.add(digestFragment);
            mFragments.add(dataFragment);
        }

        //创建适配器
        mAdapter = new FragmentPagerWithTitleAdapter(getSupportFragmentManager(), mFragments, mTitles);
        //绑定适配器
        vpActivityMatchLive.setAdapter(mAdapter);
        //绑定tablayout
        tbActivityMatchLive.setupWithViewPager(vpActivityMatchLive);
        //设置预加载页数
        vpActivityMatchLive.setOffscreenPageLimit(3);
    }

    /**
     * 初始化聊天室
     */
    private void initChatRoom() {

        //如果长连接已经建立
        if (ChatUtils.getImConnectStatus() == 2) {

            //加入聊天室
            ChatUtils.joinChatRoom(mRoomId, -1);

            // Replaces the receive listener each time the room is joined. Only messages from
            // chat-room conversations are handed to ChatUtils.handleEvent; every other
            // conversation type is dropped.
            RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(Message message, int i) {
                    if (message.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                        ChatUtils.handleEvent(1, message.getContent());
                    }
                    return true;
                }
            });

        }else {
            try {
                // Not connected: logs in with the part of the stored token before the first ':'
                // after RSAUtils decrypts it. A TYPE_CHAT_LOGIN_SUCCESS event later comes back
                // into this method through getChatEvent to join. Any exception is only printed,
                // and the room is not joined.
                ChatUtils.loginChat(RSAUtils.decryByPrivateKey(UserPropertyUtils.getToken(MatchLiveActivity.this).split(":")[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 激活和配置七牛
     */
    private void initMedia() {

        //设置视图显示比例
        pvActivityMatchLive.setDisplayAspectRatio(3);
        // A fresh AVOptions on each call. Both callers run this before setVideoPath, so the
        // options are in place when the source is set.
        mAVOptions = new AVOptions();

        AVOptions options = mAVOptions;
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        // Only TYPE_LIVING uses live mode; replay, not-started and no-source statuses all get
        // on-demand mode with looping.
        if (mPlayStatus == TYPE_LIVING) {
            //设置为直播模式（相应地0为点播模式）
            options.setInteger("live-streaming", 1);
        } else {
            //设置为点播模式
            options.setInteger("live-streaming", 0);
            pvActivityMatchLive.setLooping(true);
        }
        options.setInteger("cache-buffer-duration", 500);//播放器的缓存区间（整个播放过程中动态调整）
        options.setInteger("max-cache-buffer-duration", 4000);//播放器缓存区的上限
        options.setInteger("mediacodec", 0);//关闭硬解
        options.setInteger("fast-open", 1);//开启快速的视频流或文件打开
        // The options, along with the prepared, completion and error listeners below, all route
        // back to this activity.
        pvActivityMatchLive.setAVOptions(options);

        //播放准备
        pvActivityMatchLive.setOnPreparedListener(this);
        //播放完成
        pvActivityMatchLive.setOnCompletionListener(this);
        //播放错误
        pvActivityMatchLive.setOnErrorListener(this);
        pvActivityMatchLive.setCoverView(null);//设置播放加载过程中界面的封面（加载过程视频黑屏）
        //加载过程中显示的progressbar
        pvActivityMatchLive.setBufferingIndicator(mProgressBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //七牛sdk支持
        if (layoutActivityMatchLiveNoStartOrWiFi.getVisibility() != View.VISIBLE) {
            // Restarts only while no overlay covers the player, so a not-started, no-source or
            // off-Wi-Fi screen stays paused after the user returns.
            pvActivityMatchLive.start();
        }
        // Runs once after a share attempt, closing the progress dialog and clearing the flag so
        // later resumes skip it.
        if (isClickShare) {
            LodDialogClass.closeCustomCircleProgressDialog();
            isClickShare = false;
        }
        // The danmaku view is null after onDestroy; only a view that is prepared and paused gets
        // resumed.
        if (dvActivityMatchLive != null && dvActivityMatchLive.isPrepared() && dvActivityMatchLive.isPaused()) {
            dvActivityMatchLive.resume();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses unconditionally; onResume decides whether playback starts again.
        pvActivityMatchLive.pause();

        if (dvActivityMatchLive != null && dvActivityMatchLive.isPrepared()) {
            dvActivityMatchLive.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down in this order: player, controller, danmaku view, chat handler and room,
        // EventBus, then the share API, all before super.onDestroy.
        pvActivityMatchLive.stopPlayback();
        if (mcActivityMatchLive != null) {
            mcActivityMatchLive.onDestroy();
        }
        if (dvActivityMatchLive != null) {
            dvActivityMatchLive.release();
            // Nulled so that addDanmaku and onResume, which both null-check it, skip the released
            // view.
            dvActivityMatchLive = null;
        }

        // Removing the handler first stops chat messages from reaching handleMessage once the
        // activity is gone.
        ChatUtils.removeEventHandler(mRoomHandler);
        ChatUtils.quitChatRoom();

        EventBus.getDefault().unregister(this);

        //防止内存泄漏
        UMShareAPI.get(this).release();
        super.onDestroy();
    }


    @Override
    public void onPrepared(int i) {
        // The controller becomes clickable only when the current source is prepared; selectQulity
        // and getReplay disable it again for the next source.
        mcActivityMatchLive.setClickable(true);
        //绑定控制器
        mcActivityMatchLive.setPLVideoView(pvActivityMatchLive);
        // Only on-demand playback gets its progress bar refreshed here.
        if (mPlayStatus == TYPE_VIDEO) {
            mcActivityMatchLive.updateProgressBar();
        }
        // updatePausePlay starts a player that is not playing, so off Wi-Fi it waits for the
        // prompt's button.
        if (layoutActivityMatchLiveNoStartOrWiFi.getVisibility() != View.VISIBLE) {
            mcActivityMatchLive.updatePausePlay();
        }
    }


    @Override
    public void onCompletion() {
        ToastUtils.showShort(BaseApplication.getInstance(), "播放完成");
    }

    @Override
    public boolean onError(int i) {
        // Every code is logged; -3 and -2 show the loading indicator, and the method returns true
        // for every code, -2003 included.
        LogUtils.e("MatchLiveActivity player:" + i);
        //-2003 不做处理
        if (i != -2003) {
            switch (i) {
                case -3:
                    //网络异常或者Url地址错误
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                case -2:
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
        }
        return true;
    }


    @Override
    public void clickBack() {
        onBackPressed();
    }

    @Override
    public void hideShowDanMu(boolean danmuStatus) {
        // Driven by the controller's danmaku toggle.
        if (danmuStatus) {
            dvActivityMatchLive.show();
        } else {
            dvActivityMatchLive.hide();
        }
    }

    @Override
    public void share() {
        // Checks storage permission first. If it is not granted, Permission.setPermission asks for
        // it, and onRequestPermissionsResult handles request code 5 and calls shareVideo once
        // every result is granted.
        Permission.checkPermission(this);
        if (Permission.isPermissionGranted(MatchLiveActivity.this)) {
            shareVideo();
        } else {
            Permission.setPermission(this);
        }
    }

    private void shareVideo() {
        // Nothing to share on the direct-link path or before the match has loaded.
        if (teamFightEntity == null) {
            return;
        }

        mcActivityMatchLive.hide();

        // Makes the next onResume close the progress dialog when the user comes back from the
        // share target.
        isClickShare = true;

        String url;
        String title;
        String description;

        // Type 2, which setNotStartData shows with the opening layout, shares the opening page
        // titled by getTitle2. Every other type shares the live page titled by both team names.
        if (teamFightEntity.getTeamFightType() == 2) {
            url = "http://h5.share.example/HandBall/html/share-opening.html"
                    + ConstantUtils.GetBASEParamsH5(this)
                    + "&teamfightid=" + teamFightEntity.getTeamFightID()
                    + "&title=" + Uri.encode(teamFightEntity.getTitle2());
            title = teamFightEntity.getTitle1();
            description = StringUtils.formatYYYYMMddHHmm(teamFightEntity.getMTime()) + "\n" + teamFightEntity.getTitle2();
        } else {
            // The query appends the base H5 params, the match id and a URI-encoded title;
            // Uri.encode turns the comma in "A,B" into "A%2CB", so the joined team names stay one
            // parameter.
            url = "http://h5.share.example/HandBall/html/competition-live.html"
                    + ConstantUtils.GetBASEParamsH5(this)
                    + "&teamfightid=" + teamFightEntity.getTeamFightID()
                    + "&title=" + Uri.encode(teamFightEntity.getTFullNameA() + "," + teamFightEntity.getTFullNameB());
            title = teamFightEntity.getGameName();
            description = StringUtils.formatYYYYMMddHHmm(teamFightEntity.getMTime()) + "\n" + teamFightEntity.getTFullNameA() + "  VS  " + teamFightEntity.getTFullNameB();
        }

        // Creates a new popup for each share, with the app logo as the thumbnail, anchored to
        // container.
        mSharePopupWindow = new SharePopupWindow(this);
        //创建分享图标（默认）
        UMImage thumb = new UMImage(this, R.drawable.ic_logo1024);
        UMWeb web = new UMWeb(url, title, description, thumb);
        mSharePopupWindow.setUmMin(web);
        mSharePopupWindow.showPopupWindow(container);
    }

    @Override
    public void fullScreen() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pvActivityMatchLive.getLayoutParams();
        // Keeps the screen's landscape ratio. On a 1080x1920 portrait screen the ratio is
        // 1080/1920 = 0.5625, and the view becomes 1920 wide and 1080 tall.
        float ratio = mScreenWidth * 1.0f / mScreenHeight;
        layoutParams.dimensionRatio = String.valueOf(ratio);
        ViewGroup.LayoutParams controllerParam = mcActivityMatchLive.getLayoutParams();
        // The portrait size has to be saved before the overwrite below, because setPortraitParams
        // restores exactly these values.
        mOldWidth = layoutParams.width;
        mOldHeight = layoutParams.height;
        layoutParams.height = mScreenWidth;//更改为屏幕宽度
        layoutParams.width = mScreenHeight;//更改为屏幕高度
        controllerParam.height = mScreenWidth;//更改为屏幕宽度
        controllerParam.width = mScreenHeight;//更改为屏幕高度
        //全屏后隐藏聊天和数据页
        tbActivityMatchLive.setVisibility(View.GONE);
        vpActivityMatchLive.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//转为横屏
        pvActivityMatchLive.setLayoutParams(layoutParams);
        mcActivityMatchLive.setLayoutParams(controllerParam);
        // TYPE_LAND switches the controller to its landscape layout to match the new orientation.
        mcActivityMatchLive.notifyStatus(mPlayStatus, MediaController.TYPE_LAND);
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR).init();

        // In landscape the danmaku layer follows the controller's toggle; setPortraitParams hides
        // it again.
        if (mcActivityMatchLive.isShowDanMu()) {
            dvActivityMatchLive.show();
        } else {
            dvActivityMatchLive.hide();
        }

    }


    @Override
    public void clickSendMessage() {
        // Creates a new input dialog on each call. Its width follows the requested orientation:
        // mScreenWidth in portrait and mScreenHeight in landscape, so it spans the screen either
        // way.
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.inputdialog, this, false);
        mInputTextMsgDialog.show();
        WindowManager.LayoutParams params = mInputTextMsgDialog.getWindow().getAttributes();

        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            params.width = mScreenWidth;
        } else {
            params.width = mScreenHeight;
        }
        mInputTextMsgDialog.getWindow().setAttributes(params);
        mInputTextMsgDialog.setTextFromInputListener(new InputTextMsgDialog.GetTextFromInputListener() {
            @Override
            public void getTextFromDialog(String dialogText) {
                // The outgoing text carries extra JSON with messageType "0", which setMessage
                // treats as a chat line and turns into a danmaku.
                TextMessage textMessage = new TextMessage(dialogText);
                TextMessageExtraEntity single = new TextMessageExtraEntity();
                single.setMessageType("0");
                single.setGiftIndex("");
                single.setLiveIdentity("2");
                textMessage.setExtra(JSON.toJSONString(single));
                ChatUtils.sendMessage(textMessage);
            }
        });
    }

    @Override
    public void selectQulity(int clarity) {
        // clarity 0 plays the default path, 1 the 720 path and 2 the 480 path; any other value
        // leaves the path empty. For a live stream these are the pull URL and that URL with
        // "@720p" or "@480p" appended.
        String s = "";
        switch (clarity) {
            case 0:
                s = mVideoPath;
                break;
            case 1:
                s = mVideoPath720;
                break;
            case 2:
                s = mVideoPath480;
                break;
        }
        pvActivityMatchLive.setVideoPath(s);
        // Unclickable until onPrepared fires for the new source.
        mcActivityMatchLive.setClickable(false);
        pvActivityMatchLive.start();

    }


    /**
     * 分享回调，从设置页返回后重新申请权限
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the results of its share activities.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 6 is the request code used when the permission dialog opens the app's settings page;
        // coming back from there asks for the permission again.
        if (requestCode == 6) {
            Permission.setPermission(MatchLiveActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 5 is handled here. The first denied result shows a dialog and returns,
        // so shareVideo runs only when every result is granted, and an empty result array shares
        // nothing.
        if (requestCode == 5) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // While the system would still show a rationale, the confirm button asks for
                    // the permission again directly. Otherwise the user has blocked further
                    // prompts, so confirm opens the app's settings page with request code 6.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MatchLiveActivity.this, permissions[i])) {
                        final CommonDialog otherLoginDialog = new CommonDialog(this);
                        otherLoginDialog.setContent("是否授权进行分享?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);
                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Permission.setPermission(MatchLiveActivity.this);
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showShort(MatchLiveActivity.this, "不授权将不能进行分享");
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.show();
                    } else {

                        final CommonDialog otherLoginDialog = new CommonDialog(this);
                        otherLoginDialog.setContent("是否授权进行分享?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);

                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, 6);
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showShort(MatchLiveActivity.this, "不授权将无法进行分享");
                                otherLoginDialog.dismiss();
                            }
                        });

                        otherLoginDialog.show();
                    }
                    return;
                }
            }
            //全部授权后分享一次
            if (grantResults.length > 0) {
                shareVideo();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {

        // Back is consumed in this order: a locked controller is only shown, then the controller's
        // own handling, then landscape returns to portrait. The activity finishes only from
        // portrait.
        if (mcActivityMatchLive.isLocked()) {
            mcActivityMatchLive.show();
            return;
        }

        if (mcActivityMatchLive.onBackPress()) {
            return;
        }

        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setPortraitParams();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 设置竖屏状态下的播放器宽高
     */
    private void setPortraitParams() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pvActivityMatchLive.getLayoutParams();
        // The inverse of fullScreen's ratio, about 1.778 (1920/1080) on a 1080x1920 screen; the
        // saved mOldWidth and mOldHeight go back to both the player and the controller.
        float ratio = mScreenHeight * 1.0f / mScreenWidth;
        layoutParams.dimensionRatio = String.valueOf(ratio);
        ViewGroup.LayoutParams controllerParam = mcActivityMatchLive.getLayoutParams();
        controllerParam.height = mOldHeight;//恢复原高度
        controllerParam.width = mOldWidth;//恢复原宽度
        layoutParams.height = mOldHeight;//恢复原高度
        layoutParams.width = mOldWidth;//恢复原宽度
        tbActivityMatchLive.setVisibility(View.VISIBLE);
        vpActivityMatchLive.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        pvActivityMatchLive.setLayoutParams(layoutParams);
        mcActivityMatchLive.setLayoutParams(controllerParam);
        mcActivityMatchLive.notifyStatus(mPlayStatus, MediaController.TYPE_PORTRAIT);
        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
        // In portrait the danmaku layer is hidden whatever the controller toggle says.
        dvActivityMatchLive.hide();
    }

    private void initDanmu() {
        //数据设置
        HashMap<Integer, Integer> maxLines = new HashMap<>();
        //滚动弹幕的最大显示行数
        maxLines.put(BaseDanmaku.TYPE_SCROLL_RL, 5);

        // Scrolling comments are limited to 5 lines, and both scrolling and top-fixed comments are
        // kept from overlapping.
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        //防止弹幕重叠
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        //创建弹幕配置
        mDanmaContext = DanmakuContext.create();
        //描边
        mDanmaContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setMaximumLines(maxLines).preventOverlapping(overlappingEnablePair);
        // A null stream gives an empty parser, so every comment shown comes live from addDanmaku.
        if (dvActivityMatchLive != null) {
            mParser = createParser(null);
            //添加回调
            dvActivityMatchLive.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    //准备完成后，开始弹幕
                    dvActivityMatchLive.start();
                }
            });

            // prepare leads to the prepared callback above, which starts drawing; the view still
            // stays hidden until something shows it.
            dvActivityMatchLive.prepare(mParser, mDanmaContext);
            dvActivityMatchLive.enableDanmakuDrawingCache(true);//开启绘图缓存来渲染弹幕以提高性能
            dvActivityMatchLive.hide();
        }
    }

    /**
     * 添加弹幕view
     */
    private void addDanmaku(CharSequence content, boolean islive, String colorType) {
        //参数代表弹幕类型
        BaseDanmaku danmaku = mDanmaContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);

        // The factory can return null, and the view is null after onDestroy; either case drops the
        // comment.
        if (danmaku == null || dvActivityMatchLive == null) {
            return;
        }

        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = islive;
        // Scheduled 1200 ms past the view's current time on its timeline.
        danmaku.setTime(dvActivityMatchLive.getCurrentTime() + 1200);
        danmaku.textSize = 36.0f;
        // See parseDanmakuColor: a missing or bad colour falls back to white.
        danmaku.textColor = parseDanmakuColor(colorType);
        dvActivityMatchLive.addDanmaku(danmaku);
    }

    /**
     * colorType is hex without '#': "FF0000" becomes red through parseColor("#FF0000"). A null or
     * empty value, or one parseColor rejects such as "red1", gives white.
     */
    private static int parseDanmakuColor(String colorType) {
        if (TextUtils.isEmpty(colorType)) {
            return Color.WHITE;
        }
        try {
            return Color.parseColor("#" + colorType);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    /**
     * 创建解析器对象
     */
    private BaseDanmakuParser createParser(InputStream stream) {
        // The only caller here passes null, which returns a parser over an empty Danmakus. A real
        // stream goes through the Bili loader into BiliDanmukuParser, and load errors are only
        // printed.
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }

        BaseDanmakuParser parser = new BiliDanmukuParser();
        parser.load(loader.getDataSource());
        return parser;
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        // what 0 and 1 both carry a MessageContent in obj, and only TextMessage instances are
        // parsed; false is returned in every case.
        switch (msg.what) {
            case 0:
            case 1:
                MessageContent messageContent = (MessageContent) msg.obj;

                if (messageContent instanceof TextMessage) {

                    setMessage(messageContent);
                }
                break;
        }
        return false;
    }

    /**
     * 解析message和发送方法
     *
     * @param messageContent
     */
    private void setMessage(final MessageContent messageContent) {
        String contentString = "";
        TextMessage textMessage = (TextMessage) messageContent;
        final TextMessageExtraEntity single;
        try {
            // The extra must be fastjson for TextMessageExtraEntity. Malformed JSON is logged and
            // dropped, and a missing extra or messageType is dropped silently.
            single = JSON.parseObject(textMessage.getExtra(), TextMessageExtraEntity.class);
        } catch (JSONException e) {
            LogUtils.e("MatchLiveActivity message extra:" + e.getMessage());
            return;
        }
        if (single == null || single.getMessageType() == null) {
            return;
        }

        // "0", "1", "2" and "4" are re-posted on EventBus for the fragments, while "3", "5" and
        // unknown types are ignored. Only "0", "1" and "4" set contentString, so a type "2"
        // message reaches chat listeners without producing a danmaku here.
        switch (single.getMessageType()) {
            case "0"://聊天信息
                contentString = textMessage.getContent();
                //设置聊天内容
                EventBus.getDefault().post(textMessage);
                break;
            case "2"://弹幕信息
                //设置聊天内容
                EventBus.getDefault().post(textMessage);
                break;
            case "1"://礼物信息
                GiftManagerEntity giftInfoBuildUseEntity = new GiftManagerEntity();
                UserInfo userInfo = textMessage.getUserInfo();
                giftInfoBuildUseEntity.setUserName(userInfo.getName());
                giftInfoBuildUseEntity.setGiftNum(single.getGiftNumber());
                giftInfoBuildUseEntity.setUserPic(userInfo.getPortraitUri().toString());
                giftInfoBuildUseEntity.setGiftImage(single.getGiftImage());
                try {
                    // A non-numeric giftId is logged, and the id stays unset while the rest of the
                    // message is still handled.
                    giftInfoBuildUseEntity.setGiftId(Integer.parseInt(single.getGiftId()));
                } catch (NumberFormatException e) {
                    LogUtils.e("MatchLiveActivity giftId:" + single.getGiftId());
                }
                giftInfoBuildUseEntity.setGiftName(single.getGiftName());
                // Gift and guard lines prefix the sender's name: name "Fan" with content " sent a
                // gift" gives "Fan sent a gift".
                contentString = userInfo.getName() + textMessage.getContent();

                //设置聊天内容
                EventBus.getDefault().post(textMessage);
                break;
            case "4"://守护信息
                contentString = textMessage.getUserInfo().getName() + textMessage.getContent();
                EventBus.getDefault().post(textMessage);
                break;
            case "3"://禁言信息
            case "5"://浮层信息
            default:
                break;
        }

        //创建普通消息
        if (!TextUtils.isEmpty(contentString)) {
            final String finalContentString = contentString;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //添加弹幕
                    addDanmaku(finalContentString, true, single.getDanmuColor());
                }
            }).start();
        }
    }

    /**
     * 聊天输入栏点击全屏后发送弹幕
     *
     * @param matchPlayerSendMessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSendMessage(MatchPlayerSendMessageEvent matchPlayerSendMessageEvent) {
        // Any poster of MatchPlayerSendMessageEvent opens the same send dialog on the main thread.
        clickSendMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatEvent(ChatEvent chatEvent) {
        switch (chatEvent.getChatType()) {
            // A chat login joins the room, using the entity's room id when it has loaded. Joining
            // registers the handler and posts the intro messages.
            case ChatEvent.TYPE_CHAT_LOGIN_SUCCESS:
                //加入聊天室
                if (teamFightEntity != null) {
                    mRoomId = teamFightEntity.getRoomID();
                }
                // If ChatUtils now reports status 2, this call takes the join branch.
                initChatRoom();
                break;
            case ChatEvent.TYPE_CHAT_ROOM_JOIN_SUCCESS:
                ChatUtils.addEventHandler(mRoomHandler);
                initFirstMessage();
                break;
            case ChatEvent.TYPE_CHAT_ROOM_JOIN_ERROR:
                // The player keeps running; only the chat room stays unjoined.
                ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.joinRoomFail));
                break;
            case ChatEvent.TYPE_CHAT_LOGIN_TOKEN_INCORRECT:
                // The chat refused the session's chat token: offer to sign in again.
                imUnconnected();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatMessage(Message message) {
        // Message objects posted on EventBus take the same ChatUtils.handleEvent path as the
        // receive listener set in initChatRoom.
        ChatUtils.handleEvent(1, message.getContent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReplay(MatchReplyEvent matchReplyEvent) {
        MatchReplayEntity replayEntity = matchReplyEvent.getReplayEntity();
        // A replay with no 480 address has one quality: only the default path is updated (the 480
        // and 720 fields keep their earlier values), quality choice is turned off and the danmaku
        // view is removed. With a 480 address all three are stored and both are turned on.
        if (TextUtils.isEmpty(replayEntity.getCollectionAddress480())) {
            dvActivityMatchLive.setVisibility(View.GONE);
            mVideoPath = replayEntity.getCollectionAddress();
            mcActivityMatchLive.setQualityStatus(false);
        } else {
            mcActivityMatchLive.setQualityStatus(true);
            dvActivityMatchLive.setVisibility(View.VISIBLE);
            mVideoPath = replayEntity.getCollectionAddress();
            mVideoPath480 = replayEntity.getCollectionAddress480();
            mVideoPath720 = replayEntity.getCollectionAddress720();
        }
        mcActivityMatchLive.hide();
        // Unclickable until onPrepared reports the replay source ready.
        mcActivityMatchLive.setClickable(false);
        pvActivityMatchLive.start();
        pvActivityMatchLive.setVideoPath(mVideoPath);
        pvActivityMatchLive.start();
    }

    /**
     * 聊天室的初始化消息
     */
    private void initFirstMessage() {
        //加载聊天过程提示
        TextMessage textMessage = new TextMessage(getString(R.string.initChatRoomHint));
        // The hint goes only to local EventBus listeners, typed "0" so it is handled as a chat
        // line.
        TextMessageExtraEntity textMessageExtraEntity = new TextMessageExtraEntity();
        textMessageExtraEntity.setLiveIdentity("3");
        textMessageExtraEntity.setMessageType("0");
        textMessage.setExtra("" + JSON.toJSONString(textMessageExtraEntity));

        //设置聊天内容
        EventBus.getDefault().post(textMessage);

        //发送欢迎信息
        TextMessage welcomeTextMessage = new TextMessage("欢迎 " + UserPropertyUtils.getNikename(MatchLiveActivity.this) + " 进入直播间");
        TextMessageExtraEntity welcomeTextMessageExtraEntity = new TextMessageExtraEntity();
        // The welcome is sent to the room typed "2", so receivers' setMessage posts it to chat
        // listeners without creating a danmaku.
        welcomeTextMessageExtraEntity.setMessageType("2");
        welcomeTextMessageExtraEntity.setLiveIdentity("2");
        welcomeTextMessage.setExtra("" + JSON.toJSONString(welcomeTextMessageExtraEntity));
        ChatUtils.sendMessage(welcomeTextMessage);
    }

    /**
     * 显示服务器返回错误
     *
     * @param responseBean
     */
    @Override
    public void getTeamFightError(ResponseBean responseBean) {
        // Setup stops here: no source, tabs or chat room are created for this match.
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }


    @Override
    public void subscribeSuccess(ResponseBean responseBean) {
        // Flips from the previous mIsFollow: 1 becomes 0 with the unsubscribed icon, anything else
        // becomes 1. It then posts the id as text on EventBus, so teamfightid 42 posts "42".
        LodDialogClass.closeCustomCircleProgressDialog();
        if (mIsFollow == 1) {//已预约,点击后取消预约
            mIsFollow = 0;
            ToastUtils.showShort(BaseApplication.getInstance(), "取消成功");
            ivLayoutMediaPlayerNotStartSubscribe.setImageResource(R.mipmap.competition_clock_false);
        } else {
            ToastUtils.showShort(BaseApplication.getInstance(), "预约成功");
            ivLayoutMediaPlayerNotStartSubscribe.setImageResource(R.mipmap.competition_clock);
            mIsFollow = 1;
        }

        EventBus.getDefault().post(new EventBusOtherCompetition(teamfightid + ""));
    }

    @Override
    public void getTeamFightSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // The result of pullData is cast; null ends setup with only the dialog closed.
        teamFightEntity = (TeamFightEntity) responseBean.pullData();
        if (teamFightEntity == null) {
            return;
        }
        // isComplete is 0 not started, 1 live, 2 finished; isSource 1 or 2 means a stream exists.
        // Any other isComplete value leaves mPlayStatus at its previous value, which starts at 0
        // (TYPE_LIVING).
        int isComplete = teamFightEntity.getIsComplete();
        int isSource = teamFightEntity.getIsSource();
        if (isComplete == 0) {
            //未开始
            mPlayStatus = TYPE_NOT_START;
        } else if (1 == isComplete) {//直播中
            if (1 == isSource || 2 == isSource) {
                //如果有源
                mPlayStatus = TYPE_LIVING;
            } else {
                //无源
                mPlayStatus = TYPE_NO_LIVING;
            }
        } else if (2 == isComplete) {
            //已结束
            if (1 == isSource || 2 == isSource) {
                //回放
                mPlayStatus = TYPE_VIDEO;
            } else {
                //无源
                mPlayStatus = TYPE_NO_LIVING;
            }
        }

        //是否预约
        mIsFollow = teamFightEntity.getIsFollow();
        // Sets the subscribe icon from the loaded state; subscribeSuccess changes it afterwards.
        if (mIsFollow == 1) {
            ivLayoutMediaPlayerNotStartSubscribe.setImageResource(R.mipmap.competition_clock);
        } else {
            ivLayoutMediaPlayerNotStartSubscribe.setImageResource(R.mipmap.competition_clock_false);
        }

        //初始化直播信息
        initMedia();

        //对pvActivityMatchLive播放地址进行调整
        if (mPlayStatus == TYPE_LIVING) {
            //如果是直播状态,则使用直播的播放地址
            mVideoPath = teamFightEntity.getStreamPullRTMP();
            // Live quality variants are built by suffix: a pull URL X gives X@480p and X@720p.
            mVideoPath480 = mVideoPath + "@480p";
            mVideoPath720 = mVideoPath + "@720p";
            pvActivityMatchLive.setVideoPath(teamFightEntity.getStreamPullRTMP());
        } else if (mPlayStatus == TYPE_VIDEO) {
            //如果是录播,则是使用录播的播放地址
            mVideoPath = teamFightEntity.getStreamPlayback();
            mVideoPath480 = teamFightEntity.getStreamPlayback480();
            mVideoPath720 = teamFightEntity.getStreamPlayback720();
            pvActivityMatchLive.setVideoPath(teamFightEntity.getStreamPlayback());
        }

        // Auto-starts only if Wi-Fi was on at startup; not-started and no-source matches get no
        // path set above.
        if (mWifi) {
            pvActivityMatchLive.start();
        }

        mcActivityMatchLive.notifyData(teamFightEntity);//通知一下数据

        // Not started shows the match or opening panel on the overlay, and no source shows the
        // same panel with a no-source text. Live and replay show the overlay only off Wi-Fi, with
        // the no-Wi-Fi group.
        if (mPlayStatus == TYPE_NOT_START) {
            //隐藏视频播放器
            setNotStartData();
        } else if (mPlayStatus == TYPE_NO_LIVING) {

            layoutActivityMatchLiveNoStartOrWiFi.setVisibility(View.VISIBLE);
            cLayoutMediaPlayerNotStartNotStart.setVisibility(View.VISIBLE);
            gpLayoutMediaPlayerNotStartNoWifi.setVisibility(View.GONE);
            gpLayoutMediaPlayerNotStartOpenLayout.setVisibility(View.GONE);
            //隐藏视频播放器
            setNotStartData();
        } else {
            layoutActivityMatchLiveNoStartOrWiFi.setVisibility(mWifi ? View.GONE : View.VISIBLE);
            gpLayoutMediaPlayerNotStartOpenLayout.setVisibility(View.GONE);
            cLayoutMediaPlayerNotStartNotStart.setVisibility(View.GONE);
            gpLayoutMediaPlayerNotStartNoWifi.setVisibility(mWifi ? View.GONE : View.VISIBLE);
        }

        //初始化fragment
        initFragment();

        //初始化聊天室
        mRoomId = teamFightEntity.getRoomID();
        // The match's room id replaces the intent default before the join or login.
        initChatRoom();
    }

    private void setNotStartData() {
        // Used for the not-started and no-source states and needs a non-null teamFightEntity.
        layoutActivityMatchLiveNoStartOrWiFi.setVisibility(View.VISIBLE);
        // Type 2 shows the opening layout with time, both titles and no subscribe button; other
        // types show the team names, circular logos and game name.
        if (teamFightEntity.getTeamFightType() == 2) {
            ivLayoutMediaPlayerNotStartSubscribe.setVisibility(View.GONE);

            cLayoutMediaPlayerNotStartNotStart.setVisibility(View.GONE);
            gpLayoutMediaPlayerNotStartNoWifi.setVisibility(View.GONE);
            gpLayoutMediaPlayerNotStartOpenLayout.setVisibility(View.VISIBLE);

            tvLayoutMediaPlayerNotStartOpenTime.setText(StringUtils.formatMMddHHmm(teamFightEntity.getMTime()) + "   未开始");
            tvLayoutMediaPlayerNotStartOpenTitle1.setText(teamFightEntity.getTitle2());
            tvLayoutMediaPlayerNotStartOpenTitle2.setText(teamFightEntity.getTitle1());
        } else {
            ivLayoutMediaPlayerNotStartSubscribe.setVisibility(View.VISIBLE);

            cLayoutMediaPlayerNotStartNotStart.setVisibility(View.VISIBLE);
            gpLayoutMediaPlayerNotStartNoWifi.setVisibility(View.GONE);
            gpLayoutMediaPlayerNotStartOpenLayout.setVisibility(View.GONE);

            String teamName = teamFightEntity.getTFullNameA() + "  VS  " + teamFightEntity.getTFullNameB();
            tvLayoutMediaPlayerNotStartMatchTitle.setText(teamName);
            tvLayoutMediaPlayerNotStartTeamAName.setText(teamFightEntity.getTFullNameA());
            tvLayoutMediaPlayerNotStartTeamBName.setText(teamFightEntity.getTFullNameB());

            ImageUtils.loadCircleImage(this, teamFightEntity.getTeamLogoA(), ivLayoutMediaPlayerNotStartTeamAImage, true);
            ImageUtils.loadCircleImage(this, teamFightEntity.getTeamLogoB(), ivLayoutMediaPlayerNotStartTeamBImage, true);

            tvLayoutMediaPlayerNotStartTitle.setText(teamFightEntity.getGameName());
            // Without a source the time is replaced by a no-source text and the subscribe button
            // is hidden.
            if (mPlayStatus == TYPE_NO_LIVING) {
                tvLayoutMediaPlayerNotStartTime.setText("无直播源");
                ivLayoutMediaPlayerNotStartSubscribe.setVisibility(View.GONE);
            } else {
                ivLayoutMediaPlayerNotStartSubscribe.setVisibility(View.VISIBLE);
                tvLayoutMediaPlayerNotStartTime.setText(StringUtils.formatMMddHHmm(teamFightEntity.getMTime()));
            }
        }
    }

    @OnClick(R.id.tv_layout_mediaPlayerNotStart_withoutWifi)
    public void onViewClickedWithoutWifi() {
        // The user accepts mobile data: playback starts and the overlay hides, while mWifi stays
        // unchanged.
        pvActivityMatchLive.start();
        layoutActivityMatchLiveNoStartOrWiFi.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_layout_mediaPlayerNotStart_share)
    public void onViewClickedShare() {
        share();
    }

    @OnClick(R.id.iv_layout_mediaPlayerNotStart_back)
    public void onViewClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_layout_mediaPlayerNotStart_subscribe)
    public void subscribeMatch() {
        // Uses the presenter created in initData's teamfightid branch; subscribeSuccess closes
        // this dialog and flips mIsFollow.
        LodDialogClass.showCustomCircleProgressDialog(this);
        //预约或取消预约
        matchLivePresenter.subscribeMatch(teamfightid);

    }
}
