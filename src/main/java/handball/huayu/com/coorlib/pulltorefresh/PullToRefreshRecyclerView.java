package handball.huayu.com.coorlib.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around a RecyclerView; the screen gives the inner list its layout manager and
 * adapter through getRefreshableView().
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // No layout manager is set here. Until the screen sets one, the list lays out nothing.
        return new RecyclerView(context);
    }
}
