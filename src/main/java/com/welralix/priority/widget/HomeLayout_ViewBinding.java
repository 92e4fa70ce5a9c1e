/*
 * Connects a HomeLayout to its inflated view tree. The constructor looks up each quadrant's
 * container, list, top and bottom layout by id and writes them into the target's fields, then
 * wires the four tap areas to the matching numbered click methods on the target. It keeps the
 * target and the four tap views so that unbind can later null those fields, detach the listeners
 * and refuse a second call. The source view must already hold every one of these ids when the
 * binding is built.
 */
package com.welralix.priority.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

/**
 * Binds HomeLayout's quadrant views and the add-note taps on their empty areas; unbind clears them, once.
 */
public class HomeLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private HomeLayout target;

  /**
   * Kept only so unbind can detach this view's listener; the other three view fields do the same
   * for their quadrants.
   */
  private View view_importance_0_view;

  private View view_importance_1_view;

  private View view_importance_2_view;

  private View view_importance_3_view;

  /**
   * findRequiredViewAsType throws if an id is absent or has another type, so a layout missing any
   * of these sixteen views fails here rather than at first use.
   */
  public HomeLayout_ViewBinding(final HomeLayout target, View source) {
    this.target = target;

    // One local reused to carry each tap view from lookup to listener registration.
    View view;
    target.importance_0_layout = Utils.findRequiredViewAsType(source, R.id.importance_0_layout, "field 'importance_0_layout'", LinearLayout.class);
    target.importance_0_recyclerview = Utils.findRequiredViewAsType(source, R.id.importance_0_recyclerview, "field 'importance_0_recyclerview'", RecyclerView.class);
    target.importance_1_layout = Utils.findRequiredViewAsType(source, R.id.importance_1_layout, "field 'importance_1_layout'", LinearLayout.class);
    target.importance_1_recyclerview = Utils.findRequiredViewAsType(source, R.id.importance_1_recyclerview, "field 'importance_1_recyclerview'", RecyclerView.class);
    target.importance_2_layout = Utils.findRequiredViewAsType(source, R.id.importance_2_layout, "field 'importance_2_layout'", LinearLayout.class);
    target.importance_2_recyclerview = Utils.findRequiredViewAsType(source, R.id.importance_2_recyclerview, "field 'importance_2_recyclerview'", RecyclerView.class);
    target.importance_3_layout = Utils.findRequiredViewAsType(source, R.id.importance_3_layout, "field 'importance_3_layout'", LinearLayout.class);
    target.importance_3_recyclerview = Utils.findRequiredViewAsType(source, R.id.importance_3_recyclerview, "field 'importance_3_recyclerview'", RecyclerView.class);
    // The top and bottom layouts of each quadrant are bound as fields but get no listeners here.
    target.importance_top_0_layout = Utils.findRequiredViewAsType(source, R.id.importance_top_0_layout, "field 'importance_top_0_layout'", LinearLayout.class);
    target.importance_bottom_0_layout = Utils.findRequiredViewAsType(source, R.id.importance_bottom_0_layout, "field 'importance_bottom_0_layout'", LinearLayout.class);
    target.importance_top_1_layout = Utils.findRequiredViewAsType(source, R.id.importance_top_1_layout, "field 'importance_top_1_layout'", LinearLayout.class);
    target.importance_bottom_1_layout = Utils.findRequiredViewAsType(source, R.id.importance_bottom_1_layout, "field 'importance_bottom_1_layout'", LinearLayout.class);
    target.importance_top_2_layout = Utils.findRequiredViewAsType(source, R.id.importance_top_2_layout, "field 'importance_top_2_layout'", LinearLayout.class);
    target.importance_bottom_2_layout = Utils.findRequiredViewAsType(source, R.id.importance_bottom_2_layout, "field 'importance_bottom_2_layout'", LinearLayout.class);
    target.importance_top_3_layout = Utils.findRequiredViewAsType(source, R.id.importance_top_3_layout, "field 'importance_top_3_layout'", LinearLayout.class);
    target.importance_bottom_3_layout = Utils.findRequiredViewAsType(source, R.id.importance_bottom_3_layout, "field 'importance_bottom_3_layout'", LinearLayout.class);
    // The description string names the target method, for the error raised when this view is
    // missing.
    view = Utils.findRequiredView(source, R.id.importance_0_view, "method 'importance0ViewClick'");
    view_importance_0_view = view;
    // ButterKnife's debouncing listener ignores a rapid second tap, so a quick double tap reaches
    // importance0ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored and the target is called directly, so each handler takes no
        // arguments.
        target.importance0ViewClick();
      }
    });
    // The same pattern repeats for quadrants 1 to 3, each tap view going to its own numbered
    // handler.
    view = Utils.findRequiredView(source, R.id.importance_1_view, "method 'importance1ViewClick'");
    view_importance_1_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.importance1ViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.importance_2_view, "method 'importance2ViewClick'");
    view_importance_2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.importance2ViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.importance_3_view, "method 'importance3ViewClick'");
    view_importance_3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.importance3ViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before its views are released.
    HomeLayout target = this.target;
    // The first unbind leaves this.target null, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code on the HomeLayout that reads these fields gets null.
    target.importance_0_layout = null;
    target.importance_0_recyclerview = null;
    target.importance_1_layout = null;
    target.importance_1_recyclerview = null;
    target.importance_2_layout = null;
    target.importance_2_recyclerview = null;
    target.importance_3_layout = null;
    target.importance_3_recyclerview = null;
    target.importance_top_0_layout = null;
    target.importance_bottom_0_layout = null;
    target.importance_top_1_layout = null;
    target.importance_bottom_1_layout = null;
    target.importance_top_2_layout = null;
    target.importance_bottom_2_layout = null;
    target.importance_top_3_layout = null;
    target.importance_bottom_3_layout = null;

    // Removing the listener matters because the anonymous listener captures target, so the view
    // would otherwise keep the HomeLayout reachable.
    view_importance_0_view.setOnClickListener(null);
    view_importance_0_view = null;
    view_importance_1_view.setOnClickListener(null);
    view_importance_1_view = null;
    view_importance_2_view.setOnClickListener(null);
    view_importance_2_view = null;
    view_importance_3_view.setOnClickListener(null);
    view_importance_3_view = null;
  }
}
