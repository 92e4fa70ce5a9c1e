/*
 * Binds GuideFragment's guide_iv to the guide_iv view of the given root and clears it again in
 * unbind.
 */
package com.welralix.priority.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.guide_iv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'guide_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_iv = null;
  }
}
