/*
 * A bottom-anchored share sheet that sends the UMWeb given to setUmMin to QQ, Qzone, WeChat,
 * WeChat Moments or Weibo through the Umeng share SDK. Tapping a platform checks that its app is
 * installed, shows a progress dialog, starts the share and dismisses the sheet. shareListener
 * later closes the progress dialog and shows a toast. Shown through showPopupWindow(View), the
 * sheet dims the host activity's window, and the dismiss listener restores full alpha. setUmMin
 * must be called before a platform is tapped, since ShareTo passes umMin straight to the share
 * action.
 */
package com.valsato.handball.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import handball.huayu.com.coorlib.utils.LOG;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.LogUtils;

public class SharePopupWindow extends PopupWindow {
    /**
     * This is an Activity rather than a plain Context because backgroundAlpha changes its window
     * and ShareAction is built from it.
     */
    Activity mContext;
    @BindView(R.id.tv_dialog_live_details_share_title)
    TextView tvDialogLiveDetailsShareTitle;
    @BindView(R.id.ll_dialog_live_details_share_weibo)
    LinearLayout llDialogLiveDetailsShareWeibo;
    @BindView(R.id.ll_dialog_live_details_share_wx)
    LinearLayout llDialogLiveDetailsShareWx;
    @BindView(R.id.ll_dialog_live_details_share_friendCircle)
    LinearLayout llDialogLiveDetailsShareFriendCircle;
    @BindView(R.id.ll_dialog_live_details_share_QQSpace)
    LinearLayout llDialogLiveDetailsShareQQSpace;
    @BindView(R.id.iv_dialog_live_details_share_close)
    TextView ivDialogLiveDetailsShareClose;
    @BindView(R.id.ll_dialog_live_details_share)
    LinearLayout llDialogLiveDetailsShare;
    @BindView(R.id.ll_dialog_live_details_share_QQ)
    LinearLayout llDialogLiveDetailsShareQQ;

    private String url;
    private String newsId;
    private String postId;
    private String img;
    private String title;
    private String content;
    UMWeb umMin;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * newsId is only read by the empty check in onResult.
     */
    public SharePopupWindow(Activity context,String newsId){
        this(context);
        this.newsId=newsId;
    }

