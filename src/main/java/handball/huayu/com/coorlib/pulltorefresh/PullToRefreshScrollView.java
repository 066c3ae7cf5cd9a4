package handball.huayu.com.coorlib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Pull-to-refresh around a ScrollView; the content the layout puts inside the tag is the
 * ScrollView's child.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // ScrollView takes one direct child only, so the layout may put just one view inside the
        // tag.
        return new ScrollView(context);
    }
}
