/*
 * Shows a live chat list of incoming text messages, keeps it scrolled to the newest entry while
 * the user is at the bottom, and offers a report confirmation dialog. Messages arrive through an
 * EventBus subscriber, are appended to mData, and the adapter is told about each insert or trim.
 * The scroll listener and the subscriber share the autoScorll flag: the listener decides whether
 * the user is at the bottom, and the subscriber uses it to choose between scrolling and showing
 * the "new messages below" hint. Registration with EventBus in initView is paired with
 * unregistering in onDestroy.
 */
package com.valsato.handball.moudule.match.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.adapter.MatchChatAdapter;
import com.valsato.handball.moudule.match.event.MatchPlayerSendMessageEvent;
import com.valsato.handball.view.CommonDialog;

import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LogUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchChatFragment extends BaseFragment {

    @BindView(R.id.rv_fragmentMatchChat)
    RecyclerView rvFragmentMatchChat;
    @BindView(R.id.iv_fragmentMatchChat_userImage)
    ImageView ivFragmentMatchChatUserImage;
    @BindView(R.id.ll_fragmentMatchChat_edit)
    RelativeLayout llFragmentMatchChatEdit;
    @BindView(R.id.tv_fragmentMatchChatMoreMessage)
    TextView tvFragmentMatchChatMoreMessage;
    @BindView(R.id.tv_report)
    TextView tvReport;

    private LinearLayoutManager mLayoutManager;

    private MatchChatAdapter mAdapter;
    /**
     * Size at which old messages start being dropped, but only while auto scrolling is on.
     */
    private final int countMaxMessage = 100;
    /**
     * Number of rows reported as removed per trim; it must match the four remove(0) calls in
     * getTextMessage, or the adapter's row count falls out of step with mData.
     */
    private final int countMoveMessage = 4;
    private List<TextMessage> mData;
    /**
     * True while the last row is fully visible. The scroll listener sets it and getTextMessage
     * reads it.
     */
    private boolean autoScorll = true;
    private int countMoreMessage;
    private RecyclerView.OnScrollListener mOnScrollListener;

    @Override
    protected View getLayoutInflateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_match_chat, null);
    }

    @Override
    protected void initView(View view) {
        // Starts delivery of TextMessage events to getTextMessage; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mAdapter = new MatchChatAdapter(mData);
        mLayoutManager = new LinearLayoutManager(context);
        rvFragmentMatchChat.setLayoutManager(mLayoutManager);
        rvFragmentMatchChat.setAdapter(mAdapter);
        // mData is the adapter's backing list, so getTextMessage changes mData in place and then
        // notifies the adapter instead of replacing the list.
        mAdapter.bindToRecyclerView(rvFragmentMatchChat);
        ImageUtils.loadCircleImage(context, UserPropertyUtils.getImageUrl(context), ivFragmentMatchChatUserImage, false);
    }

    @Override
    protected void bindListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops on the last row, auto scrolling resumes and the
                        // hint is hidden. With an empty list both sides are -1, because
                        // RecyclerView reports NO_POSITION, so auto scrolling stays on.
                        if (mLayoutManager.findLastCompletelyVisibleItemPosition() == mData.size() - 1) {
                            autoScorll = true;
                            countMoreMessage = 0;
                            tvFragmentMatchChatMoreMessage.setVisibility(View.GONE);
                        } else {
                            autoScorll = false;
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Any drag by the user pauses auto scrolling until the list next settles
                        // at the bottom.
                        autoScorll = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        };
        rvFragmentMatchChat.addOnScrollListener(mOnScrollListener);

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initReport();
            }
        });
    }

    private void initReport() {
        CommonDialog reportDialog = new CommonDialog(context);
        reportDialog.setContent("是否举报该视频?");
        reportDialog.setCancel("取消");
        reportDialog.setEnsure("立即举报");
        // With both flags false, the dialog can only be closed through its two buttons.
        reportDialog.setCancelable(false);
        reportDialog.setCanceledOnTouchOutside(false);
        reportDialog.setOnClickListenerEnsure(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(context,"举报成功!");
                reportDialog.dismiss();
            }
        });
        reportDialog.setOnClickListenerCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });
        reportDialog.show();
    }

    @Override
    public void onDestroy() {
        // Unregisters so the bus holds no reference to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        rvFragmentMatchChat.removeOnScrollListener(mOnScrollListener);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTextMessage(TextMessage textMessage) {
        LogUtils.e(textMessage.getContent());
        // Returns early if a message arrives before initData has created the adapter and mData.
        if (mAdapter == null) {
            return;
        }
        // Example: with 100 messages and auto scrolling on, four rows are dropped (100 → 96) and
        // the new one is added (97). While the user is scrolled up nothing is trimmed, so the list
        // can grow past 100.
        if (mData.size() >= countMaxMessage && autoScorll) {
            mData.remove(0);
            mData.remove(0);
            mData.remove(0);
            mData.remove(0);
            mAdapter.notifyItemRangeRemoved(0, countMoveMessage);
        }
        mData.add(textMessage);
        mAdapter.notifyItemInserted(mData.size() - 1);
        // Either follows the new message or leaves the position alone and shows the hint, so
        // reading older messages is not interrupted.
        if (autoScorll) {
            rvFragmentMatchChat.smoothScrollToPosition(mData.size() - 1);
        } else {
            tvFragmentMatchChatMoreMessage.setVisibility(View.VISIBLE);
            tvFragmentMatchChatMoreMessage.setText("底部有新消息");
        }
    }

    @OnClick(R.id.ll_fragmentMatchChat_edit)
    public void onViewClickedEdit() {
        // Sends a MatchPlayerSendMessageEvent so that another subscriber can open message input.
        EventBus.getDefault().post(new MatchPlayerSendMessageEvent());
    }

    @OnClick(R.id.tv_fragmentMatchChatMoreMessage)
    public void onViewClickedMoreMessage() {
        // Jumps to the newest row. The idle state reached at the bottom then re-enables auto
        // scrolling and hides the hint.
        rvFragmentMatchChat.smoothScrollToPosition(mData.size() - 1);
    }
}
