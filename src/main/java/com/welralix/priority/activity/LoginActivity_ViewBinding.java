/*
 * Binds LoginActivity's select_iv field and connects debounced click listeners for four views to
 * its handlers; unbind clears the field and detaches all four listeners. The other three ids have
 * no field and are looked up only to attach a click handler. The one-argument constructor takes
 * its views from the window's decor view.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private LoginActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131232306;

  private View view2131232302;

  private View view2131232064;

  private View view2131232287;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. castView then checks that the view is an
    // ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.select_iv, "field 'select_iv' and method 'selectClick'");
    target.select_iv = Utils.castView(view, R.id.select_iv, "field 'select_iv'", ImageView.class);
    view2131232064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClick();
      }
    });
    // wechat_login_iv, yszc_tv and yhxy_tv have no fields in the activity, only click bindings.
    view = Utils.findRequiredView(source, R.id.wechat_login_iv, "method 'loginClick'");
    view2131232287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc_tv, "method 'yszcClick'");
    view2131232306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yszcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy_tv, "method 'yhxyClick'");
    view2131232302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yhxyClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_iv = null;

    // Detaching each listener stops later clicks from reaching the unbound activity.
    view2131232064.setOnClickListener(null);
    view2131232064 = null;
    view2131232287.setOnClickListener(null);
    view2131232287 = null;
    view2131232306.setOnClickListener(null);
    view2131232306 = null;
    view2131232302.setOnClickListener(null);
    view2131232302 = null;
  }
}
