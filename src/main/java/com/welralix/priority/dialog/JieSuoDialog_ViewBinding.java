/*
 * Wires JieSuoDialog's close_iv, ad_iv and vip_iv to closeClick, adClick and vipClick. It keeps
 * each view so unbind can detach it. Views are looked up in the given root, or in the dialog's
 * decor view, and a missing one makes construction fail.
 */
package com.welralix.priority.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class JieSuoDialog_ViewBinding implements Unbinder {
  private JieSuoDialog target;

  private View view2131230930;

  private View view2131230798;

  private View view2131232279;

  @UiThread
  public JieSuoDialog_ViewBinding(JieSuoDialog target) {
    // Searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieSuoDialog_ViewBinding(final JieSuoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the target method in the message.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeClick'");
    view2131230930 = view;
    // This debounced listener ignores further clicks until the current one is handled, so one tap
    // leads to one closeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_iv, "method 'adClick'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_iv, "method 'vipClick'");
    view2131232279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so this guard trips on any later call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the dialog, and then the view fields are
    // nulled.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131232279.setOnClickListener(null);
    view2131232279 = null;
  }
}
