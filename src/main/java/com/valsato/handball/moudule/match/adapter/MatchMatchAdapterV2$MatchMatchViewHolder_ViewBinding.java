/*
 * Connects the three views of a MatchMatchAdapterV2 row holder to its fields and later clears
 * them. The constructor looks each view up by id in the given root and casts it, failing if any is
 * absent or of another type. unbind nulls those fields, drops the holder reference and may run
 * only once.
 */
package com.valsato.handball.moudule.match.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class MatchMatchAdapterV2$MatchMatchViewHolder_ViewBinding implements Unbinder {
  private MatchMatchAdapterV2.MatchMatchViewHolder target;

  @UiThread
  public MatchMatchAdapterV2$MatchMatchViewHolder_ViewBinding(
      MatchMatchAdapterV2.MatchMatchViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is not found or the view
    // has another type.
    target.ivItemMatchV2MatchPic = Utils.findRequiredViewAsType(source, R.id.iv_itemMatchV2_matchPic, "field 'ivItemMatchV2MatchPic'", ImageView.class);
    target.tvItemMatchV2MatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemMatchV2_matchTitle, "field 'tvItemMatchV2MatchTitle'", TextView.class);
    target.tvItemMatchV2MatchTime = Utils.findRequiredViewAsType(source, R.id.tv_itemMatchV2_matchTime, "field 'tvItemMatchV2MatchTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMatchAdapterV2.MatchMatchViewHolder target = this.target;
    // A second unbind call throws here, because the first one already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemMatchV2MatchPic = null;
    target.tvItemMatchV2MatchTitle = null;
    target.tvItemMatchV2MatchTime = null;
  }
}
