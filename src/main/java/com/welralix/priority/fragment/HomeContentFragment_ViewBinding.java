/*
 * Connects the fragment's inflated layout to HomeContentFragment. The constructor looks up four
 * views by resource id into the fragment's fields, then attaches click listeners to six views that
 * forward taps to the fragment's handler methods, keeping each clicked view in a field. unbind()
 * reverses this: it clears the fragment's fields, detaches every listener and drops the stored
 * views. It must follow the constructor and may run only once.
 */
package com.welralix.priority.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;
import com.welralix.priority.widget.HomeLayout;

public class HomeContentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); once it is null, the bindings count as
   * released.
   */
  private HomeContentFragment target;

  /**
   * Clicked views are kept in these fields only so that unbind() can remove their listeners later.
   */
  private View view7f0902f4;

  private View view7f0901c8;

  private View view7f0901eb;

  private View view7f0901ea;

  private View view7f0901e9;

  private View view7f0901e8;

  public HomeContentFragment_ViewBinding(final HomeContentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout mismatch fails at bind time rather than as a later null.
    target.home_layout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'home_layout'", HomeLayout.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    // search_clear_iv is both a field and a click target, so it is found once, cast into the
    // field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.search_clear_iv, "field 'search_clear_iv' and method 'searchClearClick'");
    target.search_clear_iv = Utils.castView(view, R.id.search_clear_iv, "field 'search_clear_iv'", ImageView.class);
    view7f0902f4 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap calls searchClearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_note_iv, "method 'addNoteClick'");
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNoteClick();
      }
    });
    // Each of the four importance buttons calls its own handler, and the digit in each id matches
    // its handler name, from 0 to 3.
    view = Utils.findRequiredView(source, R.id.importance_0_add_iv, "method 'addNoteImportance0'");
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNoteImportance0();
      }
    });
    view = Utils.findRequiredView(source, R.id.importance_1_add_iv, "method 'addNoteImportance1'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNoteImportance1();
      }
    });
    view = Utils.findRequiredView(source, R.id.importance_2_add_iv, "method 'addNoteImportance2'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNoteImportance2();
      }
    });
    view = Utils.findRequiredView(source, R.id.importance_3_add_iv, "method 'addNoteImportance3'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNoteImportance3();
      }
    });
  }

  @Override
  public void unbind() {
    HomeContentFragment target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so from this point on any further unbind() call is rejected by the
    // check above.
    this.target = null;

    // Nulling these fields lets the fragment outlive its view without holding on to the old
    // hierarchy.
    target.home_layout = null;
    target.search_layout = null;
    target.search_et = null;
    target.search_clear_iv = null;

    // Listeners are removed as well as the references, because each anonymous listener captures
    // target, and a retained view would otherwise keep the fragment reachable.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
