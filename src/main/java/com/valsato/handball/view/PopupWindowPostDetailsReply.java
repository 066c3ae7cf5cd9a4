/*
 * A small focusable popup of actions for a comment: reply, like, report and delete. Each action
 * calls the matching listener if one is set and then dismisses the popup, so a missing listener
 * only closes it. Reply can be triggered from two views, the reply text and the surrounding
 * relative layout. The content is measured once in the constructor so that showAsDropDown can
 * center the popup on the given offset.
 */
package com.valsato.handball.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsato.handball.R;

public class PopupWindowPostDetailsReply extends PopupWindow {

    /**
     * Receives reply, like and report. It may stay null, and then those actions only dismiss.
     */
    private ReplyLikeReportListeners replyLikeReportListeners;

    private DeleteListeners mDeleteListeners;

    @BindView(R.id.tv_popup_window_post_details_reply)
    TextView tvPopupWindowPostDetailsReply;
    @BindView(R.id.tv_popup_window_post_details_like)
    TextView tvPopupWindowPostDetailsLike;
    @BindView(R.id.tv_popup_window_post_details_report)
    TextView tvPopupWindowPostDetailsReport;
    @BindView(R.id.rela_popup_window_post_details_reply_reply)
    RelativeLayout NewsRelaPopupWindowPostDetailsReplyReply;
    @BindView(R.id.tv_popup_window_post_details_delete)
    TextView mTextViewDelete;


    public void setDeleteListeners(DeleteListeners deleteListeners) {
        mDeleteListeners = deleteListeners;
    }

    public void setReplyLikeRepostListeners(ReplyLikeReportListeners replyLikeReportListeners) {
        this.replyLikeReportListeners = replyLikeReportListeners;
    }

    public interface DeleteListeners {
        void delete();
    }


    public interface ReplyLikeReportListeners {
        void replyThisComment();

        void likeThisComment();

        void reportThisComment();
    }

    public PopupWindowPostDetailsReply(Context context) {
        // The final true makes the popup focusable.
        super(View.inflate(context, R.layout.popup_window_post_details_reply, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // bind must run before the listeners below because they use the bound fields. It also
        // attaches the @OnClick handlers for like, report and the reply layout.
        ButterKnife.bind(this, getContentView());
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, which
        // showAsDropDown reads through getMeasuredWidth.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setBackgroundDrawable(new ColorDrawable());
        // The reply text and the delete view get their listeners here, not through @OnClick.
        tvPopupWindowPostDetailsReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyLikeReportListeners != null)
                    replyLikeReportListeners.replyThisComment();
                dismiss();
            }
        });
        mTextViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListeners != null) {
                    mDeleteListeners.delete();
                }
                dismiss();
            }
        });
    }

    /**
     * Called from the reply relative layout. It does the same as the reply text's listener.
     */
    @OnClick(R.id.rela_popup_window_post_details_reply_reply)
    public void onTvPopupWindowPostDetailsReplyClicked() {
        if (replyLikeReportListeners != null)
            replyLikeReportListeners.replyThisComment();
        dismiss();
    }


    @OnClick(R.id.tv_popup_window_post_details_like)
    public void onTvPopupWindowPostDetailsLikeClicked() {
        if (replyLikeReportListeners != null)
            replyLikeReportListeners.likeThisComment();
        dismiss();
    }

    @OnClick(R.id.tv_popup_window_post_details_report)
    public void onTvPopupWindowPostDetailsReportClicked() {
        if (replyLikeReportListeners != null)
            replyLikeReportListeners.reportThisComment();
        dismiss();
    }

    /**
     * Moves the popup left by half its measured width so its center lands at xoff. For example, a
     * width of 240 and an xoff of 300 pass 180 to the parent call.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        int pop_width = getContentView().getMeasuredWidth();
        int pop_height = getContentView().getMeasuredHeight();
        Log.e("popup", "xoff: " + xoff);
        Log.e("popup", "yoff: " + yoff);
        super.showAsDropDown(anchor, xoff - pop_width / 2, yoff);
    }


}
