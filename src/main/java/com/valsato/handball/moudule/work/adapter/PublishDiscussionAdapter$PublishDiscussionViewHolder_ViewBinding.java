/*
 * Holds the view lookups for PublishDiscussionAdapter.PublishDiscussionViewHolder, which
 * ButterKnife.bind reaches by this class's name. The constructor fills the holder's three view
 * fields from the row view. unbind clears them, after which this binding cannot be used again.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class PublishDiscussionAdapter$PublishDiscussionViewHolder_ViewBinding implements Unbinder {
  private PublishDiscussionAdapter.PublishDiscussionViewHolder target;

  @UiThread
  public PublishDiscussionAdapter$PublishDiscussionViewHolder_ViewBinding(
      PublishDiscussionAdapter.PublishDiscussionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row view lacks that id or the view there
    // is not of the given type, so the thumbnail, the add tile and the delete icon must all exist
    // in the row layout.
    target.ivItemActivityPublishDiscussionShowPic = Utils.findRequiredViewAsType(source, R.id.iv_item_activity_publishDiscussion_showPic, "field 'ivItemActivityPublishDiscussionShowPic'", ImageView.class);
    target.rlItemActivityPublishDiscussionAddPic = Utils.findRequiredViewAsType(source, R.id.rl_item_activity_publishDiscussion_addPic, "field 'rlItemActivityPublishDiscussionAddPic'", RelativeLayout.class);
    target.ivItemActivityPublishDiscussionDeletePic = Utils.findRequiredViewAsType(source, R.id.iv_item_activity_publishDiscussion_deletePic, "field 'ivItemActivityPublishDiscussionDeletePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDiscussionAdapter.PublishDiscussionViewHolder target = this.target;
    // A repeated unbind throws rather than passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemActivityPublishDiscussionShowPic = null;
    target.rlItemActivityPublishDiscussionAddPic = null;
    target.ivItemActivityPublishDiscussionDeletePic = null;
  }
}
