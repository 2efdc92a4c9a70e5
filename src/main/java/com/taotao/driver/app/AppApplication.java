/*
 * Application entry point for the driver app: onCreate wires up storage, map style files, instant
 * messaging, push, the location upload service, crash reporting, screen density and
 * text-to-speech, in that order. Push callbacks read msgType and orderId from the message's
 * body.custom object and route the driver by asking which screens are open in allActivities. That
 * set is the shared state behind every isHave… check and every finishAll… method, and it is filled
 * only through addActivity and emptied through removeActivity. The lifecycle callbacks keep a
 * separate started-activity count that decides the foreground flag.
 */
package com.taotao.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.amap.api.navi.view.RouteOverLay;
import com.getkeepsafe.relinker.ReLinker;
import com.taotao.common.baseapp.BaseApplication;
import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.entity.RunningBillEntity;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.ui.login.LoginActivity;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.ui.main.activity.MsgCentelActivity;
import com.taotao.driver.ui.main.activity.ORCodeActivity;
import com.taotao.driver.ui.order.activity.CheckBillActivity;
import com.taotao.driver.ui.order.activity.GrabOrderActivity;
import com.taotao.driver.ui.order.activity.NewPickCustomerActivity;
import com.taotao.driver.utils.DensityUtil;
import com.taotao.driver.utils.KLog;
import com.taotao.driver.utils.LocationService;
import com.taotao.driver.utils.ServiceUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVContentChangeNotification;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;

/**
 * Registers itself as its own lifecycle listener, MMKV log handler and MMKV change listener, so
 * the overrides at the bottom are called by the platform and the library, not by this class.
 */
public class AppApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks, MMKVHandler, MMKVContentChangeNotification {
    /**
     * Created lazily by the first addActivity call, so it stays null until then; every reader
     * checks for null first, and a null set is treated as "no screens open".
     */
    public Set<Activity> allActivities;
    /**
     * Set as the first step of onCreate; getInstance returns null before that point.
     */
    private static AppApplication app;
    private static final String bugly_AppID = "YOUR_BUGLY_APPID";//Bugly的AppID，在bugly创建产品后可以看到
    public static final String TAG = AppApplication.class.getSimpleName();
    /**
     * Left null when the location service was already running or GPS was off at startup, so
     * exitApp then has nothing to stop.
     */
    private Intent intet1 = null;//定位服务intent，用于停止服务
    private boolean isProduct = false;
    /**
     * Set to true by an order_cancel push, together with orderId, so a screen can read both back
     * after finishAllOnmain brings up the main screen.
     */
    private boolean isCancle=false;
    private String orderId="";

    /**
     * Both style paths are written by background threads started in onCreate, so they read null
     * until the copy finishes, and stay null if the copy fails.
     */
    private String mapStylePath;//地图样式
    private String mapStyleExtraPath;//地图样式

    /**维持当前activity数目**/
    private int activityCount;
    /**应用是否在前台**/
    private static boolean mIsAppForeground = true;

    public static AppApplication getInstance() {
        return app;
    }

    /**
     * Assigned when the TextToSpeech constructor returns, but initialization finishes later in
     * onInit, so a caller may get an engine whose language is not yet set.
     */
    private TextToSpeech tts;

    public String getMapStylePath(){
        return mapStylePath;
    }

    public String getMapStyleExtraPath(){
        return  mapStyleExtraPath;
    }

    public Boolean getisCancle(){
        return isCancle;
    }
    public String getorderId(){
        return orderId;
    }

    public TextToSpeech getTextToSpeech(){
        return tts;
    }

    public void setisCancle(Boolean bl){
        isCancle=bl;
    }

    public void setorderId(String s){
        orderId=s;
    }

