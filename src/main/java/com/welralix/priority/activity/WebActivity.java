/*
 * Loads the URL from the intent's "url" extra into a WebView. The header is set to the page title
 * each time a load finishes, and back closes the page.
 */
package com.welralix.priority.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.core.base.BaseActivity;
import com.welralix.priority.R;

/**
 * Shows the page at the intent's "url" (an agreement page); its title goes to the header, back closes.
 */
public class WebActivity extends BaseActivity {

    /**
     * These fields are package-private because ButterKnife assigns them from its generated
     * binding.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                title_tv.setText(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * ButterKnife calls this method when back_iv is tapped.
     */
    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }
}
