/*
 * Overlays playback controls on a PLVideoView and switches among four inflated control layouts:
 * live or recorded, each in landscape or portrait. notifyStatus picks the visible layout and
 * records the mode. A single Handler runs both the auto-hide timer and a once-per-second progress
 * loop that updates whichever seek bar matches the current direction. Taps on the bound views
 * either act on the player directly (play/pause, seeking) or are passed on to the
 * OnMediaControllerListener (back, share, full screen, comments overlay, quality, send message).
 * Call setPLVideoView before any playback control is used, and call onDestroy last, because it
 * clears the handler and the view bindings.
 */
package com.valsato.handball.moudule.match.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.entity.TeamFightEntity;
import com.valsato.handball.view.MatchLiveDefinitionPopupWindow;
import com.pili.pldroid.player.widget.PLVideoView;

import handball.huayu.com.coorlib.utils.StringUtils;

/**
 * 视频播放控制器
 */
public class MediaController extends FrameLayout implements SeekBar.OnSeekBarChangeListener, GestureDetector.OnGestureListener {
    public static final String TAG = "MediaController";
    /**
     * TYPE_LIVING and TYPE_VIDEO are values for the type argument of notifyStatus, while TYPE_LAND
     * and TYPE_PORTRAIT are values for its separate direction argument.
     */
    public static final int TYPE_LIVING = 0x0;
    public static final int TYPE_VIDEO = 0x1;
    public static final int TYPE_LAND = 0x2;
    public static final int TYPE_PORTRAIT = 0x3;
    /**
     * These are the message codes that mHandler dispatches: one hides the controls and one
     * refreshes progress and reschedules itself.
     */
    public static final int MESSAGE_TYPE_HIDE = 0x65;
    public static final int MESSAGE_TYPE_PROGRESS = 0x66;
    private Context mContext;
    private View mRootView;
    private GestureDetector mGestureDetector;

    /**
     * This starts as true so that the hide() call in the constructor passes its mIsShowing guard
     * and really hides the freshly inflated views.
     */
    private boolean mIsShowing = true;

    /**
     * This is the auto-hide delay in milliseconds that show() uses; show(int) takes its own
     * timeout instead.
     */
    private int mShowTime = 5000;
    private PLVideoView mPLVideoView;

    /**
     * This is true while the user holds a seek bar thumb, so that setProgress does not overwrite
     * the position being dragged.
     */
    private boolean mDragging;
    private int mDirection;
    private int mType;
    /**
     * This is the duration cached on each progress tick; onProgressChanged uses it to turn seek
     * bar progress back into milliseconds.
     */
    private long mDuration;
    /**
     * This holds the most recently posted delayed seek, so the next drag step can cancel it before
     * posting its own.
     */
    private Runnable mLastSeekBarRunnable;

    private Unbinder unbinder;
    private OnMediaControllerListener mMediaControllerListener;
    private boolean isShowDanMu = true;
    private boolean isLocked = false;

    private MatchLiveDefinitionPopupWindow popupWindow;

