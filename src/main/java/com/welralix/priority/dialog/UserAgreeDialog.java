/*
 * Shows the user agreement text with two clickable ranges and with agree and cancel buttons, whose
 * result goes to an optional listener. Each range click shows a loading dialog and calls AppUtils
 * to open a document. Both ranges share one counter, and the second click sets a flag through
 * SPUtils.setShuangDianHttp. The dialog registers with EventBus in onCreate: a ProxyEvent arriving
 * while it is showing hides the loading dialog and opens WebActivity with the event's URL. Only
 * onDestory unregisters.
 */
package com.welralix.priority.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.leon.core.event.ProxyEvent;
import com.leon.core.utils.AppUtils;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.R;
import com.welralix.priority.activity.WebActivity;
import com.welralix.priority.listener.OnUserAgreeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAgreeDialog extends AlertDialog implements View.OnClickListener{

    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvAgree;
    /**
     * Field initializers run after super(context), so getContext() already works here.
     */
    String text = getContext().getResources().getString(R.string.user_agree);
    private Context context;
    private LoadingDialog loadingDialog;
    private OnUserAgreeListener onProxyListener;
    /**
     * Counts clicks on both ranges together and is never reset, so only the second range click in
     * this instance's lifetime meets the == 2 check.
     */
    private int clickCount=0;
    public UserAgreeDialog(Context context,OnUserAgreeListener onProxyListener) {
        super(context);
        this.onProxyListener=onProxyListener;
        this.context=context;
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_user_agree);
        EventBus.getDefault().register(this);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAgree = findViewById(R.id.tv_agree);

        tvAgree.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Caps the text height at 325 dp, converted with the system display metrics; at density
        // 3.0 that is 975 px.
        tvContent.setMaxHeight(dipToPx(325));
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // LinkMovementMethod takes the place of the scrolling one set just above. It still scrolls
        // and also sends taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Keeps a tapped range from being tinted.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        SpannableString spannable = new SpannableString(text);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // loadingDialog is assigned at the end of onCreate, before the text can be tapped,
                // and stays up until proxyEvent dismisses it.
                loadingDialog.showDialog();
                clickCount++;
                if(clickCount==2){
                    SPUtils.getInstance(getContext()).setShuangDianHttp(true);
                }

                AppUtils.getInstance().yongHuXieYi(getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Shows both ranges in the link color and without underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                loadingDialog.showDialog();
                clickCount++;
                if(clickCount==2){
                    SPUtils.getInstance(getContext()).setShuangDianHttp(true);
                }
                AppUtils.getInstance().yinSiZhengCe(getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };
        // The offsets are char indices into the user_agree string with an exclusive end, so chars
        // 36–41 and 43–48 become links. They must fit that string in every locale, and a string
        // shorter than 49 chars makes setSpan throw.
        spannable.setSpan(span, 36, 42,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannable.setSpan(span1, 43, 49,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannable);
        loadingDialog=new LoadingDialog(context);

    }

    @Override
    public void onClick(View view) {
        // Clicks only reach this method from the two buttons given this listener above. Each one
        // reports to the optional listener, then dismisses.
        switch (view.getId()){
            case R.id.tv_cancel:
                if (onProxyListener != null) {
                    onProxyListener.onRefuse();
                }
                dismiss();
                break;
            case R.id.tv_agree:
                if (onProxyListener != null) {
                    onProxyListener.onAgreen();
                }
                dismiss();
                break;
        }
    }

    private int dipToPx(int dip) {
        // Resources.getSystem() supplies the display metrics, so the result does not depend on
        // this dialog's context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                Resources.getSystem().getDisplayMetrics());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent proxyEvent) {
        if (!isShowing()) {
            return;
        }
        // Closes the loading dialog that a range click opened before showing the web page.
        loadingDialog.dismiss();
        Log.d("leon_log", "url " + proxyEvent.getUrl());

        Intent bingIntent = new Intent(getContext(), WebActivity.class);
        bingIntent.putExtra("url", proxyEvent.getUrl());
        bingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(bingIntent);
    }

    /**
     * The only place that unregisters; until it is called, EventBus keeps this dialog referenced.
     */
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }
}
