/*
 * Connects HomeLeftMenuFragment to its inflated view. The constructor finds every @BindView field
 * by resource id, casting where needed, and attaches a click listener to each view that has an
 * @OnClick handler, forwarding the tap to that fragment method. Four views (nick_name_tv,
 * mrtx_switch_tv, gxh_switch_iv, pj_layout) are both fields and click targets; the other clickable
 * views are kept only in this class's view fields. unbind() must follow the constructor and runs
 * once: it nulls the fragment's fields, removes each listener and drops the stored views.
 */
package com.welralix.priority.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welralix.priority.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeLeftMenuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null to detect a repeated call.
   */
  private HomeLeftMenuFragment target;

  /**
   * Each of the seventeen view fields holds one view with a listener, kept only so that unbind()
   * can remove that listener.
   */
  private View view7f0905e4;

  private View view7f0907d1;

  private View view7f090334;

  private View view7f09009f;

  private View view7f0902bf;

  private View view7f090308;

  private View view7f0904b0;

  private View view7f090305;

  private View view7f0902c9;

  private View view7f0904a3;

  private View view7f0901f8;

  private View view7f090537;

  private View view7f0904b1;

  private View view7f0905de;

  private View view7f090307;

  private View view7f090132;

  private View view7f0901a8;

  public HomeLeftMenuFragment_ViewBinding(final HomeLeftMenuFragment target, View source) {
    this.target = target;

    View view;
    // Views the fragment needs only as fields are looked up with findRequiredViewAsType, which
    // fails at bind time if the id is absent or the class differs.
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", CircleImageView.class);
    // nick_name_tv is found once and serves both as the fragment field and as the view whose tap
    // calls login().
    view = Utils.findRequiredView(source, R.id.nick_name_tv, "field 'nick_name_tv' and method 'login'");
    target.nick_name_tv = Utils.castView(view, R.id.nick_name_tv, "field 'nick_name_tv'", TextView.class);
    view7f0905e4 = view;
    // Each DebouncingOnClickListener drops taps that follow too quickly, so a double tap on the
    // name starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // Both switch images are clickable fields; their handlers toggle a stored flag and redraw the
    // same image.
    view = Utils.findRequiredView(source, R.id.mrtx_switch_tv, "field 'mrtx_switch_tv' and method 'mrtxClick'");
    target.mrtx_switch_tv = Utils.castView(view, R.id.mrtx_switch_tv, "field 'mrtx_switch_tv'", ImageView.class);
    view7f0907d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mrtxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gxh_switch_iv, "field 'gxh_switch_iv' and method 'gxhClick'");
    target.gxh_switch_iv = Utils.castView(view, R.id.gxh_switch_iv, "field 'gxh_switch_iv'", ImageView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gxhClick();
      }
    });
    // These four VIP views, and email_tv further down, are fields only with no listener, so
    // unbind() clears them but has nothing to detach.
    target.un_vip_layout = Utils.findRequiredViewAsType(source, R.id.un_vip_layout, "field 'un_vip_layout'", FrameLayout.class);
    target.vip_layout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vip_layout'", FrameLayout.class);
    target.vip_end_time_tv = Utils.findRequiredViewAsType(source, R.id.vip_end_time_tv, "field 'vip_end_time_tv'", TextView.class);
    target.vip_icon_iv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vip_icon_iv'", ImageView.class);
    // pj_layout's tap reaches pjClick, which shows the rating dialog; when the fragment sets this
    // view to GONE on some channels, it receives no taps.
    view = Utils.findRequiredView(source, R.id.pj_layout, "field 'pj_layout' and method 'pjClick'");
    target.pj_layout = Utils.castView(view, R.id.pj_layout, "field 'pj_layout'", LinearLayout.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pjClick();
      }
    });
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    // From here on each view is click-only: found with findRequiredView, stored in its own field
    // and wired to one handler.
    view = Utils.findRequiredView(source, R.id.qbrw_layout, "method 'qbrwClick'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qbrwClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tbsj_layout, "method 'tbsjClick'");
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tbsjClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlrq_layout, "method 'rlrqClick'");
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlrqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.syzd_layout, "method 'syzdClick'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syzdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_layout, "method 'jcClick'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jcClick();
      }
    });
    // root_layout is bound like any other row; its handler in the fragment only writes a log line.
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'rootClick'");
    view7f0904a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gy_layout, "method 'gyClick'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gyClick();
      }
    });
    // The two policy rows call ysClick and xyClick, which both start proxyConfig in the fragment
    // with different Const types.
    view = Utils.findRequiredView(source, R.id.ys_layout, "method 'ysClick'");
    view7f090537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ysClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.xy_layout, "method 'xyClick'");
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fk_layout, "method 'fkClick'");
    view7f0905de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wgsz_layout, "method 'wgClick'");
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_iv, "method 'vipClick'");
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipClick();
      }
    });
    // Bindings run in this fixed order; an id missing from the layout throws before the later
    // views are wired.
    view = Utils.findRequiredView(source, R.id.email_layout, "method 'emailClick'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeLeftMenuFragment target = this.target;
    // Rejects a second call; otherwise the listener removal below would dereference view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing and listener removal cover the same views wired in the constructor, so a view
    // added there needs a matching line in each part here.
    target.avatar_iv = null;
    target.nick_name_tv = null;
    target.mrtx_switch_tv = null;
    target.gxh_switch_iv = null;
    target.un_vip_layout = null;
    target.vip_layout = null;
    target.vip_end_time_tv = null;
    target.vip_icon_iv = null;
    target.pj_layout = null;
    target.email_tv = null;

    // Removing the listener matters because each anonymous listener holds target, so a retained
    // view would keep the fragment reachable.
    view7f0905e4.setOnClickListener(null);
    view7f0905e4 = null;
    view7f0907d1.setOnClickListener(null);
    view7f0907d1 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f090537.setOnClickListener(null);
    view7f090537 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f0905de.setOnClickListener(null);
    view7f0905de = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    // After this line every stored reference is null and the binding holds nothing.
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
