/*
 * Attaches UserAgreeAgainDialog's three click handlers to the yinsi_tv, cancel_tv and agree_tv
 * views, and unbind detaches them. No fields are injected, so unbind only clears the listeners and
 * the stored views. The one-argument constructor looks in the window's decor view, which contains
 * these views only after setContentView has run.
 */
package com.welralix.priority.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class UserAgreeAgainDialog_ViewBinding implements Unbinder {
  private UserAgreeAgainDialog target;

  private View view0b2;

  private View view130;

  private View view258;

  public UserAgreeAgainDialog_ViewBinding(UserAgreeAgainDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreeAgainDialog_ViewBinding(final UserAgreeAgainDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, and names the method in the message.
    view = Utils.findRequiredView(source, R.id.yinsi_tv, "method 'yinsiClick'");
    view0b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelClick'");
    view130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'agreeClick'");
    view258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled right after this check, so any repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view0b2.setOnClickListener(null);
    view0b2 = null;
    view130.setOnClickListener(null);
    view130 = null;
    view258.setOnClickListener(null);
    view258 = null;
  }
}
