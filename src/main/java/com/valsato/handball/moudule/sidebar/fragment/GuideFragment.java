/*
 * Shows one page of the first-run guide. The page image comes from the fragment arguments, and the
 * page position decides whether a skip link or a go-to-main link is visible. Either link opens the
 * login screen, records in shared preferences that the guide has been seen, and finishes the host
 * activity.
 */
package com.valsato.handball.moudule.sidebar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;

import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;

public class GuideFragment extends BaseFragment {

    private int mPagePosition;

    @BindView(R.id.frag_guide_iv_guideview)
    ImageView fragGuideIvGuideview;
    @BindView(R.id.tv_fragment_guide_skip)
    TextView tvFragmentGuideSkip;
    @BindView(R.id.tv_fragment_guide_goMain)
    TextView tvFragmentGuideGoMain;

    protected void initData() {
        Bundle arguments = getArguments();
        // The value is passed straight to setImageResource, so the caller must store a drawable
        // resource id under this key.
        int imgPath = arguments.getInt("imgpath");
        fragGuideIvGuideview.setImageResource(imgPath);

        // Only position 2 gets the go-to-main link; positions 0 and 1, or a missing argument that
        // defaults to 0, show the skip link instead.
        if (arguments.getInt("pagePosition", 0) != 2) {
            tvFragmentGuideSkip.setVisibility(View.VISIBLE);
            tvFragmentGuideGoMain.setVisibility(View.GONE);
        } else {
            tvFragmentGuideSkip.setVisibility(View.GONE);
            tvFragmentGuideGoMain.setVisibility(View.VISIBLE);
        }
    }

    protected void bindListener() {
        // One Intent is built here and shared by both listeners, since both lead to the same login
        // screen.
        final Intent intent = new Intent(getActivity(), LoginMainActivity.class);
        tvFragmentGuideSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
                //安装完毕后第一次引导，点击后就不再
                SharedPreferencesUtils.put(context, "key_isguide", true);
                // Finishing the host activity takes the guide out of the back stack, so pressing
                // back on the login screen does not return to it.
                getActivity().finish();
            }
        });
        tvFragmentGuideGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as the skip link, so the last page exits the guide the same way as
                // an early skip.
                startActivity(intent);
                //安装完毕后第一次引导，点击后就不再
                SharedPreferencesUtils.put(context, "key_isguide", true);
                getActivity().finish();
            }
        });
    }

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so it is returned unattached for the base class
        // to place.
        return inflater.inflate(R.layout.frag_guide, null);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
