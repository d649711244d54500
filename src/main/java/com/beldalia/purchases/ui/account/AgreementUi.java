/*
 * User-agreement screen that shows a page from the shop's server in a configured WebView and
 * replaces the bar title with the page's title once it is received. It also holds an AgreementP,
 * whose callback upDataInfo writes reply data into a separate text view. Leaving through either
 * the back button or the back key goes through deleteView, which tears the WebView down before
 * finishing.
 */
package com.beldalia.purchases.ui.account;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.beldalia.purchases.net.SClitent;

public class AgreementUi extends SActivity {
    @BindView(R.id.title_right)
    TextView  title_right;
    @BindView(R.id.title_name)
    TextView  title_name;

    AgreementP agreementP;

    @BindView(R.id.agreeent_tv)
    TextView agreeent_tv;

    @BindView(R.id.agreeent_web)
    WebView agreeent_web;

    String loadUrl;
    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("用户协议");
        title_right.setVisibility(View.GONE);
        agreementP=new AgreementP(this);

        initweb();
        // The agreement is loaded from the shop's page, not from AgreementP.
        loadUrl = SClitent.url() + "index.php?m=home&c=public&a=userAgreement";
        agreeent_web.loadUrl(loadUrl);
    }

    private void initweb() {
        // Returning null from shouldInterceptRequest lets the WebView fetch every resource itself.
        // Returning false from shouldOverrideUrlLoading keeps followed links inside this WebView,
        // and each URL it navigates to is logged under "sda".
        agreeent_web.setWebViewClient(new WebViewClient(){
            @Deprecated
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("sda",url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });
        agreeent_web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title can arrive late, so the bound field is checked in case it has already
                // been cleared.
                if (title_name != null) {
                    title_name.setText(title);
                }
            }
        });
        // 配置访问的浏览器
        WebSettings websettings = agreeent_web.getSettings();

        websettings.setJavaScriptEnabled(true);         //打开javascript开关
        websettings.setSupportZoom(false);              //关闭缩放
        agreeent_web.setScrollContainer(false);
        agreeent_web.setScrollbarFadingEnabled(false);
        agreeent_web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Single-column layout, with wide viewport off and overview mode on, fits the page text to
        // the screen width without zooming.
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_DEFAULT serves unexpired cached responses, so reopening the page may not hit the
        // network.
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        websettings.setDomStorageEnabled(true);
        websettings.setUseWideViewPort(false);          // 为了适配屏幕
        websettings.setLoadWithOverviewMode(true);      // 为了适配屏幕
        websettings.setDisplayZoomControls(false);      // 不显示放大缩小
        websettings.setBlockNetworkImage(false);        // 允许加载网络图片
        websettings.setDefaultTextEncodingName("utf-8");
        // A web screen closed before paused the timers of every WebView; this page runs them again.
        agreeent_web.resumeTimers();
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_agreement ;
    }
    @OnClick({R.id.title_back})
    void onClick(View v){
        switch (v.getId()){
            case R.id.title_back:
                deleteView();
                break;
        }
    }

    public void upDataInfo(Object data){
        // Concatenating with "" shows null data as the text "null" instead of throwing.
        agreeent_tv.setText(""+data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key runs deleteView, so holding the key does not
        // repeat it. The method never calls super and returns false for every key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            deleteView();
        }
        return false;
    }

    @RequiresApi(api =7)
    private void deleteView() {
        if (agreeent_web != null) {
            agreeent_web.removeAllViews();
            agreeent_web.clearHistory();
            agreeent_web.clearCache(true);
            agreeent_web.freeMemory();
            // pauseTimers acts on all WebViews in the process, not just this one, until a web
            // screen opens again.
            agreeent_web.pauseTimers();
            agreeent_web = null;
        }
        finish();
    }
}
