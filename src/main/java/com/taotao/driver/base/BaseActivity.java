/*
 * Base activity for the app's screens. onCreate applies the status-bar style, inflates the
 * subclass layout, binds views and gets the presenter from bindPresenter, then calls initmap and
 * initView and registers the activity with AppApplication; onDestroy releases the subscriptions
 * and the presenter and removes that registration. It also runs a permission flow:
 * requestPermissionBySelf stores a callback and tag and shows a reason dialog, the dialog fires
 * the system request with a fixed request code, and EasyPermissions routes the result back to the
 * stored callback. Helpers cover hiding the keyboard, starting activities, releasing ImageView
 * drawables and building AMap custom style options.
 */
package com.taotao.driver.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amap.api.maps.model.CustomMapStyleOptions;
import com.jaeger.library.StatusBarUtil;
import com.taotao.driver.R;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.ui.SplashActivity;
import com.taotao.driver.ui.WebViewActivity;
import com.taotao.driver.ui.X5WebViewActivity;
import com.taotao.driver.ui.dialog.ThemeCenterDialog;
import com.taotao.driver.ui.order.activity.GrabOrderActivity;
import com.taotao.driver.ui.order.activity.GrabOrderResultActivity;
import com.umeng.message.PushAgent;

import com.taotao.driver.utils.DateUtils;
import com.taotao.driver.utils.DensityUtil;
import com.taotao.driver.utils.KLog;
import com.taotao.driver.utils.MMKVTools;

import app.common.ActivityUtils;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import rx.Subscription;

import rxbus.RxSubscriptionManager;

/**
 * P is the presenter type that bindPresenter returns and that onDestroy detaches.
 */
public abstract class BaseActivity<P extends MvpBasePresenter> extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks {
    public RxSubscriptionManager mRxManager;
    public Context mContext;
    public LocationManager lm;
    /**
     * A single subscription a subclass may hold; onDestroy unsubscribes it if it is still active
     * and then nulls it.
     */
    public Subscription mSubscription;
    public P presenter;
    // 是否将你的状态栏设成透明
    public boolean isSetTranslucent = false;
    // 默认状态栏透明度
    public int statusBarAlpha = 112;
    /**
     * Target view for StatusBarUtil.setTranslucentForImageView; when it is null and translucency
     * is on, the whole status bar is made translucent instead.
     */
    public View viewNeedOffset;
    /**
     * Root view inflated from getLayoutId in onCreate and passed to setContentView.
     */
    public View mContextView = null;

