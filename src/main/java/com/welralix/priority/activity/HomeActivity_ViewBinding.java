/*
 * Binds HomeActivity's annotated view fields from a root view and connects three click listeners
 * to its handlers; unbind reverses both. The one-argument constructor uses the window's decor
 * view, so the content view must already be set. Each listener is a ButterKnife
 * DebouncingOnClickListener, which ignores a click that follows another too quickly.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private HomeActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131230893;

  private View view2131232002;

  private View view2131231803;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the handler. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.calendar_layout, "field 'calendar_layout' and method 'calendarClick'");
    target.calendar_layout = Utils.castView(view, R.id.calendar_layout, "field 'calendar_layout'", LinearLayout.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calendarClick();
      }
    });
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.week_tv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'week_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'right_menu' and method 'rightMenuClick'");
    target.right_menu = Utils.castView(view, R.id.right_menu, "field 'right_menu'", ImageView.class);
    view2131232002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightMenuClick();
      }
    });
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    // left_menu has no field in the activity and is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.left_menu, "method 'leftMenuClick'");
    view2131231803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftMenuClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Unbinding twice throws instead of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_layout = null;
    target.content_layout = null;
    target.calendar_layout = null;
    target.date_tv = null;
    target.week_tv = null;
    target.right_menu = null;
    target.ad_layout = null;

    // Removing the listeners stops a late click from calling into an activity whose view fields
    // are now null.
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131232002.setOnClickListener(null);
    view2131232002 = null;
    view2131231803.setOnClickListener(null);
    view2131231803 = null;
  }
}