    /**
     * Order matters here: app must be set before anything that reads getInstance or app, and
     * initMMKV runs before the style threads and push setup that may touch stored values.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Replaces the process-wide default HTTPS socket factory before any network client is
        // created.
        handleSSLHandshake();
        // Only activityCount and the foreground flag are fed by these callbacks; allActivities is
        // not touched by them.
        AppApplication.this.registerActivityLifecycleCallbacks(this);
        BuildConfigUtils.initInterFaceAddress();  //初始化接口地址

        initMMKV();
        //设置自定义地图样式文件
        setCustomMapStyle();
        //设置自定义地图扩展样式，如网格背景等
        setCustomMapStyleExtra();


        //初始化极光IM
        JMessageClient.init(this);
        JMessageClient.setDebugMode(true);
        JMessageClient.setNotificationFlag(Integer.MIN_VALUE);

        //初始化友盟推送

        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APPKEY");
        // register reports the result asynchronously; on success the device token is only logged
        // and not stored anywhere in this class.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务 每次调用register都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                KLog.d(TAG,"===注册成功：deviceToken：-------->  " + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                KLog.e(TAG,"===注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
        //推送点击消息跳转
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            // Runs when the user taps a notification whose action is custom; only msgType
            // "message_list" leads anywhere, and every other type is just logged.
            @Override
            public void dealWithCustomAction(final Context context, final UMessage uMessage) {
                // The Handler binds to the calling thread's looper and posts the work to it, so
                // the screen check and startActivity run on that looper after this callback
                // returns.
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        KLog.d(TAG,"===uMessage：---点击推送--->  " + uMessage.getRaw().toString());
                        try {
                            KLog.d(TAG,"===uMessage：-------->  " + uMessage.getRaw().getJSONObject("body").toString());
                            KLog.d(TAG,"===uMessage：-------->  " + uMessage.getRaw().getJSONObject("body").getJSONObject("custom"));
                            KLog.d(TAG,"===uMessage：-------->  " + uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("msgType"));
                            KLog.d(TAG,"===uMessage：-------->  " + uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("orderId"));
                            // A missing body, custom or msgType key makes the JSON getter throw a
                            // JSONException; that is caught below and the tap is then ignored.
                            if (uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("msgType").equals("message_list")){
                                KLog.d(TAG,"===uMessage： 消息列表");
                                // The message center opens only when neither it nor the
                                // order-in-progress screen is open, so tapping a notification
                                // never covers a running order. NEW_TASK is needed because the
                                // start comes from the Application context.
                                if (!isHaveMsgActivity() && !isHaveOrderRuningActivity()){
                                    //不存在消息列表页面，显示
                                    Intent intent = new Intent(app, MsgCentelActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }else {
                                KLog.d(TAG,"===uMessage： 其他（不作处理）");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        };



        // Handles every arriving push message after the library's default handling. It dispatches
        // on msgType: order or order_grab opens the grab screen, order_cancel sends the driver
        // back to the main screen, and order_grab_success or order_force_success fetches the
        // running order. message_list and unknown types are only logged.
        UmengMessageHandler umengMessageHandler=new UmengMessageHandler(){

            @Override
            public void handleMessage(Context context, final UMessage uMessage) {
                super.handleMessage(context, uMessage);
                KLog.d(TAG,"===uMessage：---收到推送--->  " + uMessage.getRaw().toString());
                try {
                    KLog.d(TAG,"===uMessage：-------->  " + uMessage.getRaw().getJSONObject("body").toString());
                    KLog.d(TAG,"===uMessage：-------->  " + uMessage.getRaw().getJSONObject("body").getJSONObject("custom"));
                    KLog.d(TAG,"===uMessage：-------->  " + uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("msgType"));
                    KLog.d(TAG,"===uMessage：-------->  " + uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("orderId"));
                    // Example: custom {"msgType":"order_grab","orderId":42} takes this branch, and
                    // the grab screen gets the extra "42" through String.valueOf.
                    if ((uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("msgType").equals("order") || uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("msgType").equals("order_grab"))
                            && uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("orderId") != null){
                        KLog.d(TAG,"===uMessage： 拍抢单");
                        // 如果looper为空， 获取当前消息队列
                        boolean preparedLooper = false;
                        // preparedLooper records whether this call created the looper, so only a
                        // looper this method prepared is quit and looped at the end.
                        if (Looper.myLooper() == null){
                            // 创建MessageQueue消息队列
                            Looper.prepare();
                            preparedLooper = true;
                        }
                        //是否有二维码页面
                        if (!isHaveORCodeActivity()){
                            // While the QR code screen is open, new grab-order pushes are dropped,
                            // not queued.
                            KLog.d("===uMessage：不存在二维码界面，显示抢拍单");
                            //不存在二维码页面，显示
                            Intent intent = new Intent(app, GrabOrderActivity.class);
                            //获取订单的id
                            intent.putExtra("orderId", String.valueOf(uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("orderId")));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }else{
                            KLog.d("===uMessage：存在二维码界面，不显示抢拍单");
                        }
                        // 执行Looper.loop()循环处理消息
                        if (preparedLooper){
                            Looper.myLooper().quitSafely();
                            Looper.loop();
                        }
                    }else if (uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("msgType").equals("order_cancel")
                            && uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("orderId") != null){
                        KLog.d(TAG,"===uMessage： 取消单");
                        // Both values are kept on the application singleton and are not cleared
                        // here; a reader must reset them with setisCancle and setorderId.
                        isCancle=true;//是取消
                        orderId=uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("orderId").toString();//把订单id存起来，页面再取出来
                        // Finishes every tracked screen except the main one, and starts the main
                        // screen first if it is not open.
                        finishAllOnmain();
                    }else if (uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("msgType").equals("order_grab_success")){
                        // Both grab-success and forced-dispatch pushes skip the server request
                        // while the order-in-progress screen is already open.
                        KLog.d(TAG,"===uMessage： 接单成功");
                        //判断是否存在订单进行中界面
                        if (!isHaveOrderRuningActivity()){
                            //获取进行中订单
                            getRunningBill();
                        }
                    }else if (uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("msgType").equals("message_list")){
                        KLog.d(TAG,"===uMessage： 消息列表");
                    }else if (uMessage.getRaw().getJSONObject("body").getJSONObject("custom").get("msgType").equals("order_force_success")){
                        KLog.d(TAG,"===uMessage： 强制派单");
                        //判断是否存在订单进行中界面
                        if (!isHaveOrderRuningActivity()){
                            //获取进行中订单
                            getRunningBill();
                        }
                    }else {
                        KLog.d(TAG,"===uMessage： 其他（不作处理）");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // A value of 0 turns off sound, lights and vibration for the library's own notifications;
        // the handlers are set after that.
        mPushAgent.setNotificationPlaySound(0);//关闭提示音
        mPushAgent.setNotificationPlayLights(0);   //关闭闪灯
        mPushAgent.setNotificationPlayVibrate(0);  //关闭震动
        mPushAgent.setMessageHandler(umengMessageHandler);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        /**
         *判断定位上传服务是否开启，如果没有开启 开启定位
         */
        if (!ServiceUtil.isServiceRunning(this,"com.taotao.driver.utils.LocationService")){
            // The service is matched by its fully qualified class name as a string, so renaming
            // LocationService means updating this literal as well.
            if (ServiceUtil.isOPen(this)){
                // Kept in a field so exitApp can stop the same service later.
                intet1 = new Intent(this, LocationService.class);
                //android 8.0以前开启Service的方式和现在开启不一样
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android 8.0 a background start must go through startForegroundService,
                    // and the service then has to call startForeground soon after it starts.
                    this.startForegroundService(intet1);
                } else {
                    startService(intet1);
                }
            }else{
                //没有开启GPS
                ServiceUtil.openGPS(this);
            }
        }

        // Crash reporting starts off the main thread. The five-second sleep comes after
        // initialization, so it only holds this worker thread and does not delay startup.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String packageName = app.getPackageName();
                    String processName = getProcessName(android.os.Process.myPid());
                    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
                    // Reports are uploaded only from the main process, or when the process name
                    // could not be read. A process such as "com.x:push" gets false.
                    strategy.setUploadProcess(processName == null || processName.equals(packageName));
                    CrashReport.initCrashReport(getApplicationContext(),bugly_AppID, isProduct, strategy);
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        //初始化屏幕密度的工具类
        DensityUtil.setDensity(this);

        //TTS初始化
        //实例化语音播放对象
        tts=new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            // The language is set to Chinese only when the engine reports SUCCESS; on failure the
            // engine keeps its default and only the status is logged.
            @Override
            public void onInit(int status) {
                KLog.d(TAG,"status:"+status);
                // status is TextToSpeech.SUCCESS (0) or ERROR (-1).
                if(status==TextToSpeech.SUCCESS){
                    // 设置使用中文播放
                    tts.setLanguage(Locale.CHINA);
                }
            }
        });
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, which holds the process name padded with NUL
     * characters; trim strips those because it removes every char at or below a space.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // An empty line is returned as is, without trimming.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when opening or reading the file threw; callers treat null as an unknown
        // process name.
        return null;
    }

    /**
     * 获取进行中的订单，状态为3-7时处理
     */
    private void getRunningBill(){
        // Asks the server for the driver's running orders, then routes only when the first order's
        // state is one of "3" to "7". Server errors are dropped silently.
        KLog.d(TAG,"===uMessage： 获取进行中订单");
        BaseParamMap map = new BaseParamMap();
        BaseRequestMapParams params = new BaseRequestMapParams(new ProgressSubscriber<RunningBillListEntity>(new HttpOnNextListener<RunningBillListEntity>() {

            @Override
            public void onError(String s) {

            }

            @Override
            public void onNext(RunningBillListEntity response) {
                // Only the first order's state is tested; later orders in the list affect only the
                // size check below.
                if (response != null && response.getOrders() != null && response.getOrders().size() > 0) {
                    if (response.getOrders().get(0).getOrder().getState().equals("3") || response.getOrders().get(0).getOrder().getState().equals("4") || response.getOrders().get(0).getOrder().getState().equals("5") || response.getOrders().get(0).getOrder().getState().equals("6") || response.getOrders().get(0).getOrder().getState().equals("7") ) {
                        // Example: one order in state "7" opens the bill check screen for that
                        // order. Two orders with the first in state "7", or a single order in
                        // state "5", go to the order-in-progress screen instead.
                        if (response.getOrders().size() == 1 && response.getOrders().get(0).getOrder().getState().equals("7")){
                            Intent intent = new Intent(app, CheckBillActivity.class);
                            //获取订单的id
                            intent.putExtra("orderId", response.getOrders().get(0).getOrder().getId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }else{
                            finishAllOrderRuning();
                        }
                    }
                }
            }

        }, app, false), map.toMap(), 29);
        // The request runs asynchronously; onNext fires later, on whatever thread HttpManager
        // delivers results on.
        HttpManager.getInstance().doHttpDeal(params);
    }


    private void closeAndroidPDialog(){
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 启动登录页面（已存在则不重新启动），并结束除登录页面外的所有界面
     */
    public void finishAllStart(){
        // Screens are matched by simple class name, so any class named LoginActivity counts as the
        // login screen.
        boolean  haveLogin = false;
        // The login screen is started before the others are finished, so the task is never left
        // without a screen between the two steps.
        if (allActivities != null){
            for (Activity a : allActivities){
                if (TextUtils.equals(a.getClass().getSimpleName(), LoginActivity.class.getSimpleName())){
                    haveLogin = true;
                }
            }
            //没登录界面，需要启动登录页面，如果有跳过，不重新启动
            if (!haveLogin){
                Intent intent = new Intent(app, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            //再结束除了登录页面的所有界面
            for (Activity a : allActivities){
                // The login screen itself stays open, whether it was open before or was started
                // just above.
                if (!TextUtils.equals(a.getClass().getSimpleName(), LoginActivity.class.getSimpleName())){
                    a.finish();
                }
            }
        }else{
            //没有打开的界面，直接启动登录页面
            Intent intent = new Intent(app, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    //订单取消消息
    public void finishAllOnmain(){
        // Same pattern as finishAllStart with MainActivity as the kept screen; the flag is named
        // haveLogin but records whether the main screen is open.
        boolean  haveLogin = false;
        if (allActivities != null){
            for (Activity a : allActivities){
                if (TextUtils.equals(a.getClass().getSimpleName(), MainActivity.class.getSimpleName())){
                    haveLogin = true;
                }
            }
            //没有主界面，需要启动主界面，如果有跳过，不重新启动
            if (!haveLogin){
                Intent intent = new Intent(app, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            //再结束除了主界面的所有界面
            for (Activity a : allActivities){
                if (!TextUtils.equals(a.getClass().getSimpleName(), MainActivity.class.getSimpleName())){
                    a.finish();
                }
            }
        }else{
            //没有打开的界面，直接启动主界面
            Intent intent = new Intent(app, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * 跳转订单进行中界面（已存在则不重新启动），并结束其他所有界面
     */
    public void finishAllOrderRuning(){
        // The in-progress screen is started only if no tracked screen with its simple name exists;
        // everything else in the set is then finished.
        if (allActivities != null){
            //判断是否存在页面
            if (!isHaveOrderRuningActivity()){
                KLog.d(TAG,"===uMessage： 不存在订单进行中界面");
                //不存在订单进行中页面，显示
                Intent intent = new Intent(app, NewPickCustomerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else {
                KLog.d(TAG,"===uMessage： 存在订单进行中界面");
            }
            //再结束除了订单进行页面的所有界面
            for (Activity a : allActivities){
                // finish only requests closing; each activity leaves the set later, and only if it
                // calls removeActivity.
                if (!TextUtils.equals(a.getClass().getSimpleName(), NewPickCustomerActivity.class.getSimpleName())){
                    a.finish();
                }
            }
        }else{
            KLog.d(TAG,"===uMessage： 跳转订单进行中界面");
            //没有打开的界面，直接启动订单进行中界面
            Intent intent = new Intent(app, NewPickCustomerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * 判断是否存在二维码界面
     * @return
     */
    public Boolean isHaveORCodeActivity(){
        // Scans the whole set without stopping early and returns false when the set was never
        // created.
        boolean result = false;
        if (allActivities != null){
            for (Activity a : allActivities){
                if (TextUtils.equals(a.getClass().getSimpleName(), ORCodeActivity.class.getSimpleName())){
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 是否存在订单进行中界面
     * @return
     */
    public Boolean isHaveOrderRuningActivity(){
        // Returns false when allActivities is null, for example before any screen has registered
        // itself.
        boolean result = false;
        if (allActivities != null){
            for (Activity a : allActivities){
                if (TextUtils.equals(a.getClass().getSimpleName(), NewPickCustomerActivity.class.getSimpleName())){
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 是否存在消息列表界面
     * @return
     */
    public Boolean isHaveMsgActivity(){
        // Same simple-name scan as the two checks above, for the message center screen.
        boolean result = false;
        if (allActivities != null){
            for (Activity a : allActivities){
                if (TextUtils.equals(a.getClass().getSimpleName(), MsgCentelActivity.class.getSimpleName())){
                    result = true;
                }
            }
        }
        return result;
    }

    //清空导航路线的默认覆盖物
    public void closeMarket(){
        // Builds a new RouteOverLay through its no-argument constructor and calls the non-public
        // clearDefaultPolyline on that new instance; any reflection failure is only printed.
        try {
            Class overclass = Class.forName("com.amap.api.navi.view.RouteOverLay");
            RouteOverLay routeOverLay = (RouteOverLay)overclass.newInstance();
            Method method = overclass.getDeclaredMethod("clearDefaultPolyline");
            method.setAccessible(true);
            method.invoke(routeOverLay);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate loads classes that may sit in secondary
        // dex files.
        MultiDex.install(this);
    }
    /**
     * The set is a HashSet, so adding the same activity twice keeps one entry.
     */
    public void addActivity(Activity activity){
        if(allActivities == null)
            allActivities = new HashSet<>();
        allActivities.add(activity);
    }
    public void removeActivity(Activity activity){
        if(allActivities != null)
            allActivities.remove(activity);

    }

    /**
     * Only requests each tracked activity to finish; the set itself is not cleared here.
     */
    public void finishAll(){
        if(allActivities != null)
            for (Activity activity : allActivities){
                activity.finish();
            }
    }
    /**
     * Holds the set's monitor while finishing screens and stopping the location service; this
     * guards only against other code that also synchronizes on the set.
     */
    public void exitApp(){
        if(allActivities != null) {
            synchronized (allActivities) {
                for (Activity activity : allActivities) {
                    activity.finish();
                }
                // Stops the service only if onCreate started it, since intet1 is null otherwise.
                if (intet1 != null){
                    stopService(intet1);
                }
            }
        }
    }



    /**
     * 设置HttpsURLConnection默认的SSL工厂（使用系统证书校验）
     */
    public static void handleSSLHandshake() {
        // Passing null key and trust managers makes the TLS context use the platform defaults, so
        // certificates are checked against the system store; if anything throws, the previous
        // default factory stays in place.
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }


    /**
     * 加载自定义地图样式data文件
     */
    private void setCustomMapStyle() {
        // Copies the map_style.data asset into the app's files directory on a background thread,
        // so the map can load it from a file path.
        new Thread(){
            public void run(){
                super.run();
                KLog.d("开始加载地图样式--具体样式配置");
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    inputStream = app.getAssets().open("map_style.data");
                    // The whole asset is read in one call with a buffer sized by available(), so
                    // the copy assumes the stream gives the full file length and fills it in a
                    // single read.
                    int length = inputStream.available();
                    byte[] buffer = new byte[length];    // byte数组用于存放asset中的数据
                    inputStream.read(buffer);
                    // 获取文件目录， 将文件保存到文件目录下
                    String fileDir = app.getFilesDir().getAbsolutePath();
                    File file = new File(fileDir + "/map_style.data");
                    // Any old copy is deleted and recreated, so each launch overwrites the file
                    // with the current asset.
                    if(file.exists()){
                        file.delete();
                    }
                    file.createNewFile();
                    outputStream = new FileOutputStream(file);
                    outputStream.write(buffer);
                    // The path is published only after the write succeeds; an IOException leaves
                    // mapStylePath null.
                    mapStylePath = file.getPath();
                } catch (IOException e) {
                    e.printStackTrace();
                    KLog.d("-----------------"+e.getMessage());
                } finally {
                    try {
                        if (null != inputStream){
                            inputStream.close();
                        }
                        if (null != outputStream){
                            outputStream.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        KLog.d("-----------------"+e.getMessage());
                    }
                }

            }
        }.start();
    }

    /**
     * 加载自定义地图扩展样式data文件
     */
    private void setCustomMapStyleExtra() {
        // Same copy as setCustomMapStyle, for map_style_extra.data, publishing mapStyleExtraPath
        // on success.
        new Thread() {
            public void run() {
                super.run();
                KLog.d("开始加载地图样式--扩展内容，如网格背景色等");
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    inputStream = app.getAssets().open("map_style_extra.data");
                    int length = inputStream.available();
                    byte[] buffer = new byte[length];    // byte数组用于存放asset中的数据
                    inputStream.read(buffer);
                    // 获取文件目录， 将文件保存到文件目录下
                    String fileDir = app.getFilesDir().getAbsolutePath();
                    File file = new File(fileDir + "/map_style_extra.data");
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    outputStream = new FileOutputStream(file);
                    outputStream.write(buffer);
                    mapStyleExtraPath = file.getPath();
                } catch (IOException e) {
                    e.printStackTrace();
                    KLog.d("-----------------" + e.getMessage());
                } finally {
                    try {
                        if (null != inputStream) {
                            inputStream.close();
                        }
                        if (null != outputStream) {
                            outputStream.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        KLog.d("-----------------" + e.getMessage());
                    }
                }
            }
        }.start();
    }

    /**
     * Returning true sends MMKV's log output to mmkvLog below.
     */
    @Override
    public boolean wantLogRedirecting() {
        return true;
    }
    private void initMMKV(){
        // MMKV keeps its files under files/mmkv, and its native library is loaded through
        // ReLinker. The returned root directory is only logged.
        String root = MMKV.initialize(getFilesDir().getAbsolutePath() + "/mmkv", new MMKV.LibLoader() {
            @Override
            public void loadLibrary(String s) {
                ReLinker.loadLibrary(app, s);
            }
        }, MMKVLogLevel.LevelInfo);
        KLog.d("MMKV", "mmkv root: " + root);
        //设置log级别
        MMKV.setLogLevel(MMKVLogLevel.LevelNone);

        // The handler and change notifier registered here are this Application, which implements
        // both interfaces.
        MMKV.registerHandler(this);
        MMKV.registerContentChangeNotify(this);



    }

    /**
     * On a checksum failure, MMKV is told to attempt recovery of the file rather than discard its
     * data; the same choice is made for a file length error below.
     */
    @Override
    public MMKVRecoverStrategic onMMKVCRCCheckFail(String s) {
        return MMKVRecoverStrategic.OnErrorRecover;
    }

    @Override
    public MMKVRecoverStrategic onMMKVFileLengthError(String s) {
        return MMKVRecoverStrategic.OnErrorRecover;
    }
    /**
     * onTerminate is only called in emulated processes, so MMKV.onExit here does not run on a real
     * device shutdown.
     */
    @Override
    public void onTerminate() {
        MMKV.onExit();
        super.onTerminate();
    }

    @Override
    public void mmkvLog(MMKVLogLevel mmkvLogLevel, String file, int line, String function, String message) {
        String log = "<" + file + ":" + line + "::" + function + "> " + message;
        // LevelNone falls through to the info case, and any level not listed produces no output.
        switch (mmkvLogLevel) {
            case LevelInfo:
            case LevelNone:
                KLog.i("redirect logging MMKV", log);
                break;
            case LevelDebug:
                KLog.d("redirect logging MMKV", log);
                break;
            case LevelWarning:
                KLog.w("redirect logging MMKV", log);
                break;
            case LevelError:
                KLog.e("redirect logging MMKV", log);
                break;
        }
    }

    /**
     * Called when another process changes a shared MMKV instance; the change is only logged.
     */
    @Override
    public void onContentChangedByOuterProcess(String s) {
        KLog.i("content changed", s);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Incremented on start and decremented on stop, so the count equals the number of started, not
     * yet stopped, activities.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
    }

    /**
     * Resume re-checks the foreground flag but does not change the count.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        isForeground();
        }

    /**
     * When the last started activity stops, the count reaches 0 and the app is marked as in the
     * background.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        isForeground();

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Sets the static flag from activityCount: any value above 0 means foreground, and 0 or less
     * means background.
     */
    private void isForeground() {
        if (activityCount > 0) {
            mIsAppForeground = true;
        } else {
            mIsAppForeground = false;
        }
    }

}
