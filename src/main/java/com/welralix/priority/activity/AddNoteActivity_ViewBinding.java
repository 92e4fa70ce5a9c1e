/*
 * Connects an AddNoteActivity to its layout. The constructor looks up each required view by id and
 * stores it, cast to its widget type, in the activity's fields. Every clickable view gets a
 * debouncing listener that calls exactly one activity method. Those clickable views are also kept
 * in this object's own fields, so that unbind can still detach their listeners after the
 * activity's fields have been nulled. The constructor must run on a view tree that holds every id
 * used here. unbind may be called only once.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

/**
 * Binds AddNoteActivity's views and click methods to its layout; unbind clears them, once.
 */
public class AddNoteActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives views and clicks. unbind sets it to null, and a null value is how
   * unbind detects that the bindings were already cleared.
   */
  private AddNoteActivity target;

  /**
   * These view_* fields keep every view that got a listener. back_btn and note_clear_et have no
   * field on the activity, so this object holds their only reference.
   */
  private View view_add_btn;

  private View view_time_model_day_tv;

  private View view_time_model_week_tv;

  private View view_time_model_month_tv;

  private View view_time_model_year_tv;

  private View view_importance_0_layout;

  private View view_importance_1_layout;

  private View view_importance_2_layout;

  private View view_importance_3_layout;

  private View view_rq_tv;

  private View view_sj_tv;

  private View view_cf_tv;

  private View view_back_btn;

  private View view_note_clear_et;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window.
   */
  public AddNoteActivity_ViewBinding(AddNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNoteActivity_ViewBinding(final AddNoteActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view. It holds the uncast View until it is cast
    // and stored.
    View view;
    // Views without a click handler use a single look-up-and-cast call. ButterKnife throws
    // IllegalStateException naming the quoted description if the id is missing or has the wrong
    // type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Clickable views are found first and cast second, so that the plain View can be kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'add_btn' and method 'addClick'");
    target.add_btn = Utils.castView(view, R.id.add_btn, "field 'add_btn'", TextView.class);
    view_add_btn = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the reset posted
    // by the previous click has run, so a quick double tap calls addClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    // Day, week, month and year views each dispatch to their own method. The method names,
    // including the casing of timeModelDayCLick, must match the activity exactly.
    view = Utils.findRequiredView(source, R.id.time_model_day_tv, "field 'time_model_day_tv' and method 'timeModelDayCLick'");
    target.time_model_day_tv = Utils.castView(view, R.id.time_model_day_tv, "field 'time_model_day_tv'", TextView.class);
    view_time_model_day_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeModelDayCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_model_week_tv, "field 'time_model_week_tv' and method 'timeModelWeekClick'");
    target.time_model_week_tv = Utils.castView(view, R.id.time_model_week_tv, "field 'time_model_week_tv'", TextView.class);
    view_time_model_week_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeModelWeekClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_model_month_tv, "field 'time_model_month_tv' and method 'timeModelMonthClick'");
    target.time_model_month_tv = Utils.castView(view, R.id.time_model_month_tv, "field 'time_model_month_tv'", TextView.class);
    view_time_model_month_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeModelMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_model_year_tv, "field 'time_model_year_tv' and method 'timeModelYearClick'");
    target.time_model_year_tv = Utils.castView(view, R.id.time_model_year_tv, "field 'time_model_year_tv'", TextView.class);
    view_time_model_year_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeModelYearClick();
      }
    });
    // For each importance level 0 to 3, only the layout takes the click. Its icon and label are
    // bound right after it as plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.importance_0_layout, "field 'importance_0_layout' and method 'importance0Click'");
    target.importance_0_layout = Utils.castView(view, R.id.importance_0_layout, "field 'importance_0_layout'", LinearLayout.class);
    view_importance_0_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.importance0Click();
      }
    });
    target.importance_0_iv = Utils.findRequiredViewAsType(source, R.id.importance_0_iv, "field 'importance_0_iv'", ImageView.class);
    target.importance_0_tv = Utils.findRequiredViewAsType(source, R.id.importance_0_tv, "field 'importance_0_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.importance_1_layout, "field 'importance_1_layout' and method 'importance1Click'");
    target.importance_1_layout = Utils.castView(view, R.id.importance_1_layout, "field 'importance_1_layout'", LinearLayout.class);
    view_importance_1_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.importance1Click();
      }
    });
    target.importance_1_iv = Utils.findRequiredViewAsType(source, R.id.importance_1_iv, "field 'importance_1_iv'", ImageView.class);
    target.importance_1_tv = Utils.findRequiredViewAsType(source, R.id.importance_1_tv, "field 'importance_1_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.importance_2_layout, "field 'importance_2_layout' and method 'importance2Click'");
    target.importance_2_layout = Utils.castView(view, R.id.importance_2_layout, "field 'importance_2_layout'", LinearLayout.class);
    view_importance_2_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.importance2Click();
      }
    });
    target.importance_2_iv = Utils.findRequiredViewAsType(source, R.id.importance_2_iv, "field 'importance_2_iv'", ImageView.class);
    target.importance_2_tv = Utils.findRequiredViewAsType(source, R.id.importance_2_tv, "field 'importance_2_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.importance_3_layout, "field 'importance_3_layout' and method 'importance3Click'");
    target.importance_3_layout = Utils.castView(view, R.id.importance_3_layout, "field 'importance_3_layout'", LinearLayout.class);
    view_importance_3_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.importance3Click();
      }
    });
    target.importance_3_iv = Utils.findRequiredViewAsType(source, R.id.importance_3_iv, "field 'importance_3_iv'", ImageView.class);
    target.importance_3_tv = Utils.findRequiredViewAsType(source, R.id.importance_3_tv, "field 'importance_3_tv'", TextView.class);
    // The count label and the note input are bound without listeners.
    target.note_count_tv = Utils.findRequiredViewAsType(source, R.id.note_count_tv, "field 'note_count_tv'", TextView.class);
    target.add_note_et = Utils.findRequiredViewAsType(source, R.id.add_note_et, "field 'add_note_et'", EditText.class);
    // rq_tv, sj_tv and cf_tv are each bound as a field and dispatch to their own click method.
    view = Utils.findRequiredView(source, R.id.rq_tv, "field 'rq_tv' and method 'rqClick'");
    target.rq_tv = Utils.castView(view, R.id.rq_tv, "field 'rq_tv'", TextView.class);
    view_rq_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_tv, "field 'sj_tv' and method 'sjClick'");
    target.sj_tv = Utils.castView(view, R.id.sj_tv, "field 'sj_tv'", TextView.class);
    view_sj_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sjClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_tv, "field 'cf_tv' and method 'cfClick'");
    target.cf_tv = Utils.castView(view, R.id.cf_tv, "field 'cf_tv'", TextView.class);
    view_cf_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cfClick();
      }
    });
    // These last two ids bind only a method. The activity gets no field for them, so only
    // view_back_btn and view_note_clear_et refer to them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.note_clear_et, "method 'noteClearClick'");
    view_note_clear_et = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noteClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target field is copied and cleared before anything else is done. A second call therefore
    // finds null and throws at once, instead of touching views that were already cleared.
    AddNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, in the same set the constructor assigned.
    target.title_tv = null;
    target.add_btn = null;
    target.time_model_day_tv = null;
    target.time_model_week_tv = null;
    target.time_model_month_tv = null;
    target.time_model_year_tv = null;
    target.importance_0_layout = null;
    target.importance_0_iv = null;
    target.importance_0_tv = null;
    target.importance_1_layout = null;
    target.importance_1_iv = null;
    target.importance_1_tv = null;
    target.importance_2_layout = null;
    target.importance_2_iv = null;
    target.importance_2_tv = null;
    target.importance_3_layout = null;
    target.importance_3_iv = null;
    target.importance_3_tv = null;
    target.note_count_tv = null;
    target.add_note_et = null;
    target.rq_tv = null;
    target.sj_tv = null;
    target.cf_tv = null;

    // Each listener captures the activity, so removing the listeners stops the views from keeping
    // it reachable. The view reference is then dropped as well.
    view_add_btn.setOnClickListener(null);
    view_add_btn = null;
    view_time_model_day_tv.setOnClickListener(null);
    view_time_model_day_tv = null;
    view_time_model_week_tv.setOnClickListener(null);
    view_time_model_week_tv = null;
    view_time_model_month_tv.setOnClickListener(null);
    view_time_model_month_tv = null;
    view_time_model_year_tv.setOnClickListener(null);
    view_time_model_year_tv = null;
    view_importance_0_layout.setOnClickListener(null);
    view_importance_0_layout = null;
    view_importance_1_layout.setOnClickListener(null);
    view_importance_1_layout = null;
    view_importance_2_layout.setOnClickListener(null);
    view_importance_2_layout = null;
    view_importance_3_layout.setOnClickListener(null);
    view_importance_3_layout = null;
    view_rq_tv.setOnClickListener(null);
    view_rq_tv = null;
    view_sj_tv.setOnClickListener(null);
    view_sj_tv = null;
    view_cf_tv.setOnClickListener(null);
    view_cf_tv = null;
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
    view_note_clear_et.setOnClickListener(null);
    view_note_clear_et = null;
  }
}
