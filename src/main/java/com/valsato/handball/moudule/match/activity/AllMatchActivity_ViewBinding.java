/*
 * Butter Knife view binding for AllMatchActivity. The constructor looks up each annotated view by
 * id under the given root, or under the window's decor view if none is given. It casts each view
 * to the field's type and writes it into the activity's field. findRequiredViewAsType throws if an
 * id is missing, so the layout must contain all six views. unbind nulls the same fields, and a
 * second call throws.
 */
package com.valsato.handball.moudule.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class AllMatchActivity_ViewBinding implements Unbinder {
    private AllMatchActivity target;

    @UiThread
    public AllMatchActivity_ViewBinding(AllMatchActivity target) {
        // With no root given, the lookup searches the whole window, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllMatchActivity_ViewBinding(AllMatchActivity target, View source) {
        this.target = target;

        // The string names the field in the error thrown when the view is missing or has the wrong
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
        target.recyAllMatch = Utils.findRequiredViewAsType(source, R.id.recy_all_match, "field 'recyAllMatch'", PullToRefreshRecyclerView.class);
        target.imgAgoMonth = Utils.findRequiredViewAsType(source, R.id.img_ago_month, "field 'imgAgoMonth'", ImageView.class);
        target.txtAllMatchMonth = Utils.findRequiredViewAsType(source, R.id.txt_all_match_month, "field 'txtAllMatchMonth'", TextView.class);
        target.imgLaterMonth = Utils.findRequiredViewAsType(source, R.id.img_later_month, "field 'imgLaterMonth'", ImageView.class);
        target.linRootView = Utils.findRequiredViewAsType(source, R.id.lin_rootView, "field 'linRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllMatchActivity target = this.target;
        // Clearing target first lets a repeated unbind be detected by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the binding is
        // released.
        target.toolbar = null;
        target.recyAllMatch = null;
        target.imgAgoMonth = null;
        target.txtAllMatchMonth = null;
        target.imgLaterMonth = null;
        target.linRootView = null;
    }
}
