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
 * Base of the pager pages that load only when first shown. After the view is made and bound,
 * initPrepare runs; initData and then bindListener run once the page is both made and visible
 * to the user (at once for a fragment outside a pager), and again only for a new view.
 * onInvisible runs whenever the page stops being the visible one.
 */
public abstract class BaseLazyFragment extends Fragment {

    /** The activity the fragment is attached to. */
    protected Context mContext;
    private Unbinder mUnbinder;
    private boolean mIsPrepared;
    private boolean mIsLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // A null view has nothing to bind; mUnbinder then stays null, which onDestroyView checks.
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        initPrepare();
        // This is set only after initPrepare, so no earlier lazyLoad can run initData first. The
        // call below covers a page already visible when its view is made.
        mIsPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; lazyLoad then waits until mIsPrepared is set.
        if (isVisibleToUser) {
            lazyLoad();
        } else if (mIsPrepared) {
            onInvisible();
        }
    }

    private void lazyLoad() {
        if (!mIsPrepared || mIsLoaded || !getUserVisibleHint()) {
            return;
        }
        // This is set before initData, so a lazyLoad reached during set-up returns at once instead
        // of loading twice.
        mIsLoaded = true;
        // The requests the set-up sends are this page's: they are dropped when its view goes.
        Object before = HttpExecutor.enter(this);
        try {
            initData();
            bindListener();
        } finally {
            HttpExecutor.leave(before);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HttpExecutor.cancleRequests(this);
        // Clearing both flags makes the next view wait for visibility and load again.
        mIsPrepared = false;
        mIsLoaded = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initPrepare();

    protected abstract void initData();

    protected abstract void bindListener();

    protected abstract void onInvisible();
}
