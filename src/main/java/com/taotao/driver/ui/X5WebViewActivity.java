/*
 * Shows a web page in an X5WebView, with the title and URL read from the launching intent's
 * "title" and "url" extras in initView. The toolbar back icons and the hardware back key follow
 * one rule: step back through page history while there is any, otherwise leave. Page scripts can
 * reach this activity under the name "android".
 */
package com.taotao.driver.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taotao.driver.R;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.ui.customview.X5WebView;

import com.taotao.driver.base.MvpBasePresenter;

/**
 * 腾讯的X5内核
 */

public class X5WebViewActivity extends BaseActivity {
    @Bind(R.id.tv_maintitle)
    public TextView tv_maintitle;
    @Bind(R.id.mX5WebView)
    public X5WebView mX5WebView;

    public String url;

    @Override
    public void initmap(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        // The bridge is added only from API 17 up; older devices load the page without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mX5WebView.addJavascriptInterface(this, "android");
        }
        mX5WebView.loadUrl(url);
    }

    @OnClick({R.id.iv_title_back, R.id.iv_back})
    public void onClick(View v) {
        if(v.getId() == R.id.iv_title_back ||v.getId() == R.id.iv_back){
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * when the activity destory ,destory the webview
     */
    @Override
    public void onDestroy() {
        if (mX5WebView != null) {
            // Destroyed before super.onDestroy so the web view is torn down while the activity
            // still exists.
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    /** 点击返回上一页面而不是退出浏览器 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the key once history was used; otherwise the base class handles it,
        // so back closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5webview;
    }

}
