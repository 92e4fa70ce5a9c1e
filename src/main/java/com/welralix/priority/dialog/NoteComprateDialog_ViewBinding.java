/*
 * Connects NoteComprateDialog to its layout. It finds each required view under a root view, stores
 * it in the dialog's package-private fields, and attaches debounced click listeners that call the
 * dialog's handler methods. The one-argument constructor, reached through ButterKnife.bind(this),
 * searches the dialog's window decor view, so the content view must already be set. unbind
 * reverses all of this and can run only once.
 */
package com.welralix.priority.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class NoteComprateDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already released.
   */
  private NoteComprateDialog target;

  /**
   * Each of these six fields keeps one clickable view so that unbind can detach its listener. The
   * edit_iv view is kept here as well as in the dialog's own field.
   */
  private View view7f080122;

  private View view7f0800ff;

  private View view7f0805fb;

  private View view7f0800d9;

  private View view7f0800b9;

  private View view7f0800e0;

  public NoteComprateDialog_ViewBinding(NoteComprateDialog target) {
    // Uses the decor view as the search root, because it contains the content view installed by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NoteComprateDialog_ViewBinding(final NoteComprateDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The quoted text names the field in that error.
    target.importance_top_layout = Utils.findRequiredViewAsType(source, R.id.importance_top_layout, "field 'importance_top_layout'", LinearLayout.class);
    target.note_importance_iv = Utils.findRequiredViewAsType(source, R.id.note_importance_iv, "field 'note_importance_iv'", ImageView.class);
    target.note_importance_tv = Utils.findRequiredViewAsType(source, R.id.note_importance_tv, "field 'note_importance_tv'", TextView.class);
    target.importance_bottom_layout = Utils.findRequiredViewAsType(source, R.id.importance_bottom_layout, "field 'importance_bottom_layout'", LinearLayout.class);
    target.complete_iv = Utils.findRequiredViewAsType(source, R.id.complete_iv, "field 'complete_iv'", ImageView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.uncomplete_status_iv = Utils.findRequiredViewAsType(source, R.id.uncomplete_status_iv, "field 'uncomplete_status_iv'", ImageView.class);
    target.uncomplete_status_tv = Utils.findRequiredViewAsType(source, R.id.uncomplete_status_tv, "field 'uncomplete_status_tv'", TextView.class);
    target.complete_status_iv = Utils.findRequiredViewAsType(source, R.id.complete_status_iv, "field 'complete_status_iv'", ImageView.class);
    target.complete_status_tv = Utils.findRequiredViewAsType(source, R.id.complete_status_tv, "field 'complete_status_tv'", TextView.class);
    // edit_iv is both a bound field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.edit_iv, "field 'edit_iv' and method 'editClick'");
    target.edit_iv = Utils.castView(view, R.id.edit_iv, "field 'edit_iv'", ImageView.class);
    view7f080122 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap does not run a handler such as confirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'deleteNote'");
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.uncomplete_status_layout, "method 'unCompleteClick'");
    view7f0805fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unCompleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_status_layout, "method 'completeClick'");
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelClick'");
    view7f0800b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirmClick'");
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    NoteComprateDialog target = this.target;
    // A second unbind throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, setNote or any handler that touches a view would throw.
    target.importance_top_layout = null;
    target.note_importance_iv = null;
    target.note_importance_tv = null;
    target.importance_bottom_layout = null;
    target.complete_iv = null;
    target.content_tv = null;
    target.uncomplete_status_iv = null;
    target.uncomplete_status_tv = null;
    target.complete_status_iv = null;
    target.complete_status_tv = null;
    target.edit_iv = null;

    // Each listener is removed before its view reference is dropped, so later clicks no longer
    // reach the dialog.
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f0805fb.setOnClickListener(null);
    view7f0805fb = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0800b9.setOnClickListener(null);
    view7f0800b9 = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
  }
}