    public String[] permissionsaaaaaaaaaaa =
            new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, // 读取手机存储权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, // 写入手机存储权限
                    Manifest.permission.ACCESS_FINE_LOCATION, // 位置权限
                    Manifest.permission.READ_PHONE_STATE, // 读取电话状态权限
                    Manifest.permission.CAMERA,//相机权限
                    Manifest.permission.CALL_PHONE,//拨打电话权限
                    Manifest.permission.RECORD_AUDIO,//录音权限
                    Manifest.permission.BLUETOOTH,//蓝牙权限
                    Manifest.permission.BLUETOOTH_ADMIN,//蓝牙设备管理权限
                    Manifest.permission.ACCESS_FINE_LOCATION,//位置权限
            };
    /**
     * Request code passed to the system request from the reason dialog; onRequestPermissionsResult
     * forwards only results that carry it to EasyPermissions.
     */
    private static final int REQUEST_PERMISSION_CODE = 153;

    /**
     * Called at the end of onCreate, after views are bound and the presenter and initmap have been
     * set up.
     */
    protected abstract void initView();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Called once in onCreate, before initmap and initView; a null result is tolerated by
     * onDestroy.
     */
    public abstract P bindPresenter();

    /** 是否将你的状态栏设成透明,该方法必须在super.onCreate(savedInstanceState)前执行，否则无效 */
    public void setSetTranslucent(boolean isSetTranslucent, int statusBarAlpha, View viewNeedOffset) {
        this.isSetTranslucent = isSetTranslucent;
        this.statusBarAlpha = statusBarAlpha;
        this.viewNeedOffset = viewNeedOffset;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh Configuration reset to defaults replaces the current one on every call, so
        // settings such as the system font scale are forced back to their defaults (fontScale 1)
        // for all resources this activity reads.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public void hideIputKeyboard(final Context context) {
        // The context must be an Activity or the cast throws; the work is posted to the UI thread
        // because it touches the window.
        final Activity activity = (Activity) context;
        // 被Activity或是Fragment的布局的控件影响
        activity.runOnUiThread(
                () -> {
                    InputMethodManager inputMethodManager =
                            ((InputMethodManager)
                                    context.getSystemService(Context.INPUT_METHOD_SERVICE));
                    // Acts only when a view has focus; with no focus, neither the keyboard call
                    // nor the soft-input mode change happens.
                    if (activity.getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                                activity.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        // 阻止初始化时就调出软键盘
                        activity.getWindow()
                                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                });
    }

    // 权限请求时使用的标签
    public int mTag = 0;
    /**
     * Set by requestPermissionBySelf and read later, together with mTag, by the grant, deny and
     * dialog-reject paths; a new request overwrites both, so only the latest caller is notified.
     */
    public PermissionCallback permissionCallback;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityUtils.convertActivityToTranslucent(this);
        super.onCreate(savedInstanceState);
        // isSetTranslucent, statusBarAlpha and viewNeedOffset are read here, so setSetTranslucent
        // must already have been called; otherwise the status bar is colored white.
        if (isSetTranslucent) {
            if (viewNeedOffset != null) {
                StatusBarUtil.setTranslucentForImageView(this, statusBarAlpha, viewNeedOffset);
            } else {
                StatusBarUtil.setTranslucent(this, statusBarAlpha);
            }
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        }
        DensityUtil.setDefault(this);
        mRxManager = new RxSubscriptionManager();
        // Inflated without a parent; the root then gets the colorF4 background unless the activity
        // is one of the three excluded screens.
        mContextView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        if (this.getClass() != SplashActivity.class && this.getClass() != GrabOrderResultActivity.class && this.getClass() != GrabOrderActivity.class)
            mContextView.setBackgroundColor(getResources().getColor(R.color.colorF4));
        setContentView(mContextView);
        // Binding must follow setContentView so that the annotated views already exist in the
        // hierarchy.
        ButterKnife.bind(this);
        // The presenter is created before initmap and initView so that both can use it.
        presenter = bindPresenter();
        initmap(savedInstanceState);
        initView();
        // 推送统计应用启动
        if (this.getClass() != SplashActivity.class && this.getClass() != WebViewActivity.class && this.getClass() != X5WebViewActivity.class) {
            PushAgent.getInstance(this).onAppStart();
        }
        // Registered with the application here and removed again in onDestroy.
        AppApplication.getInstance().addActivity(this);
    }
    /**
     * Hook for subclasses that receives the same saved state as onCreate; it runs after the
     * presenter is bound and before initView, and is empty by default.
     */
    public void initmap(Bundle savedInstanceState){}
    @Override
    protected void onResume(){
        // The keyboard is hidden each time the screen returns to the foreground, before the
        // framework's own resume work.
        hideIputKeyboard(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        // Only an active subscription is unsubscribed; the field is then cleared, so a repeated
        // call does nothing.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        if (mRxManager != null) mRxManager.clear();
        ButterKnife.unbind(this);
        // The presenter is detached before the activity leaves the application list and before
        // super.onDestroy.
        if (presenter != null) presenter.detachView();
        AppApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    // 释放ImageView持有的图片资源
    public void recycleImageView(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            // Clearing the callback stops the drawable from keeping a reference back to the view;
            // the image and background are removed after that.
            drawable.setCallback(null);
        }
        view.setImageDrawable(null);
        view.setBackgroundResource(0);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        // A null bundle adds no extras; the intent explicitly targets clazz.
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // 请求权限的回调接口
    public interface PermissionCallback {
        // 权限申请未通过
        void onPermissionCallbackFail(int mTag);

        // 权限申请通过
        void onPermissionCallbackSuccess(int mTag);
    }

    /**
     * Called by EasyPermissions with the granted permissions; the stored callback gets success
     * with the tag from the last requestPermissionBySelf call. With a mixed result both this
     * method and onPermissionsDenied fire, so the callback can be told both.
     */
    @Override
    public void onPermissionsGranted(
            int requestCode, @android.support.annotation.NonNull List<String> list) {
        // 权限已被允许
        KLog.d("测试啊 onPermissionsGranted " + list.get(0));
        if (permissionCallback != null) {
            permissionCallback.onPermissionCallbackSuccess(mTag);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @android.support.annotation.NonNull List<String> list) {
        // 权限被拒绝
        KLog.d("测试啊 onPermissionsDenied " + list.get(0));
        if (permissionCallback != null) {
            permissionCallback.onPermissionCallbackFail(mTag);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code go only to super, so permission requests made
        // elsewhere never reach the stored callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE)
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 增加权限申请dialog提醒用户
     *
     * @param permissions 权限列表
     * @param title       提醒文字，各个使用场景文字不同
     * @param callback    回调
     * @param tag         标签
     */
    public void requestPermissionBySelf(String[] permissions, String title, PermissionCallback callback, int tag, Boolean ignoreInterval) {
        // The callback and tag are stored before any branch because the later dialog and system
        // results read them from the fields. callback must be non-null, since the already-granted
        // path calls it directly, and permissions must be non-empty, since its first entry is
        // logged.
        this.permissionCallback = callback;
        mTag = tag;
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // 权限已被允许
            KLog.d("测试啊 检测权限已被允许 " + permissions[0]);
            callback.onPermissionCallbackSuccess(mTag);
        } else {
            // 未获得权限
            KLog.d("测试啊 请求权限 " + permissions[0]);
            // The interval check applies only when location is among the permissions. A stored
            // timestamp is read, and when DateUtils.timeCalculate gives less than 1 the method
            // returns with no dialog and no callback call. Otherwise the current time is stored,
            // so the next checked request measures from this dialog. ignoreInterval is unboxed
            // here and must not be null.
            if (Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // 定位权限：未要求忽略间隔时，按上次弹窗时间判断是否拦截本次弹窗
                if (!ignoreInterval) {
                    String nowTimeStr = MMKVTools.getInstance().getAPPInfoMMKV().decodeString("isFirstRequestLocationPermissionTime");
                    if (!TextUtils.isEmpty(nowTimeStr)) {
                        long lastTimeCalculate = DateUtils.timeCalculate(MMKVTools.getInstance().getAPPInfoMMKV().decodeString("isFirstRequestLocationPermissionTime"));
                        if (lastTimeCalculate < 1) {
                            //如果距离上一次弹窗的时间间隔小于一天，则不弹窗
                            KLog.d("测试啊 上次弹窗的时间间隔不足一天，那就不弹");
                            return;
                        } else {
                            KLog.d("测试啊 上次弹窗的时间间隔>=一天或未申请过，弹窗");
                            MMKVTools.getInstance().getAPPInfoMMKV().encode("isFirstRequestLocationPermissionTime", DateUtils.getNowTimeStr());
                        }
                    } else {
                        KLog.d("测试啊 上次弹窗的时间间隔>=一天或未申请过，弹窗");
                        MMKVTools.getInstance().getAPPInfoMMKV().encode("isFirstRequestLocationPermissionTime", DateUtils.getNowTimeStr());
                    }
                }
            }
            // Reached whenever the interval check does not return early, including every time
            // ignoreInterval is true.
            showRequestPermissionDialog(permissions, title);
        }
    }

    // 权限申请理由提醒dialog
    private void showRequestPermissionDialog(final String[] permissions, String title) {
        // Two-button reason dialog: the right button starts the system request, and the left one
        // reports failure with mTag to the stored callback.
        new ThemeCenterDialog()
                .setType(ThemeCenterDialog.ThemeDialogType.DOUBLE)
                .setTitle("权限申请")
                .setMessage(title)
                .setDoubleLeftText("拒绝")
                .setDoubleRightText("允许")
                .setOnDialogListener(
                        new ThemeCenterDialog.ThemeDialogListener() {
                            @Override
                            public void onSingleSubmit(Dialog dialog) {
                            }

                            @SuppressLint("RestrictedApi")
                            @Override
                            public void onDoubleRight(Dialog dialog) {
                                dialog.dismiss();
                                // Requests directly through the helper with
                                // REQUEST_PERMISSION_CODE, so the result comes back through
                                // onRequestPermissionsResult and EasyPermissions to
                                // onPermissionsGranted or onPermissionsDenied.
                                new PermissionRequest.Builder(BaseActivity.this, REQUEST_PERMISSION_CODE, permissions)
                                        .build()
                                        .getHelper()
                                        .directRequestPermissions(REQUEST_PERMISSION_CODE, permissions);
                            }

                            @Override
                            public void onDoubleLeft(Dialog dialog) {
                                dialog.dismiss();
                                KLog.d("测试啊 onDoubleLeft " + permissions[0]);

                                if (permissionCallback != null) {
                                    permissionCallback.onPermissionCallbackFail(mTag);
                                }
                            }
                        })
                .show(getSupportFragmentManager(), "showRequestPermissionDialog");
    }

    @NonNull
    public CustomMapStyleOptions getCustomMapStyle() {
        // Builds enabled style options that point at the style data and extra files whose paths
        // AppApplication supplies; a new object is returned on every call.
        KLog.d("设置自定义地图样式");
        // 创建实例
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        // 设置自定义样式是否生效
        customMapStyleOptions.setEnable(true);
        // 设置样式ID
        customMapStyleOptions.setStyleId("YOUR_AMAP_STYLE_ID");
        // 设置自定义样式本地文件的完整路径
        customMapStyleOptions.setStyleDataPath(AppApplication.getInstance().getMapStylePath());
        // 设置自定义样式扩展本地文件的完整路径
        customMapStyleOptions.setStyleExtraPath(AppApplication.getInstance().getMapStyleExtraPath());
        // 返回styleOptions对象
        return customMapStyleOptions;
    }
}