    public SharePopupWindow(Activity context) {
        super(View.inflate(context, R.layout.dialog_live_details_share
                , null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, getContentView());
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可获得焦点
        this.setFocusable(true);

        // 设置点击窗口外边窗口消失
        setOutsideTouchable(true);

        // Color 0 is fully transparent. Having a non-null background lets outside taps dismiss the
        // sheet on older platforms.
        this.setBackgroundDrawable(new ColorDrawable(0));

        setAnimationStyle(R.style.AnimationPreview);
        // However the sheet closes (close button, outside tap, back key or a started share), this
        // restores the activity window to full alpha.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * The boolean only selects a second layout, and its value is never read. That layout must
     * contain every id bound above, or bind fails.
     */
    public SharePopupWindow(Activity context,boolean a) {
        super(View.inflate(context, R.layout.dialog_live_trans_details_share
                , null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, getContentView());
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可获得焦点
        this.setFocusable(true);

        // 设置点击窗口外边窗口消失
        setOutsideTouchable(true);

        this.setBackgroundDrawable(new ColorDrawable(0));

        setAnimationStyle(R.style.AnimationPreview);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }
    public UMWeb getUmMin() {
        return umMin;
    }

    /**
     * Must be set before any share button is tapped, since ShareTo hands this object to withMedia.
     */
    public void setUmMin(UMWeb umMin) {
        this.umMin = umMin;
    }

//更改背景
public void backgroundAlpha(float bgAlpha) {
    // The value becomes the activity window's alpha. An exact 1 clears FLAG_DIM_BEHIND, and any
    // other value, such as 0.8 from showPopupWindow, adds it.
    WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
    lp.alpha = bgAlpha; //0.0-1.0
    if (bgAlpha == 1) {
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    } else {
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    // Changes to lp take effect only once they are written back with setAttributes.
    mContext.getWindow().setAttributes(lp);
}

    /**
     * Works as a toggle. When the sheet is hidden, it dims to 0.8 and shows it at the bottom. When
     * it is showing, it dismisses it and resets alpha to 1, which the dismiss listener also does.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            backgroundAlpha(0.8f);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
            backgroundAlpha(1f);
        }
    }

    /**
     * The same toggle without dimming. The dismiss listener still sets alpha back to 1 when the
     * sheet closes.
     */
    public void showPopupWindow(View parent,boolean a) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }


    @OnClick(R.id.iv_dialog_live_details_share_close)
    public void onIvDialogLiveDetailsShareCloseClicked() {
        dismiss();
    }


    /**
     * Qzone availability is checked through the QQ app, so sharing to Qzone needs QQ installed.
     */
    @OnClick(R.id.ll_dialog_live_details_share_QQSpace)
    public void onLlDialogLiveDetailsShareQQSpaceClicked() {
        if (UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.QQ)) {
            ShareTo(SHARE_MEDIA.QZONE);
        } else {
            Toast.makeText(mContext, R.string.my_share_qq_space, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.ll_dialog_live_details_share_QQ)
    public void onLlDialogLiveDetailsShareQQClicked() {
        if (UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.QQ)) {
            ShareTo(SHARE_MEDIA.QQ);
        } else {
            Toast.makeText(mContext, R.string.my_share_qq, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.ll_dialog_live_details_share_friendCircle)
    public void onLlDialogLiveDetailsShareFriendCircleClicked() {
        LodDialogClass.closeCustomCircleProgressDialog();
        if (UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            ShareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            Toast.makeText(mContext, R.string.my_share_wx, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.ll_dialog_live_details_share_wx)
    public void onLlDialogLiveDetailsShareWxClicked() {
        LodDialogClass.closeCustomCircleProgressDialog();
        if (UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN)) {
            ShareTo(SHARE_MEDIA.WEIXIN);
        } else {
            Toast.makeText(mContext, R.string.my_share_wx, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.ll_dialog_live_details_share_weibo)
    public void onLlDialogLiveDetailsShareWeiboClicked() {
        if (UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.SINA)) {
            ShareTo(SHARE_MEDIA.SINA);
        } else {
            Toast.makeText(mContext, R.string.my_share_SINA, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Callbacks arrive after the sheet has been dismissed. Each end state closes the progress
     * dialog that ShareTo opened, but onStart does not.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LOG.e("分享==onStart=" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LodDialogClass.closeCustomCircleProgressDialog();
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
            if (!TextUtils.isEmpty(newsId)) {
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LodDialogClass.closeCustomCircleProgressDialog();
            LogUtils.e("分享结果" + throwable.getMessage());
            Toast.makeText(mContext, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LodDialogClass.closeCustomCircleProgressDialog();
        }
    };

    /**
     * The progress dialog is shown before the share starts. The dismiss that follows triggers the
     * alpha reset through the dismiss listener.
     */
    private void ShareTo(SHARE_MEDIA shareTo) {
        LodDialogClass.showCustomCircleProgressDialog(mContext);
        new ShareAction(mContext).withMedia(umMin)
                .setPlatform(shareTo)//传入平台
                .setCallback(shareListener)//回调监听器
                .share();
        dismiss();
    }


    /**
     * The state is a View visibility constant (VISIBLE, INVISIBLE or GONE) passed straight to the
     * platform row, as in the setters below.
     */
    public void setWBState(int state) {
        llDialogLiveDetailsShareWeibo.setVisibility(state);

    }

    public void setWXState(int state) {
        llDialogLiveDetailsShareWx.setVisibility(state);
    }

    public void setFriendSircleState(int state) {
        llDialogLiveDetailsShareFriendCircle.setVisibility(state);
    }

    public void setQQZoneState(int state) {
        llDialogLiveDetailsShareQQSpace.setVisibility(state);
    }

    public void setQQState(int state) {
        llDialogLiveDetailsShareQQ.setVisibility(state);
    }
    public void setTitle(String title){
        tvDialogLiveDetailsShareTitle.setText(title);
    }



}
