/*
 * Fills CalendarView's three view fields from its layout and routes taps on the left and right
 * arrows to leftClick and rightClick; unbind undoes all of it, and only once.
 */
package com.welralix.priority.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class CalendarView_ViewBinding implements Unbinder {
  private CalendarView target;

  private View arrowLeftIvView;
  private View arrowRightIvView;

  /**
   * The CalendarView itself is searched for the child ids.
   */
  public CalendarView_ViewBinding(CalendarView target) {
    this(target, target);
  }

  public CalendarView_ViewBinding(final CalendarView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, and the message names
    // the field or method given here.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.background_month_tv = Utils.findRequiredViewAsType(source, R.id.background_month_tv, "field 'background_month_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrow_left_iv, "method 'leftClick'");
    arrowLeftIvView = view;
    // The debouncing listener drops further taps in a rapid burst, so a burst of taps does not
    // step several months at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_right_iv, "method 'rightClick'");
    arrowRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarView target = this.target;
    // target is cleared first, so a second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.title_tv = null;
    target.background_month_tv = null;

    arrowLeftIvView.setOnClickListener(null);
    arrowLeftIvView = null;
    arrowRightIvView.setOnClickListener(null);
    arrowRightIvView = null;
  }
}
