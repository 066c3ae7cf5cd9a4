package handball.huayu.com.coorlib.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;

/**
 * Base of the fragments that set themselves up as soon as their view is made: the subclass
 * gives its view, its bound fields are filled, and then initView, initData and bindListener run
 * in that order. The bound fields stay until onDestroy.
 */
public abstract class BaseFragment extends Fragment {

    /** The activity the fragment is attached to. */
    protected Context context;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflateView(inflater, container, savedInstanceState);
        // Binding comes before the init calls so the fields they use are already filled.
        mUnbinder = ButterKnife.bind(this, view);
        // The requests the set-up sends are this page's: they are dropped when it goes.
        Object before = HttpExecutor.enter(this);
        try {
            initView(view);
            initData();
            bindListener();
        } finally {
            // This is in finally so what enter returned is put back even when a set-up step
            // throws.
            HttpExecutor.leave(before);
        }
        return view;
    }

    /**
     * The bound fields are let go only here, not when the view goes: pages still use them in
     * their own onDestroy (e.g. MatchChatFragment takes its scroll listener off the list).
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This page's requests are cancelled on every destroy, whether or not set-up finished.
        HttpExecutor.cancleRequests(this);
        // This is null when no view was ever made, since onCreateView is the only place that
        // binds.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected abstract View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void bindListener();
}
