/*
 * Finds the dialog's required RecyclerView, searching the window decor view unless another root is
 * given, and assigns it to the dialog's package-private field. unbind sets that field to null and
 * throws IllegalStateException if it is called a second time.
 */
package com.welralix.priority.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class RepeatModelDialog_ViewBinding implements Unbinder {
  private RepeatModelDialog target;

  public RepeatModelDialog_ViewBinding(RepeatModelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepeatModelDialog_ViewBinding(RepeatModelDialog target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepeatModelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
