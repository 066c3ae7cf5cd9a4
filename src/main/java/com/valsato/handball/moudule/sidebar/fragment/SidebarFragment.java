/*
 * Builds the side menu. After the sidebar layout is inflated, the header is set by login state:
 * user name and signature when logged in, the login prompt otherwise. Menu rows and text entries
 * are bound by ButterKnife, and clicks on all of them arrive at one handler that branches on the
 * clicked view's id.
 */
package com.valsato.handball.moudule.sidebar.fragment;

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

import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

/*
 * 侧滑菜单
 */
public class SidebarFragment extends BaseFragment {


    /**
     * Snapshot of the login state taken in initView; nothing else in this class reads it again, so
     * the header reflects the state at the time the view was built.
     */
    private boolean hasLogin;

    /**
     * Header views; the login prompt and the name and signature pair are switched against each
     * other by login state.
     */
    @BindView(R.id.iv_fragmentSidebar_userImage)
    ImageView ivFragmentSidebarUserImage;
    @BindView(R.id.tv_fragmentSidebar_login)
    TextView tvFragmentSidebarLogin;
    @BindView(R.id.tv_fragmentSidebar_userName)
    TextView tvFragmentSidebarUserName;
    @BindView(R.id.tv_fragmentSidebar_userSign)
    TextView tvFragmentSidebarUserSign;
    @BindView(R.id.rl_fragmentSidebar_userImages)
    RelativeLayout rlFragmentSidebarUserImages;
    @BindView(R.id.rl_fragmentSidebar_myCourse)
    RelativeLayout rlFragmentSidebarMyCourse;
    @BindView(R.id.rl_fragmentSidebar_myTeam)
    RelativeLayout rlFragmentSidebarMyTeam;
    @BindView(R.id.rl_fragmentSidebar_myOrder)
    RelativeLayout rlFragmentSidebarMyOrder;
    @BindView(R.id.rl_fragmentSidebar_myGrowtProcess)
    RelativeLayout rlFragmentSidebarMyGrowtProcess;
    @BindView(R.id.iv_fragmentSidebar_myCourse)
    ImageView ivFragmentSidebarMyCourse;
    @BindView(R.id.iv_fragmentSidebar_myTeam)
    ImageView ivFragmentSidebarMyTeam;
    @BindView(R.id.iv_fragmentSidebar_myOrder)
    ImageView ivFragmentSidebarMyOrder;
    @BindView(R.id.iv_fragmentSidebar_myGrowtProcess)
    ImageView ivFragmentSidebarMyGrowtProcess;
    @BindView(R.id.txt_fragmentSidebar_messages)
    TextView txtFragmentSidebarMessages;
    @BindView(R.id.txt_fragmentSidebar_course_score)
    TextView txtFragmentSidebarCourseScore;
    @BindView(R.id.txt_fragmentSidebar_shenban_match)
    TextView txtFragmentSidebarShenbanMatch;
    @BindView(R.id.txt_fragmentSidebar_signup_match)
    TextView txtFragmentSidebarSignupMatch;
    @BindView(R.id.txt_fragmentSidebar_individual_statistics)
    TextView txtFragmentSidebarIndividualStatistics;
    @BindView(R.id.txt_fragmentSidebar_individual_payment)
    TextView txtFragmentSidebarIndividualPayment;
    @BindView(R.id.txt_fragmentSidebar_score_match)
    TextView txtFragmentSidebarScoreMatch;
    @BindView(R.id.txt_fragmentSidebar_setting)
    TextView txtFragmentSidebarSetting;
    @BindView(R.id.txt_fragmentSidebar_binding_coach)
    TextView txtFragmentSidebarBindingCoach;
    @BindView(R.id.view_fragmentSidebar)
    View viewFragmentSidebar;

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sidebar, null);
    }

    @Override
    protected void initView(View view) {
        // Picks one of two header layouts; later changes in login state do not reach this fragment
        // unless initView runs again.
        hasLogin = UserPropertyUtils.isLogin();
        if (hasLogin) {
            setLoginRes();
        } else {
            setUnLoginRes();
        }
    }

    /**
     * This method and setUnLoginRes set the same three views to opposite states, so either the
     * login prompt or the name and signature pair is visible, never both.
     */
    private void setLoginRes() {
        tvFragmentSidebarUserName.setVisibility(View.VISIBLE);
        tvFragmentSidebarUserSign.setVisibility(View.VISIBLE);
        tvFragmentSidebarLogin.setVisibility(View.GONE);

    }

    private void setUnLoginRes() {
        tvFragmentSidebarUserName.setVisibility(View.GONE);
        tvFragmentSidebarUserSign.setVisibility(View.GONE);
        tvFragmentSidebarLogin.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindListener() {

    }

    /**
     * ButterKnife sends a click on any of these fourteen ids to this method; an id must be added
     * here as well as in the switch below before its case can run.
     */
    @OnClick({R.id.iv_fragmentSidebar_userImage, R.id.rl_fragmentSidebar_myCourse, R.id.rl_fragmentSidebar_myOrder, R.id.rl_fragmentSidebar_myGrowtProcess, R.id.rl_fragmentSidebar_myTeam, R.id.txt_fragmentSidebar_messages, R.id.txt_fragmentSidebar_course_score, R.id.txt_fragmentSidebar_shenban_match, R.id.txt_fragmentSidebar_individual_statistics, R.id.txt_fragmentSidebar_individual_payment, R.id.txt_fragmentSidebar_score_match, R.id.txt_fragmentSidebar_setting, R.id.txt_fragmentSidebar_binding_coach, R.id.txt_fragmentSidebar_signup_match})
    public void onClick(View view) {
        // Branches on the clicked view's id; an id that matches no case leaves the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.iv_fragmentSidebar_userImage:
            case R.id.rl_fragmentSidebar_myCourse:
            case R.id.rl_fragmentSidebar_myTeam:
            case R.id.rl_fragmentSidebar_myOrder:
            case R.id.rl_fragmentSidebar_myGrowtProcess:
            case R.id.txt_fragmentSidebar_messages:
            case R.id.txt_fragmentSidebar_course_score:
            case R.id.txt_fragmentSidebar_binding_coach:
            case R.id.txt_fragmentSidebar_individual_statistics:
            case R.id.txt_fragmentSidebar_individual_payment:
                break;
            case R.id.txt_fragmentSidebar_shenban_match:
                break;
        }
    }


}
