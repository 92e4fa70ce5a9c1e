/*
 * Connects EvaluateAppDialog's cancel and confirm views to its cancelClick and confirmClick
 * methods, and can undo that later. The constructor finds each view in the given root, failing if
 * one is absent. It keeps each view so unbind can remove its listener.
 */
package com.welralix.priority.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class EvaluateAppDialog_ViewBinding implements Unbinder {
  private EvaluateAppDialog target;

  private View view2131230905;

  private View view2131230944;

  @UiThread
  public EvaluateAppDialog_ViewBinding(EvaluateAppDialog target) {
    // Without an explicit root, views are searched in the dialog window's decor view, so the
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateAppDialog_ViewBinding(final EvaluateAppDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source. The string names the target method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelClick'");
    view2131230905 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap does not run cancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirmClick'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
  }
}
