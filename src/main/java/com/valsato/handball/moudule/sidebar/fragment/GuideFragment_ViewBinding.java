/*
 * Generated binder that fills GuideFragment's three view fields with views looked up by id in the
 * inflated layout, and sets them back to null on unbind.
 */
package com.valsato.handball.moudule.sidebar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.fragGuideIvGuideview = Utils.findRequiredViewAsType(source, R.id.frag_guide_iv_guideview, "field 'fragGuideIvGuideview'", ImageView.class);
    target.tvFragmentGuideSkip = Utils.findRequiredViewAsType(source, R.id.tv_fragment_guide_skip, "field 'tvFragmentGuideSkip'", TextView.class);
    target.tvFragmentGuideGoMain = Utils.findRequiredViewAsType(source, R.id.tv_fragment_guide_goMain, "field 'tvFragmentGuideGoMain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // The target is cleared just after this check, so a second unbind call fails here instead of
    // doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragGuideIvGuideview = null;
    target.tvFragmentGuideSkip = null;
    target.tvFragmentGuideGoMain = null;
  }
}
