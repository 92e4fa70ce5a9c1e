/*
 * Connects TimeDialog's three wheel fields and its cancel and confirm handlers to views in the
 * dialog's window, and unbind removes these links again. The one-argument constructor searches the
 * window's decor view, so it finds the views only after the content view is set, which
 * TimeDialog.onCreate does before calling ButterKnife.bind.
 */
package com.welralix.priority.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.welralix.priority.R;

public class TimeDialog_ViewBinding implements Unbinder {
  private TimeDialog target;

  private View view130;

  private View view346;

  public TimeDialog_ViewBinding(TimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeDialog_ViewBinding(final TimeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a WheelView, and names the
    // field in the message.
    target.hour_wheel = Utils.findRequiredViewAsType(source, R.id.hour_wheel, "field 'hour_wheel'", WheelView.class);
    target.minute_wheel = Utils.findRequiredViewAsType(source, R.id.minute_wheel, "field 'minute_wheel'", WheelView.class);
    target.second_wheel = Utils.findRequiredViewAsType(source, R.id.second_wheel, "field 'second_wheel'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelClick'");
    view130 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one it has just accepted,
    // so quick double taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirmClick'");
    view346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimeDialog target = this.target;
    // target is set to null just below, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hour_wheel = null;
    target.minute_wheel = null;
    target.second_wheel = null;

    // Removing the listeners ensures the views no longer hold the anonymous handlers, which
    // reference the dialog.
    view130.setOnClickListener(null);
    view130 = null;
    view346.setOnClickListener(null);
    view346 = null;
  }
}
