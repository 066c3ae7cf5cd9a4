/*
 * Fills the seven view fields of a VideoNewsViewHoler from one list item view and empties them
 * again on unbind. Every lookup is required, so the item_video_news layout has to contain all
 * seven ids with matching view types. Otherwise binding fails when a holder is created.
 */
package com.valsato.handball.moudule.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class VideoNewsAdapter$VideoNewsViewHoler_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; null marks the bindings as cleared.
   */
  private VideoNewsAdapter.VideoNewsViewHoler target;

  @UiThread
  public VideoNewsAdapter$VideoNewsViewHoler_ViewBinding(VideoNewsAdapter.VideoNewsViewHoler target,
      View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. It uses the
    // quoted field name in the error when the view is missing or of another type.
    target.itemSingleShowPic = Utils.findRequiredViewAsType(source, R.id.item_single_show_pic, "field 'itemSingleShowPic'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.relaBackgroundVideo = Utils.findRequiredViewAsType(source, R.id.rela_background_video, "field 'relaBackgroundVideo'", RelativeLayout.class);
    target.itemSingleTitleTxt = Utils.findRequiredViewAsType(source, R.id.item_single_title_txt, "field 'itemSingleTitleTxt'", TextView.class);
    target.itemSingleContentTxt = Utils.findRequiredViewAsType(source, R.id.item_single_content_txt, "field 'itemSingleContentTxt'", TextView.class);
    target.itemSingleCommentFrom = Utils.findRequiredViewAsType(source, R.id.item_single_comment_from, "field 'itemSingleCommentFrom'", TextView.class);
    target.itemSingleCommentTxt = Utils.findRequiredViewAsType(source, R.id.item_single_comment_txt, "field 'itemSingleCommentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field so the views can still be cleared.
    VideoNewsAdapter.VideoNewsViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSingleShowPic = null;
    target.imgVideo = null;
    target.relaBackgroundVideo = null;
    target.itemSingleTitleTxt = null;
    target.itemSingleContentTxt = null;
    target.itemSingleCommentFrom = null;
    target.itemSingleCommentTxt = null;
  }
}
