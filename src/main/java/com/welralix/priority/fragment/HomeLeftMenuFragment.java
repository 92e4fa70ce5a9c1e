/*
 * Drives a menu fragment whose rows open other activities, flip two stored on/off settings, show
 * an app-rating dialog or request a policy page. Account and VIP display is rebuilt from SPUtils
 * on every onResume. The two switch icons are first drawn in initViews and then redrawn from
 * PrioritySPUtils on each toggle. Policy pages take two steps: proxyConfig shows loadingDialog and
 * calls AppUtils, and the proxyEvent subscriber opens WebActivity with the event's URL only while
 * that dialog is still showing. The @BindView fields are filled and cleared by the matching
 * _ViewBinding class.
 */
package com.welralix.priority.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.leon.core.base.BaseFragment;
import com.leon.core.event.ProxyEvent;
import com.leon.core.utils.AppUtils;
import com.leon.core.utils.Const;
import com.leon.core.utils.MarketUtils;
import com.leon.core.utils.SPUtils;
import com.leon.core.utils.Utils;
import com.welralix.priority.R;
import com.welralix.priority.activity.AboutActivity;
import com.welralix.priority.activity.AccountActivity;
import com.welralix.priority.activity.AllNoteActivity;
import com.welralix.priority.activity.AppCheckActivity;
import com.welralix.priority.activity.AppearanceSettingActivity;
import com.welralix.priority.activity.CalendarDateActivity;
import com.welralix.priority.activity.FeedbackActivity;
import com.welralix.priority.activity.LoginActivity;
import com.welralix.priority.activity.SoundVibrateActivity;
import com.welralix.priority.activity.SynchronousDataActivity;
import com.welralix.priority.activity.VipActivity;
import com.welralix.priority.activity.WebActivity;
import com.welralix.priority.dialog.EvaluateAppDialog;
import com.welralix.priority.dialog.LoadingDialog;
import com.welralix.priority.listener.OnEvaluateAppListener;
import com.welralix.priority.utils.PrioritySPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeLeftMenuFragment extends BaseFragment {

    @BindView(R.id.avatar_iv)
    CircleImageView avatar_iv;
    @BindView(R.id.nick_name_tv)
    TextView nick_name_tv;
    @BindView(R.id.mrtx_switch_tv)
    ImageView mrtx_switch_tv;
    @BindView(R.id.gxh_switch_iv)
    ImageView gxh_switch_iv;
    @BindView(R.id.un_vip_layout)
    FrameLayout un_vip_layout;
    @BindView(R.id.vip_layout)
    FrameLayout vip_layout;
    @BindView(R.id.vip_end_time_tv)
    TextView vip_end_time_tv;
    @BindView(R.id.vip_icon_iv)
    ImageView vip_icon_iv;
    @BindView(R.id.pj_layout)
    LinearLayout pj_layout;
    @BindView(R.id.email_tv)
    TextView email_tv;

    private boolean mrtx;

    private ProxyEvent proxyEvent;
    /**
     * Created in initViews; proxyConfig and proxyEvent both use it, so it must exist before either
     * one runs.
     */
    private LoadingDialog loadingDialog;

    // 应用评价
    private EvaluateAppDialog evaluateAppDialog;

    @Override
    protected int getViewId() {
        return R.layout.fragment_home_left_menu;
    }

    @OnClick(R.id.nick_name_tv)
    public void login() {
        // The target depends on the stored login flag: logged-in users go to AccountActivity,
        // others to LoginActivity. The next onResume reflects any change made there.
        if(SPUtils.getInstance(getContext()).getLoginSuccess()) {
            startActivity(AccountActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @OnClick(R.id.qbrw_layout)
    public void qbrwClick() {
        startActivity(AllNoteActivity.class);
    }

    @OnClick(R.id.tbsj_layout)
    public void tbsjClick() {
        startActivity(SynchronousDataActivity.class);
    }

    @OnClick(R.id.rlrq_layout)
    public void rlrqClick() {
        startActivity(CalendarDateActivity.class);
    }

    @OnClick(R.id.syzd_layout)
    public void syzdClick() {
        startActivity(SoundVibrateActivity.class);
    }

    @OnClick(R.id.mrtx_switch_tv)
    public void mrtxClick() {
        // Toggles the stored value, then reads it back to pick the icon, so the image shows what
        // was actually stored. For example, a stored false becomes true and switch_open is drawn.
        PrioritySPUtils.getInstance().setMrtxSwitch(!PrioritySPUtils.getInstance().getMrtxSwitch());
        mrtx_switch_tv.setImageDrawable(getResources().getDrawable(
                PrioritySPUtils.getInstance().getMrtxSwitch() ? R.mipmap.switch_open : R.mipmap.switch_close));
    }

    @OnClick(R.id.gxh_switch_iv)
    public void gxhClick() {
        // Same toggle-then-read-back pattern as mrtxClick, applied to the other stored flag and
        // its image.
        PrioritySPUtils.getInstance().setGeXingHuaTuiJian(
                !PrioritySPUtils.getInstance().getGeXingHuaTuiJian());
        gxh_switch_iv.setImageDrawable(getResources().getDrawable(
                PrioritySPUtils.getInstance().getGeXingHuaTuiJian() ?
                        R.mipmap.switch_open :
                        R.mipmap.switch_close));
    }

    @OnClick(R.id.jc_layout)
    public void jcClick() {
        startActivity(AppCheckActivity.class);
    }

    /**
     * The handler only logs, but the listener still makes the root clickable, so taps on empty
     * parts of it are handled here.
     */
    @OnClick(R.id.root_layout)
    public void rootClick() {
        Log.d("leon_log", "root click");
    }

    @OnClick(R.id.gy_layout)
    public void gyClick() {
        startActivity(AboutActivity.class);
    }

    @OnClick(R.id.ys_layout)
    public void ysClick() {
        // Both policy rows go through proxyConfig with a Const type; the page itself is opened
        // later, in proxyEvent.
        proxyConfig(Const.PRIVATE_PROXY);
    }

    @OnClick(R.id.xy_layout)
    public void xyClick() {
        proxyConfig(Const.USER_PROXY);
    }

    @OnClick(R.id.fk_layout)
    public void fkClick() {
        startActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.wgsz_layout)
    public void wgClick() {
        startActivity(AppearanceSettingActivity.class);
    }

    @OnClick(R.id.vip_iv)
    public void vipClick() {
        startActivity(VipActivity.class);
    }

    @OnClick(R.id.email_layout)
    public void emailClick() {
        Utils.getInstance().email(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("home_left_frg", "是否登录成功 " + SPUtils.getInstance(getContext()).getLoginSuccess());
        // The row is hidden when the channel name equals the literal checked here and shown
        // otherwise; this is re-evaluated on each resume.
        pj_layout.setVisibility(
                Utils.getInstance().getChannelName(getContext()).equals("rongyao") ? View.GONE : View.VISIBLE);
        // Logged-in users get their stored avatar loaded by Glide; otherwise the app's logo
        // resource is shown.
        Glide.with(getContext())
                .load(SPUtils.getInstance(getContext()).getLoginSuccess() ?
                        SPUtils.getInstance(getContext()).getUserAvatar() :
                        R.mipmap.logo)
                .into(avatar_iv);
        nick_name_tv.setText(SPUtils.getInstance(getContext()).getLoginSuccess() ?
                SPUtils.getInstance(getContext()).getUserName() :
                "点击登录");
        // un_vip_layout and vip_layout use the same condition with opposite results, so exactly
        // one is visible. Logged in with VIP shows vip_layout; logged out, or logged in without
        // VIP, shows un_vip_layout.
        un_vip_layout.setVisibility(SPUtils.getInstance(getContext()).getLoginSuccess() &&
                SPUtils.getInstance(getContext()).getVip() ?
                View.GONE :
                View.VISIBLE);
        vip_layout.setVisibility(SPUtils.getInstance(getContext()).getLoginSuccess() &&
                SPUtils.getInstance(getContext()).getVip() ?
                View.VISIBLE :
                View.GONE);
        // The icon and the end-time text follow the same condition. For example, a logged-in
        // non-VIP user sees the gray icon and the placeholder purchase text.
        vip_icon_iv.setImageDrawable(getContext().getResources().getDrawable(
                SPUtils.getInstance(getContext()).getLoginSuccess() &&
                        SPUtils.getInstance(getContext()).getVip() ?
                        R.drawable.vip_gold_icon :
                        R.drawable.vip_gray_icon
        ));
        vip_end_time_tv.setText(
                SPUtils.getInstance(getContext()).getLoginSuccess() &&
                        SPUtils.getInstance(getContext()).getVip() ?
                        SPUtils.getInstance(getContext()).getVipEndTime() :
                        "待购买VIP");
    }

    @Override
    protected void initViews() {
        // The starting icon for each switch comes from its stored value; the click handlers redraw
        // it after each change.
        gxh_switch_iv.setImageDrawable(getResources().getDrawable(
                PrioritySPUtils.getInstance().getGeXingHuaTuiJian() ?
                        R.mipmap.switch_open :
                        R.mipmap.switch_close));
        mrtx_switch_tv.setImageDrawable(getResources().getDrawable(
                PrioritySPUtils.getInstance().getMrtxSwitch() ? R.mipmap.switch_open : R.mipmap.switch_close));

        // Built here so that it exists before any policy row can be tapped.
        loadingDialog = new LoadingDialog(getContext());

        // 邮箱加下划线
        String email = "<b><u>" + SPUtils.getInstance(getContext()).getEmail() + "</u></b>";
        // Html.fromHtml turns the bold and underline tags into styled text around the stored email
        // address.
        email_tv.setText(Html.fromHtml(email));
    }

    @Override
    protected void initDialogs() {
        // 应用评价
        evaluateAppDialog = new EvaluateAppDialog(getContext(), R.style.dialog, new OnEvaluateAppListener() {
            // Its evaluate callback starts the app market through MarketUtils. The dialog is built
            // once here and reused by every pjClick.
            @Override
            public void onEvaluateApp() {
                MarketUtils.getTools().startMarket(getContext());
            }
        });
    }

    @OnClick(R.id.pj_layout)
    public void pjClick() {
        // Relies on initDialogs having created the dialog; each tap shows the same instance again.
        evaluateAppDialog.show();
    }

    private void openAppRating() {
        try {
            String myAppId = getActivity().getPackageName();
            Uri uri = Uri.parse("market://details?id=" + myAppId);
            Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
            if (rateApp.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(rateApp);
            } else {
                Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppId);
                startActivity(new Intent(Intent.ACTION_VIEW, webUri));
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void proxyConfig(final int type) {
        // Shown before the request because proxyEvent ignores any event that arrives while this
        // dialog is not showing.
        loadingDialog.showDialog();

        switch (type) {
            // USER_PROXY and PRIVATE_PROXY each call their own AppUtils method with the fragment's
            // context.
            case Const.USER_PROXY:
                AppUtils.getInstance().yongHuXieYi(getContext());
                break;
            case Const.PRIVATE_PROXY:
                AppUtils.getInstance().yinSiZhengCe(getContext());
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler can touch the dialog
     * and start an activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent event) {
        // Only the screen that asked (and shows its loading dialog) opens the page.
        if (!loadingDialog.isShowing()) {
            return;
        }
        // Dismissing before opening means a duplicate event for the same request fails the check
        // above and is ignored.
        loadingDialog.dismiss();
        Intent webIntent = new Intent(getContext(), WebActivity.class);
        // The URL travels under the "url" extra key, which WebActivity has to read under the same
        // name.
        webIntent.putExtra("url", event.getUrl());
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityIntent(webIntent);
    }
}
