/*
 * Binds five views of the given root to GuideVipFragment's fields and attaches seven click
 * listeners that call the fragment's click methods. Each clicked view is kept in its own field so
 * unbind can detach its listener, and unbind also nulls the fragment's view fields. A binding is
 * built from the fragment and its root view and can be released once.
 */
package com.welralix.priority.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

public class GuideVipFragment_ViewBinding implements Unbinder {
  private GuideVipFragment target;

  private View view2131232275;

  private View view2131230856;

  private View view2131231943;

  private View view2131231941;

  private View view2131232276;

  private View view2131232257;

  private View view2131232281;

  public GuideVipFragment_ViewBinding(final GuideVipFragment target, View source) {
    this.target = target;

    // view is reused for each lookup, and its value is saved into the matching field right after.
    View view;
    target.vip_rv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'vip_rv'", RecyclerView.class);
    target.equity_rv = Utils.findRequiredViewAsType(source, R.id.equity_rv, "field 'equity_rv'", RecyclerView.class);
    target.pay_way_wx_select_iv = Utils.findRequiredViewAsType(source, R.id.pay_way_wx_select_iv, "field 'pay_way_wx_select_iv'", ImageView.class);
    target.pay_way_ali_select_iv = Utils.findRequiredViewAsType(source, R.id.pay_way_ali_select_iv, "field 'pay_way_ali_select_iv'", ImageView.class);
    // vip_agree_iv is both a field and a click target, so it is found once, cast to ImageView and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.vip_agree_iv, "field 'vip_agree_iv' and method 'vipAgreeClick'");
    target.vip_agree_iv = Utils.castView(view, R.id.vip_agree_iv, "field 'vip_agree_iv'", ImageView.class);
    view2131232275 = view;
    // ButterKnife's DebouncingOnClickListener filters quick repeated clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipAgreeClick();
      }
    });
    // back_iv and the views after it are click targets only, so the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_way_wx_layout, "method 'payWayWxClick'");
    view2131231943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWayWxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_way_ali_layout, "method 'payWayAliClick'");
    view2131231941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWayAliClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_buy_tv, "method 'vipBuyClick'");
    view2131232276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipBuyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_proxy_tv, "method 'userProxyClick'");
    view2131232257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProxyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_proxy_tv, "method 'vipProxyClick'");
    view2131232281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipProxyClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuideVipFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vip_rv = null;
    target.equity_rv = null;
    target.pay_way_wx_select_iv = null;
    target.pay_way_ali_select_iv = null;
    target.vip_agree_iv = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes, which capture target.
    view2131232275.setOnClickListener(null);
    view2131232275 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131231943.setOnClickListener(null);
    view2131231943 = null;
    view2131231941.setOnClickListener(null);
    view2131231941 = null;
    view2131232276.setOnClickListener(null);
    view2131232276 = null;
    view2131232257.setOnClickListener(null);
    view2131232257 = null;
    view2131232281.setOnClickListener(null);
    view2131232281 = null;
  }
}
