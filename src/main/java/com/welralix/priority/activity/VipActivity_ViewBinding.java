/*
 * Wires VipActivity's annotated fields and click methods to views found under a root view. The
 * constructor fills five view fields with required lookups, which throw if an id is missing or the
 * type does not match. It then attaches debounced click listeners to seven views, so a fast double
 * tap calls the method once. unbind clears those fields, removes the listeners, and may run only
 * once.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Each of the seven stored views keeps its listener reference so that unbind can detach it
   * later.
   */
  private View view7f080613;

  private View view7f080088;

  private View view7f0804c7;

  private View view7f0804c5;

  private View view7f080614;

  private View view7f080601;

  private View view7f080619;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.vip_rv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'vip_rv'", RecyclerView.class);
    target.equity_rv = Utils.findRequiredViewAsType(source, R.id.equity_rv, "field 'equity_rv'", RecyclerView.class);
    target.pay_way_wx_select_iv = Utils.findRequiredViewAsType(source, R.id.pay_way_wx_select_iv, "field 'pay_way_wx_select_iv'", ImageView.class);
    target.pay_way_ali_select_iv = Utils.findRequiredViewAsType(source, R.id.pay_way_ali_select_iv, "field 'pay_way_ali_select_iv'", ImageView.class);
    // vip_agree_iv is both a bound field and a click target, so it is found once, then cast to
    // ImageView and also given a listener.
    view = Utils.findRequiredView(source, R.id.vip_agree_iv, "field 'vip_agree_iv' and method 'vipAgreeClick'");
    target.vip_agree_iv = Utils.castView(view, R.id.vip_agree_iv, "field 'vip_agree_iv'", ImageView.class);
    view7f080613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipAgreeClick();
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
    view = Utils.findRequiredView(source, R.id.pay_way_wx_layout, "method 'payWayWxClick'");
    view7f0804c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWayWxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_way_ali_layout, "method 'payWayAliClick'");
    view7f0804c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWayAliClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_buy_tv, "method 'vipBuyClick'");
    view7f080614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipBuyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_proxy_tv, "method 'userProxyClick'");
    view7f080601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProxyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_proxy_tv, "method 'vipProxyClick'");
    view7f080619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipProxyClick();
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind fail fast at the check above.
    this.target = null;

    target.vip_rv = null;
    target.equity_rv = null;
    target.pay_way_wx_select_iv = null;
    target.pay_way_ali_select_iv = null;
    target.vip_agree_iv = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view7f080613.setOnClickListener(null);
    view7f080613 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f0804c7.setOnClickListener(null);
    view7f0804c7 = null;
    view7f0804c5.setOnClickListener(null);
    view7f0804c5 = null;
    view7f080614.setOnClickListener(null);
    view7f080614 = null;
    view7f080601.setOnClickListener(null);
    view7f080601 = null;
    view7f080619.setOnClickListener(null);
    view7f080619 = null;
  }
}
