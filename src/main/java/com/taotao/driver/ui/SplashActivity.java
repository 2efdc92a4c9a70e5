/*
 * Shows the launch screen for two seconds and then routes the user. initView starts a thread that
 * decodes the background image and posts it back through SplashHandler, which puts it on screen.
 * At the same time a delayed message on that handler picks the next screen: the guide on first
 * launch, then the main screen if a user record is saved or the login screen if not. onDestroy
 * cancels pending messages, recycles the bitmap and drops the handler.
 */
package com.taotao.driver.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.base.MvpBasePresenter;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.ui.login.LoginActivity;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.MMKVTools;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * 描述: 闪屏页面
 */
public class SplashActivity extends BaseActivity {

    ImageView bgLoad;
    ImageView ivLogo;
    Bitmap BgBitmap;
    private Thread SplashThread;
    private SplashHandler mSplashHandler;
    /**
     * Message codes for SplashHandler; only the fact that they differ matters.
     */
    private static final int INT_GOTO_MAINACTIVITY = 0x64;
    private static final int INT_GOTO_indexActivity = 0x65;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSetTranslucent(true, 255, null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        //已有任务被带到前台时直接关闭闪屏
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        mSplashHandler = new SplashHandler(SplashActivity.this);
        // Kept in a local so the worker thread still posts through this handler after onDestroy
        // has set the field to null.
        final SplashHandler handler = mSplashHandler;
        SplashThread = new Thread(() -> {
            Bitmap bitmap = readBitMap(SplashActivity.this, R.mipmap.bg_splash);
            handler.post(() -> {
                // The field is null once onDestroy has run, so nothing will show the bitmap and it
                // is recycled here instead of being stored.
                if (mSplashHandler == null) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return;
                }
                // BgBitmap is written only inside this posted runnable, on the handler's thread,
                // and is then shown by the INT_GOTO_indexActivity message.
                BgBitmap = bitmap;
                mSplashHandler.sendEmptyMessage(INT_GOTO_indexActivity);
            });
        });
        SplashThread.start();
        // The two-second routing timer starts together with decoding and does not wait for it, so
        // navigation can happen before the image appears.
        mSplashHandler.sendEmptyMessageDelayed(INT_GOTO_MAINACTIVITY, 2000);

    }


    /**
     * 显示图片
     */
    private void setImageView() {
        bgLoad.setImageBitmap(BgBitmap);
    }

    /**
     * Returns null when closing the stream throws, and BitmapFactory also yields null when
     * decoding fails, so callers must allow a null bitmap. ARGB_8888 takes 4 bytes per pixel; for
     * example, a 1080x1920 image needs 1080*1920*4 = 8,294,400 bytes.
     */
    private Bitmap readBitMap(Context context, int resId) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            // 获取资源图片
            InputStream is = context.getResources().openRawResource(resId);
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
            is.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Static and holding the activity only weakly, so queued messages do not keep a finished
     * activity in memory; each message is ignored once the activity has been collected.
     */
    private static class SplashHandler extends Handler {
        private WeakReference<SplashActivity> mReference;

        public SplashHandler(SplashActivity loginActivity) {
            mReference = new WeakReference<SplashActivity>(loginActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mReference != null && mReference.get() != null) {
                switch (msg.what) {
                    case INT_GOTO_MAINACTIVITY:
                        String user = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
                        UserInfoEntity userInfoEntity = new Gson().fromJson(user, UserInfoEntity.class);
                        // On first launch the flag stays empty until GuideActivity.onClick stores
                        // "yes", so the guide opens. After that, the saved user record chooses
                        // between the main and login screens.
                        if (!TextUtils.isEmpty(CacheInfo.getIsFirst()) && CacheInfo.getIsFirst().equals("yes")) {
                            if (!TextUtils.isEmpty(user)) {
                                //用户信息不空 去主页面
                                mReference.get().startActivity(MainActivity.class);
                                mReference.get().finish();
                            } else {
                                //用户信息空 去登录页面
                                mReference.get().startActivity(LoginActivity.class);
                                mReference.get().finish();
                            }
                        } else {
                            //引导页
                            mReference.get().startActivity(GuideActivity.class);
                            mReference.get().finish();
                        }
                        break;
                    case INT_GOTO_indexActivity:
                        mReference.get().setImageView();
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        recycleImageView(bgLoad);
        super.onDestroy();
        if (BgBitmap != null && !BgBitmap.isRecycled()) {
            BgBitmap.recycle();
            BgBitmap = null;
        }
        if (this.SplashThread != null) {
            this.SplashThread.interrupt();
            this.SplashThread = null;
        }
        // Removing callbacks also drops the decode thread's runnable if it is already queued. If
        // the thread posts it later, the runnable finds the field null and recycles the bitmap
        // itself.
        if (mSplashHandler != null) {
            mSplashHandler.removeCallbacksAndMessages(null);
            mSplashHandler = null;
        }
        setContentView(R.layout.layout_empty);
        System.gc();
        System.runFinalization();
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.moudle_activity_splash;
    }


}
