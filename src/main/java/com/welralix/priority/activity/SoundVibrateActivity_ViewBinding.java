/*
 * Connects SoundVibrateActivity to its layout. The constructor looks up the title text and the
 * switch image, stores them in the activity's fields, and wires the switch and the back button to
 * vibrateSwitchClick and backClick. unbind clears those fields and listeners and may be called
 * only once.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class SoundVibrateActivity_ViewBinding implements Unbinder {
  private SoundVibrateActivity target;

  private View view7f080606;

  private View view7f080088;

  public SoundVibrateActivity_ViewBinding(SoundVibrateActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SoundVibrateActivity_ViewBinding(final SoundVibrateActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // findRequiredView throws if the ID is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.vibrate_switch_iv, "field 'vibrate_switch_iv' and method 'vibrateSwitchClick'");
    target.vibrate_switch_iv = Utils.castView(view, R.id.vibrate_switch_iv, "field 'vibrate_switch_iv'", ImageView.class);
    view7f080606 = view;
    // The debouncing listener ignores a tap while an earlier click is still being handled, so a
    // fast double tap toggles the setting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vibrateSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    SoundVibrateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.vibrate_switch_iv = null;

    // The views are kept in these fields only so their click listeners can be removed here.
    view7f080606.setOnClickListener(null);
    view7f080606 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
  }
}
