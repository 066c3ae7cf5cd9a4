package handball.huayu.com.coorlib.utils;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;

/**
 * Sets what a paged list's lower strip says: the usual load-more texts while more pages may
 * follow, and that everything is loaded once a short page has come back. It also closes the strip
 * the pull opened: the list screens (news, match, …) call it once a page is in and never call
 * onRefreshComplete themselves.
 */
public class PullfreshIndicator {

    public static void initIndicator(PullToRefreshBase refreshView, boolean isNoMore) {
        // Closes the strip before relabelling it, and callers rely on this as their only
        // onRefreshComplete.
        refreshView.onRefreshComplete();
        if (isNoMore) {
            // All three states read the same, so pulling on after the last page changes nothing on
            // screen.
            refreshView.setEndLabels("没有更多数据了", "没有更多数据了", "没有更多数据了");
        } else {
            refreshView.setEndLabels("上拉加载更多", "松开加载更多", "正在加载...");
        }
    }
}