    @BindView(R.id.tv_layout_mediaLivingPortraitController_title)
    TextView tvLayoutMediaLivingPortraitControllerTitle;
    @BindView(R.id.iv_layout_mediaVideoPortraitController_downBackground)
    ImageView ivLayoutMediaVideoPortraitControllerDownBackground;
    @BindView(R.id.iv_layout_mediaVideoPortraitController_start)
    ImageView ivLayoutMediaVideoPortraitControllerStart;
    @BindView(R.id.iv_layout_mediaVideoPortraitController_fullScreen)
    ImageView ivLayoutMediaVideoPortraitControllerFullScreen;
    @BindView(R.id.iv_layout_mediaVideoPortraitController_share)
    ImageView ivLayoutMediaVideoPortraitControllerShare;
    @BindView(R.id.iv_layout_mediaVideoPortraitController_back)
    ImageView ivLayoutMediaVideoPortraitControllerBack;
    @BindView(R.id.sb_layout_mediaVideoPortraitController_progress)
    SeekBar sbLayoutMediaVideoPortraitControllerProgress;
    @BindView(R.id.tv_layout_mediaVideoPortraitController_currentTime)
    TextView tvLayoutMediaVideoPortraitControllerCurrentTime;
    @BindView(R.id.tv_layout_mediaVideoPortraitController_endTime)
    TextView tvLayoutMediaVideoPortraitControllerEndTime;
    @BindView(R.id.tv_layout_mediaVideoPortraitController_title)
    TextView tvLayoutMediaVideoPortraitControllerTitle;
    @BindView(R.id.iv_layout_mediaVideoPortraitController_topBackground)
    ImageView ivLayoutMediaVideoPortraitControllerTopBackground;
    @BindView(R.id.videoPortraitLayout)
    View videoPortraitMediaLayout;
    @BindView(R.id.iv_layout_mediaLivingPortraitController_topBackground)
    ImageView ivLayoutMediaLivingPortraitControllerTopBackground;
    @BindView(R.id.iv_layout_mediaLivingPortraitController_back)
    ImageView ivLayoutMediaLivingPortraitControllerBack;
    @BindView(R.id.iv_layout_mediaLivingPortraitController_downBackground)
    ImageView ivLayoutMediaLivingPortraitControllerDownBackground;
    @BindView(R.id.iv_layout_mediaLivingPortraitController_start)
    ImageView ivLayoutMediaLivingPortraitControllerStart;
    @BindView(R.id.iv_layout_mediaLivingPortraitController_share)
    ImageView ivLayoutMediaLivingPortraitControllerShare;
    @BindView(R.id.iv_layout_mediaLivingPortraitController_fullScreen)
    ImageView ivLayoutMediaLivingPortraitControllerFullScreen;
    @BindView(R.id.livingPortraitLayout)
    View livingPortraitMediaLayout;
    @BindView(R.id.iv_layout_mediaVideoLandController_topBackground)
    ImageView ivLayoutMediaVideoLandControllerTopBackground;
    @BindView(R.id.tv_layout_mediaVideoLandController_back)
    TextView tvLayoutMediaVideoLandControllerBack;
    @BindView(R.id.iv_layout_mediaVideoLandController_danMu)
    ImageView ivLayoutMediaVideoLandControllerDanMu;
    @BindView(R.id.iv_layout_mediaVideoLandController_share)
    ImageView ivLayoutMediaVideoLandControllerShare;
    @BindView(R.id.tv_layout_mediaVideoLandController_quality)
    TextView tvLayoutMediaVideoLandControllerQuality;
    @BindView(R.id.iv_layout_mediaVideoLandController_downBackground)
    ImageView ivLayoutMediaVideoLandControllerDownBackground;
    @BindView(R.id.iv_layout_mediaVideoLandController_start)
    ImageView ivLayoutMediaVideoLandControllerStart;
    @BindView(R.id.sb_layout_mediaVideoLandController_progress)
    SeekBar sbLayoutMediaVideoLandControllerProgress;
    @BindView(R.id.tv_layout_mediaVideoLandController_currentTime)
    TextView tvLayoutMediaVideoLandControllerCurrentTime;
    @BindView(R.id.tv_layout_mediaVideoLandController_endTime)
    TextView tvLayoutMediaVideoLandControllerEndTime;
    @BindView(R.id.iv_layout_mediaVideoLandController_lock)
    ImageView ivLayoutMediaVideoLandControllerLock;
    @BindView(R.id.cLayout_mediaVideoLandController_hand)
    ConstraintLayout cLayoutMediaVideoLandControllerHand;
    @BindView(R.id.videoLandMediaLayout)
    View videoLandMediaLayout;
    @BindView(R.id.iv_layout_mediaLivingLandController_topBackground)
    ImageView ivLayoutMediaLivingLandControllerTopBackground;
    @BindView(R.id.tv_layout_mediaLivingLandController_back)
    TextView tvLayoutMediaLivingLandControllerBack;
    @BindView(R.id.tv_layout_mediaLivingLandController_sendMessage)
    TextView tvLayoutMediaLivingLandControllerSendMessage;
    @BindView(R.id.iv_layout_mediaLivingLandController_danMu)
    ImageView ivLayoutMediaLivingLandControllerDanMu;
    @BindView(R.id.iv_layout_mediaLivingLandController_share)
    ImageView ivLayoutMediaLivingLandControllerShare;
    @BindView(R.id.tv_layout_mediaLivingLandController_quality)
    TextView tvLayoutMediaLivingLandControllerQuality;
    @BindView(R.id.iv_layout_mediaLivingLandController_downBackground)
    ImageView ivLayoutMediaLivingLandControllerDownBackground;
    @BindView(R.id.iv_layout_mediaLivingLandController_start)
    ImageView ivLayoutMediaLivingLandControllerStart;
    @BindView(R.id.iv_layout_mediaLivingLandController_lock)
    ImageView ivLayoutMediaLivingLandControllerLock;
    @BindView(R.id.cLayout_mediaLivingLandController_hand)
    ConstraintLayout cLayoutMediaLivingLandControllerHand;
    @BindView(R.id.livingLandMediaLayout)
    View livingLandMediaLayout;

