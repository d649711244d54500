/*
 * Shows a web page whose address comes from the launching intent's "url" extra, inside a WebView
 * with JavaScript, DOM storage and zoom gestures enabled. initData configures the view through
 * initweb before setUlr loads the address, so the settings and clients are in place for the first
 * request. Each page title received replaces the placeholder title text. Both the title back
 * button and the hardware back key go through deleteView, which tears the WebView down and closes
 * the screen.
 */
package com.beldalia.purchases.ui.web;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;

public class MainWebUi extends SActivity {
    @BindView(R.id.myweb_web)
    WebView myweb_web;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    private int type;
    private String url;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("网页");
        type=getIntent().getIntExtra("type",0);
        url=getIntent().getStringExtra("url");
        Log.i("json",url);
        title_right.setVisibility(View.GONE);
        initweb();
        setUlr();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myweb;
    }

    private void initweb() {
        // Both callbacks only log. Returning null lets the WebView fetch every resource itself,
        // and returning false keeps link navigation inside this WebView rather than handing it to
        // another app.
        myweb_web.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Log.i("URL", url);
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("sda", url);
                return false;
            }
        });
        myweb_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title callback arrives asynchronously, so the text is only set while the
                // bound view is present.
                if (title_name != null) {
                    title_name.setText(title);
                }
            }
        });

        WebSettings websettings = myweb_web.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setSupportZoom(true);
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        websettings.setDomStorageEnabled(true);
        websettings.setDisplayZoomControls(false);
        websettings.setDefaultTextEncodingName("utf-8");
        // A web screen closed before paused the timers of every WebView; this page runs them again.
        myweb_web.resumeTimers();
    }
    private void setUlr() {
        myweb_web.loadUrl(url);
    }

    @OnClick({R.id.title_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                deleteView();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press triggers cleanup, so holding the key does not
        // repeat it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            deleteView();
        }
        // Returns false for every key, so the default key handling still runs after deleteView.
        return false;
    }

    /**
     * clearCache(true) also removes cached files on disk. Nulling the field makes a second call
     * skip the cleanup and only call finish.
     */
    private void deleteView() {
        if (myweb_web != null) {
            myweb_web.removeAllViews();
            myweb_web.clearHistory();
            myweb_web.clearCache(true);
            myweb_web.freeMemory();
            // pauseTimers applies to every WebView in the process, not only this one, until a web
            // screen opens again.
            myweb_web.pauseTimers();
            myweb_web = null;
        }
        finish();
    }
}
