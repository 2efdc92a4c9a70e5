/*
 * Shows a web page whose address and title come from the launching intent's "url" and "title"
 * extras. initView creates the WebView in code, places it in llcontent, configures it and loads
 * the page. It also installs clients that keep links inside the view and drive the pull-to-refresh
 * spinner. The back icon, the subtitle and the hardware back key all step back through the page
 * history before closing the activity. The lifecycle methods pause, resume and finally tear down
 * the WebView, which exists only after initView.
 */
package com.taotao.driver.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.base.MvpBasePresenter;
import com.taotao.driver.ui.mapview.NestedScrollWebView;
import com.taotao.driver.utils.DeviceInformation;
import com.taotao.driver.utils.KLog;

/**
 * 类描述:网页信息
 */
public class WebViewActivity extends BaseActivity {


    TextView tv_maintitle;
    LinearLayout llcontent;
    SwipeRefreshLayout swipeLayout;
    NestedScrollWebView webView;
    private String url;


    @Override
    protected void initView() {
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // Built with the application context and added to llcontent because the layout holds no
        // WebView. The field is null until this point, which is why the lifecycle methods check
        // it.
        webView = new NestedScrollWebView(getApplicationContext());
        webView.setLayoutParams(param);
        llcontent.addView(webView);
        //设置刷新时动画的颜色
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_color));
        // Pull to refresh reloads the url taken from the intent, not the page currently shown,
        // since the field is never updated when links are followed.
        swipeLayout.setOnRefreshListener(() -> {
            webView.loadUrl(url);
        });


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小
        webSettings.setDisplayZoomControls(false);//不显示webView缩放按钮
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置 缓存模式
        webSettings.setAppCachePath(this.getFilesDir().getAbsolutePath() + "/cache/");
        //设置 Application Caches 缓存目录大小
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能

        // 低版本先不自动加载图片，页面加载完成后再开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式


        // 安全
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Appends a tag carrying the app's version name to the default user agent, so pages
        // receive the app version with each request.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; 陶陶司机_Android_" + DeviceInformation.get(WebViewActivity.this).getVersionName());
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(webSettings.getMixedContentMode());
        }

        webView.loadUrl(url);
        //使网页在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //webView开始加载页面
                swipeLayout.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //page加载完成
                KLog.d("网页加载 onPageFinished");
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }

                swipeLayout.setRefreshing(false);
            }


            @Override
            public void onLoadResource(WebView view, String url) {
                //每个资源加载时回调
                KLog.d("网页加载 onLoadResource");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                KLog.d("网页加载 onReceivedError");
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                KLog.d("网页加载 onReceivedSslError");
                //证书错误时停止加载
                handler.cancel();
                swipeLayout.setRefreshing(false);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {//newProgress 为最新的进度  100为完毕
                KLog.d("网页加载 onProgressChanged 进度 = " + newProgress + "%");
                // A second point that hides the spinner, covering loads that reach 100% progress.
                if (newProgress >= 100) {
                    swipeLayout.setRefreshing(false);
                }
            }

        });
    }


    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initmap(Bundle savedInstanceState) {

    }

    /**
     * The back icon and the subtitle act alike: they go back one history step if the page has one,
     * and close the activity otherwise.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.tv_subtitle) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //改写物理按键——返回的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history, the key goes to the default handling, which closes the activity;
            // keys other than back always go there.
            if (webView.canGoBack()) {
                webView.goBack();//返回上一页面
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // pauseTimers and resumeTimers affect JavaScript timers for every WebView in the process,
        // so this resume pairs with the pause in onPause.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads an empty page and clears the history before tearing down. The view is then
            // removed from its parent before destroy, since a WebView must be detached before it
            // is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