    /**
     * This delegates to the two-argument constructor with no attributes.
     */
    public MediaController(@NonNull Context context) {
        this(context, null);
    }

    public MediaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The layout is inflated without a parent and then added as the only child, so hide() and
        // show() toggle this child while the FrameLayout itself stays visible and keeps receiving
        // touches.
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_media_controller, null);
        addView(mRootView);
        // Binding must happen before hide() and before any click, because it fills every @BindView
        // field and wires the @OnClick methods below.
        unbinder = ButterKnife.bind(this, mRootView);
        hide();
        mGestureDetector = new GestureDetector(mContext, this);
        mGestureDetector.setIsLongpressEnabled(true);
    }

    /**
     * This is the callback set for the host screen; every call into it is null-checked, so a
     * controller with no listener ignores these actions.
     */
    public interface OnMediaControllerListener {
        /**
         * 返回键
         */
        void clickBack();

        /**
         * 全屏
         */
        void fullScreen();

        /**
         * 显示/隐藏弹幕
         */
        void hideShowDanMu(boolean isShow);

        /**
         * 分享
         */
        void share();

        /**
         * 点击发送消息
         */
        void clickSendMessage();

        /**
         * 选择清晰度
         */
        void selectQulity(int selected);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TYPE_HIDE:
                    hide();
                    break;
                case MESSAGE_TYPE_PROGRESS:
                    // The loop continues only while playing; when paused it returns without
                    // rescheduling, and only updateProgressBar (called from show() for TYPE_VIDEO)
                    // starts it again.
                    if (mPLVideoView.isPlaying()) {
                        long pos = setProgress();
                        // A position of -1 ends the loop without posting another tick.
                        if (pos == -1) return;
                        msg = obtainMessage(MESSAGE_TYPE_PROGRESS);
                        // The delay lines the next tick up with the next whole second: at position
                        // 12,340 ms the wait is 1000 - 340 = 660 ms, so the next tick falls at
                        // 13,000 ms; a returned 0 (while dragging) gives a full 1000 ms wait.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                        // The play/pause icons are refreshed on each tick, so they follow state
                        // changes that come from outside this controller.
                        updatePausePlayRes();
                        break;
                    } else {
                        return;
                    }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Updates the video progress bar and time labels; returns the current position.
     */
    private long setProgress() {
        // With no player or an active drag this returns 0 and leaves the bar untouched, and the
        // caller then keeps polling every second.
        if (mPLVideoView == null || mDragging) {
            return 0;
        }
        long position = mPLVideoView.getCurrentPosition();
        // Any direction other than TYPE_LAND updates the portrait bar and labels, including a
        // direction that notifyStatus ignored.
        if (mDirection == TYPE_LAND) {
            // The duration is read fresh on each tick and cached in mDuration before it is passed
            // as the scale maximum.
            setSeekBarProgress(sbLayoutMediaVideoLandControllerProgress, position, mDuration = mPLVideoView.getDuration());
            String currentTime = StringUtils.generateTime(position);
            String endTime = StringUtils.generateTime(mDuration);
            tvLayoutMediaVideoLandControllerCurrentTime.setText(currentTime);
            tvLayoutMediaVideoLandControllerEndTime.setText(endTime);
        } else {
            setSeekBarProgress(sbLayoutMediaVideoPortraitControllerProgress, position, mDuration = mPLVideoView.getDuration());
            tvLayoutMediaVideoPortraitControllerEndTime.setText(StringUtils.generateTime(mDuration));
            tvLayoutMediaVideoPortraitControllerCurrentTime.setText(StringUtils.generateTime(position));
        }
        return position;
    }

    /**
     * set the progress of the player progress bar.
     */
    private void setSeekBarProgress(SeekBar sb, long current, long max) {
        if (sb != null) {
            // The max > 0 guard avoids dividing by zero before the duration is known.
            if (max > 0) {
                // Progress is in thousandths of the duration, multiplied in long before dividing:
                // 30,000 ms of 120,000 ms gives 30,000,000 / 120,000 = 250.
                sb.setProgress((int) (current * 1000 / max));
            }
            mPLVideoView.getBufferPercentage();
        }
    }

    public void setMediaControllerListener(OnMediaControllerListener mediaControllerListener) {
        mMediaControllerListener = mediaControllerListener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }
        // This reverses the per-mille scale from setSeekBarProgress: progress 500 with a 120,000
        // ms duration gives 60,000 ms.
        long newposition = (mDuration * progress) / 1000L;
        String time = StringUtils.generateTime(newposition);
        // Both orientations' current-time labels are set, so the one not on screen is already
        // correct after a rotation.
        tvLayoutMediaVideoPortraitControllerCurrentTime.setText(time);
        tvLayoutMediaVideoLandControllerCurrentTime.setText(time);
        // This cancels the previous pending seek so that only the last position within a 200 ms
        // pause in dragging is sent to the player.
        mHandler.removeCallbacks(mLastSeekBarRunnable);
        mLastSeekBarRunnable = new Runnable() {
            @Override
            public void run() {
                // This seeks to the captured position and resumes playback if the player was
                // paused.
                mPLVideoView.seekTo(newposition);
                if (!mPLVideoView.isPlaying()) {
                    mPLVideoView.start();
                }
            }
        };
        mHandler.postDelayed(mLastSeekBarRunnable, 200);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // These two callbacks bracket a drag, and setProgress checks the flag they set so the loop
        // does not move the thumb under the user's finger.
        mDragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDragging = false;
    }

    /**
     * None of the gesture callbacks act on input; each one that returns a value returns false.
     */
    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * Guarded by mIsShowing, so repeated calls do nothing; clearing queued hide messages keeps a
     * stale timer from acting after the next show.
     */
    public void hide() {
        if (mIsShowing) {
            mHandler.removeMessages(MESSAGE_TYPE_HIDE);
            // Only the inflated child is hidden, not this view, so a later tap still reaches
            // onTouchEvent.
            mRootView.setVisibility(View.GONE);
            mIsShowing = false;
        }
    }

    /**
     * Each call queues a fresh hide after mShowTime and leaves hide messages from earlier calls
     * queued, so the earliest one due does the hiding.
     */
    public void show() {
        if (!mIsShowing) {
            mRootView.setVisibility(View.VISIBLE);
        }
        mIsShowing = true;
        mHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_HIDE, mShowTime);
        // Only recorded video has a seek bar, so only TYPE_VIDEO restarts the progress loop when
        // the controls appear.
        if (mType == TYPE_VIDEO) {
            updateProgressBar();
        }
    }

    /**
     * This shows the controls with a custom auto-hide delay; unlike show(), it does not start the
     * progress loop.
     */
    public void show(int timeout) {
        if (!mIsShowing) {
            mRootView.setVisibility(View.VISIBLE);
        }
        mIsShowing = true;
        mHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_HIDE, timeout);
    }

    public void setPLVideoView(PLVideoView PLVideoView) {
        mPLVideoView = PLVideoView;
    }

    /**
     * This toggles playback and then syncs all four start icons; it does nothing if no player has
     * been set.
     */
    public void updatePausePlay() {
        if (mPLVideoView == null) {
            return;
        }
        if (mPLVideoView.isPlaying()) {
            mPLVideoView.pause();
        } else {
            mPLVideoView.start();
        }
        updatePausePlayRes();
    }

    /**
     * The icon shows the action that a tap will perform: pause while playing, start while paused.
     * Landscape layouts use white variants. mPLVideoView must be non-null here, because this
     * method does not check it.
     */
    private void updatePausePlayRes() {
        if (mPLVideoView.isPlaying()) {
            ivLayoutMediaLivingLandControllerStart.setImageResource(R.mipmap.ic_match_player_white_pause);
            ivLayoutMediaLivingPortraitControllerStart.setImageResource(R.mipmap.ic_match_player_pause);
            ivLayoutMediaVideoPortraitControllerStart.setImageResource(R.mipmap.ic_match_player_pause);
            ivLayoutMediaVideoLandControllerStart.setImageResource(R.mipmap.ic_match_player_white_pause);
        } else {
            ivLayoutMediaLivingLandControllerStart.setImageResource(R.mipmap.ic_match_player_white_start);
            ivLayoutMediaLivingPortraitControllerStart.setImageResource(R.mipmap.ic_match_player_start);
            ivLayoutMediaVideoPortraitControllerStart.setImageResource(R.mipmap.ic_match_player_start);
            ivLayoutMediaVideoLandControllerStart.setImageResource(R.mipmap.ic_match_player_white_start);
        }
    }

    /**
     * This kicks the progress loop immediately and attaches this class as listener to both seek
     * bars, so user seeking works only after the first call.
     */
    public void updateProgressBar() {
        mHandler.sendEmptyMessage(MESSAGE_TYPE_PROGRESS);
        sbLayoutMediaVideoLandControllerProgress.setOnSeekBarChangeListener(this);
        sbLayoutMediaVideoPortraitControllerProgress.setOnSeekBarChangeListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A non-clickable controller returns false at once, letting touches pass to views
        // underneath.
        if (!isClickable()) {
            return false;
        }
        // Each finger lift toggles visibility, so a tap on the visible overlay hides it and a tap
        // on the empty area shows it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (mIsShowing) {
                hide();
            } else {
                show();
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The mode is stored even when the direction matches no case, and in that case the layout
     * visibility is left as it was.
     */
    public void notifyStatus(int type, int direction) {
        mDirection = direction;
        mType = type;
        switch (type) {
            case TYPE_LIVING:
                switch (direction) {
                    case TYPE_LAND:
                        livingLandMediaLayout.setVisibility(VISIBLE);
                        livingPortraitMediaLayout.setVisibility(GONE);
                        videoLandMediaLayout.setVisibility(GONE);
                        videoPortraitMediaLayout.setVisibility(GONE);
                        break;
                    case TYPE_PORTRAIT:
                        livingLandMediaLayout.setVisibility(GONE);
                        livingPortraitMediaLayout.setVisibility(VISIBLE);
                        videoLandMediaLayout.setVisibility(GONE);
                        videoPortraitMediaLayout.setVisibility(GONE);
                        break;
                    default:
                        break;
                }
                break;
            case TYPE_VIDEO:
                switch (direction) {
                    case TYPE_LAND:
                        livingLandMediaLayout.setVisibility(GONE);
                        livingPortraitMediaLayout.setVisibility(GONE);
                        videoLandMediaLayout.setVisibility(VISIBLE);
                        videoPortraitMediaLayout.setVisibility(GONE);
                        break;
                    case TYPE_PORTRAIT:
                        livingLandMediaLayout.setVisibility(GONE);
                        livingPortraitMediaLayout.setVisibility(GONE);
                        videoLandMediaLayout.setVisibility(GONE);
                        videoPortraitMediaLayout.setVisibility(VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            // Type 4 shows the same recorded-video layouts as TYPE_VIDEO, but show() starts the
            // progress loop only for TYPE_VIDEO.
            case 4:
                switch (direction) {
                    case TYPE_LAND:
                        livingLandMediaLayout.setVisibility(GONE);
                        livingPortraitMediaLayout.setVisibility(GONE);
                        videoLandMediaLayout.setVisibility(VISIBLE);
                        videoPortraitMediaLayout.setVisibility(GONE);
                        break;
                    case TYPE_PORTRAIT:
                        livingLandMediaLayout.setVisibility(GONE);
                        livingPortraitMediaLayout.setVisibility(GONE);
                        videoLandMediaLayout.setVisibility(GONE);
                        videoPortraitMediaLayout.setVisibility(VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The click helpers below forward to the listener when one is set and otherwise do nothing.
     */
    private void clickBack() {
        if (mMediaControllerListener != null) {
            mMediaControllerListener.clickBack();
        }
    }

    private void clickFullScreen() {
        if (mMediaControllerListener != null) {
            mMediaControllerListener.fullScreen();
        }
    }

    /**
     * The icon is set for the state being switched to, and then the flag flips: if comments were
     * shown, both landscape icons become the hide icon and the listener gets false.
     */
    private void clickShowDanMu() {
        if (isShowDanMu) {
            ivLayoutMediaLivingLandControllerDanMu.setImageResource(R.mipmap.ic_match_hide_danmu);
            ivLayoutMediaVideoLandControllerDanMu.setImageResource(R.mipmap.ic_match_hide_danmu);
        } else {
            ivLayoutMediaLivingLandControllerDanMu.setImageResource(R.mipmap.ic_match_show_danmu);
            ivLayoutMediaVideoLandControllerDanMu.setImageResource(R.mipmap.ic_match_show_danmu);
        }
        isShowDanMu = !isShowDanMu;
        if (mMediaControllerListener != null) {
            mMediaControllerListener.hideShowDanMu(isShowDanMu);
        }
    }

    private void clickShare() {
        if (mMediaControllerListener != null) {
            mMediaControllerListener.share();
        }
    }

    /**
     * Locking hides the hand layouts in both landscape layouts and unlocking restores them; the
     * lock icons are swapped to match.
     */
    private void clickLock() {
        isLocked = !isLocked;
        if (isLocked) {
            ivLayoutMediaLivingLandControllerLock.setImageResource(R.mipmap.ic_match_player_lock);
            ivLayoutMediaVideoLandControllerLock.setImageResource(R.mipmap.ic_match_player_lock);
            cLayoutMediaLivingLandControllerHand.setVisibility(GONE);
            cLayoutMediaVideoLandControllerHand.setVisibility(GONE);
        } else {
            ivLayoutMediaLivingLandControllerLock.setImageResource(R.mipmap.ic_match_player_unlock);
            ivLayoutMediaVideoLandControllerLock.setImageResource(R.mipmap.ic_match_player_unlock);
            cLayoutMediaLivingLandControllerHand.setVisibility(VISIBLE);
            cLayoutMediaVideoLandControllerHand.setVisibility(VISIBLE);
        }
    }

    /**
     * 弹幕当前状态
     */
    public boolean isShowDanMu() {
        return isShowDanMu;
    }

    /**
     * 是否锁定
     */
    public boolean isLocked() {
        return isLocked;
    }

    /**
     * The handlers below route each of the four layouts' buttons to the shared helpers, so every
     * layout behaves the same.
     */
    @OnClick(R.id.tv_layout_mediaLivingLandController_back)
    public void onTvLayoutMediaLivingLandControllerBackClicked() {
        clickBack();
    }

    @OnClick(R.id.iv_layout_mediaLivingLandController_share)
    public void onIvLayoutMediaLivingLandControllerShareClicked() {
        clickShare();
    }

    @OnClick(R.id.iv_layout_mediaLivingLandController_start)
    public void onIvLayoutMediaLivingLandControllerStartClicked() {
        updatePausePlay();
    }

    @OnClick(R.id.iv_layout_mediaLivingLandController_danMu)
    public void onIvLayoutMediaLivingLandControllerDanMuClicked() {
        clickShowDanMu();
    }

    /**
     * Each tap creates a new popup and stores it in popupWindow so onBackPress can dismiss it.
     */
    @OnClick(R.id.tv_layout_mediaLivingLandController_quality)
    public void onTvLayoutMediaLivingLandControllerQualityClicked() {
        popupWindow = new MatchLiveDefinitionPopupWindow(mContext);
        popupWindow.setChooseDefinitionInterface(new MatchLiveDefinitionPopupWindow.ChooseDefinitionInterface() {
            @Override
            public void chooseDefinition(int which) {
                String title = "";
                // Choices 0, 1 and 2 map to the three quality labels; any other index leaves the
                // label empty but is still passed to the listener.
                switch (which) {
                    case 0:
                        title = "超清";
                        break;
                    case 1:
                        title = "高清";
                        break;
                    case 2:
                        title = "标清";
                        break;
                    default:
                        break;
                }
                popupWindow.dismiss();
                tvLayoutMediaLivingLandControllerQuality.setText(title);
                if (mMediaControllerListener != null) {
                    mMediaControllerListener.selectQulity(which);
                }
            }
        });
        // The popup is anchored at the top-right corner of the controller's window with no offset.
        popupWindow.showAtLocation(mRootView, Gravity.TOP | Gravity.RIGHT, 0, 0);
    }

    @OnClick(R.id.iv_layout_mediaLivingLandController_lock)
    public void onIvLayoutMediaLivingLandControllerLockClicked() {
        clickLock();
    }

    @OnClick(R.id.iv_layout_mediaLivingPortraitController_back)
    public void onIvLayoutMediaLivingPortraitControllerBackClicked() {
        clickBack();
    }

    @OnClick(R.id.iv_layout_mediaLivingPortraitController_share)
    public void onIvLayoutMediaLivingPortraitControllerShareClicked() {
        clickShare();
    }

    @OnClick(R.id.iv_layout_mediaLivingPortraitController_start)
    public void onIvLayoutMediaLivingPortraitControllerStartClicked() {
        updatePausePlay();
    }

    @OnClick(R.id.iv_layout_mediaLivingPortraitController_fullScreen)
    public void onIvLayoutMediaLivingPortraitControllerFullScreenClicked() {
        clickFullScreen();
    }

    @OnClick(R.id.tv_layout_mediaVideoLandController_back)
    public void onTvLayoutMediaVideoLandControllerBackClicked() {
        clickBack();
    }

    @OnClick(R.id.iv_layout_mediaVideoLandController_share)
    public void onIvLayoutMediaVideoLandControllerShareClicked() {
        clickShare();
    }

    @OnClick(R.id.iv_layout_mediaVideoLandController_start)
    public void onIvLayoutMediaVideoLandControllerStartClicked() {
        updatePausePlay();
    }

    @OnClick(R.id.iv_layout_mediaVideoLandController_danMu)
    public void onIvLayoutMediaVideoLandControllerDanMuClicked() {
        clickShowDanMu();
    }

    /**
     * This is the recorded-video counterpart of the live quality handler and differs only in which
     * label it updates.
     */
    @OnClick(R.id.tv_layout_mediaVideoLandController_quality)
    public void onTvLayoutMediaVideoLandControllerQualityClicked() {
        popupWindow = new MatchLiveDefinitionPopupWindow(mContext);
        popupWindow.setChooseDefinitionInterface(new MatchLiveDefinitionPopupWindow.ChooseDefinitionInterface() {
            @Override
            public void chooseDefinition(int which) {
                String title = "";
                switch (which) {
                    case 0:
                        title = "超清";
                        break;
                    case 1:
                        title = "高清";
                        break;
                    case 2:
                        title = "标清";
                        break;
                    default:
                        break;
                }
                popupWindow.dismiss();
                tvLayoutMediaVideoLandControllerQuality.setText(title);
                if (mMediaControllerListener != null) {
                    mMediaControllerListener.selectQulity(which);
                }
            }
        });
        popupWindow.showAtLocation(mRootView, Gravity.TOP | Gravity.RIGHT, 0, 0);
    }

    @OnClick(R.id.iv_layout_mediaVideoLandController_lock)
    public void onIvLayoutMediaVideoLandControllerLockClicked() {
        clickLock();
    }

    @OnClick(R.id.iv_layout_mediaVideoPortraitController_back)
    public void onIvLayoutMediaVideoPortraitControllerBackClicked() {
        clickBack();
    }

    @OnClick(R.id.iv_layout_mediaVideoPortraitController_share)
    public void onIvLayoutMediaVideoPortraitControllerShareClicked() {
        clickShare();
    }

    @OnClick(R.id.iv_layout_mediaVideoPortraitController_start)
    public void onIvLayoutMediaVideoPortraitControllerStartClicked() {
        updatePausePlay();
    }

    @OnClick(R.id.iv_layout_mediaVideoPortraitController_fullScreen)
    public void onIvLayoutMediaVideoPortraitControllerFullScreenClicked() {
        clickFullScreen();
    }

    /**
     * This is bound only in the live landscape layout and simply notifies the listener.
     */
    @OnClick(R.id.tv_layout_mediaLivingLandController_sendMessage)
    public void sendMessage() {
        if (mMediaControllerListener != null) {
            mMediaControllerListener.clickSendMessage();
        }
    }

    public void notifyData(TeamFightEntity teamFightEntity) {
        String title;
        // Type 2 uses the entity's first title; any other type builds a "team A  VS  team B"
        // string from the two full names.
        if (teamFightEntity.getTeamFightType() == 2) {
            title = teamFightEntity.getTitle1();
        } else {
            title = teamFightEntity.getTFullNameA() + "  VS  " + teamFightEntity.getTFullNameB();
        }
        tvLayoutMediaLivingPortraitControllerTitle.setText(title);
        tvLayoutMediaVideoPortraitControllerTitle.setText(title);
        // In landscape the back button's text is what displays the title.
        tvLayoutMediaLivingLandControllerBack.setText(title);
        tvLayoutMediaVideoLandControllerBack.setText(title);
    }

    public void notifyTitle(String title) {
        tvLayoutMediaLivingPortraitControllerTitle.setText(title);
        tvLayoutMediaVideoPortraitControllerTitle.setText(title);
        tvLayoutMediaLivingLandControllerBack.setText(title);
        tvLayoutMediaVideoLandControllerBack.setText(title);
        // Setting a plain title also hides the comments-overlay buttons and quality selectors.
        setQualityStatus(false);

    }

    /**
     * The comments-overlay buttons and the quality selectors in both landscape layouts are shown
     * or hidden together as one group.
     */
    public void setQualityStatus(boolean status) {
        if (status) {
            ivLayoutMediaVideoLandControllerDanMu.setVisibility(VISIBLE);
            ivLayoutMediaLivingLandControllerDanMu.setVisibility(VISIBLE);
            tvLayoutMediaLivingLandControllerQuality.setVisibility(VISIBLE);
            tvLayoutMediaVideoLandControllerQuality.setVisibility(VISIBLE);
        } else {
            ivLayoutMediaVideoLandControllerDanMu.setVisibility(GONE);
            ivLayoutMediaLivingLandControllerDanMu.setVisibility(GONE);
            tvLayoutMediaLivingLandControllerQuality.setVisibility(GONE);
            tvLayoutMediaVideoLandControllerQuality.setVisibility(GONE);
        }
    }

    /**
     * This returns true only when an open quality popup consumed the back press, so the host
     * screen should handle back itself when it gets false.
     */
    public boolean onBackPress() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * This drops every pending hide, progress and seek message, then releases the handler and the
     * bindings; methods that use mHandler or the bound views cannot be called afterwards.
     */
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
