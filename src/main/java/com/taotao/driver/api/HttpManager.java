/*
 * Lazily built singleton that owns the Retrofit service proxies. The constructor configures one
 * OkHttp builder with timeouts and a logging interceptor that adds device headers. It then builds
 * two Retrofit instances on BASE_URL and BASE_IMG_URL and creates HttpService and HttpImageService from
 * them. doHttpDeal and doUploadImg take a caller-supplied function object, run its request on the
 * IO scheduler, map the response on the main thread, and deliver the result to that object's
 * subscriber.
 */
package com.taotao.driver.api;

import com.taotao.common.baseapp.BaseApplication;

import com.taotao.driver.api.entity.BaseEntity;
import com.taotao.driver.api.entity.BaseImageEntity;
import com.taotao.driver.utils.DeviceInformation;
import app.http.log.LogLevel;
import lib.core.app.http.log.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 访问过程管理器
 */

public class HttpManager {
    //超时时间
    public static final int DEFAULT_TIMEOUT = 15;//15秒
    /**
     * Must be assigned before the first getInstance call, because Retrofit rejects a null base URL
     * and the singleton is never rebuilt. BASE_IMG_URL has the same requirement.
     */
    public static String BASE_URL;
    public static String  BASE_IMG_URL;
    public HttpService httpService;
    public HttpImageService httpImageService;


    public HttpManager() {
        // Connecting may take up to 15 seconds, reading and writing up to 10 each. The header
        // values are read from DeviceInformation once, here, so they reflect the device state at the
        // moment the singleton was first built.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new LoggingInterceptor.Builder()
                        .loggable(false)
                        .setLevel(LogLevel.BASIC)
                        .log(4)
                        .request("Request").response("Response")
                        .addHeader("OSVER", DeviceInformation.get(BaseApplication.getAppContext()).getBuildVersion())
                        .addHeader("OSTYPE", "Android")
                        .addHeader("PHONETYPE", DeviceInformation.get(BaseApplication.getAppContext()).getPhoneBrandModel())
                        .addHeader("APPVER", DeviceInformation.get(BaseApplication.getAppContext()).getVersionName())
                        .addHeader("NETSTATE", DeviceInformation.get(BaseApplication.getAppContext()).getNetworkState())
                        .addHeader("Connection", "close")
                        .build());

        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())//数据结果转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava
                .baseUrl(BASE_URL)
                .build();

        Retrofit imageRetrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())//数据结果转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava
                .baseUrl(BASE_IMG_URL)
                .build();


        httpImageService = imageRetrofit.create(HttpImageService.class);
        httpService = retrofit.create(HttpService.class);

    }

    public static volatile HttpManager INSTANCE;

    //获取单例
    public static HttpManager getInstance() {
        // Double-checked locking: the volatile field makes sure another thread never sees a partly
        // constructed manager.
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    public void doHttpDeal(BaseEntity baseFun) {
        // observeOn comes before map, so baseFun's mapping runs on the main thread, not on the IO
        // thread that performed the call.
        baseFun.getObservable(httpService)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseFun)
                .subscribe(baseFun.getSubscirber());
    }

    public void doUploadImg(BaseImageEntity baseFun) {
        baseFun.getObservable(httpImageService)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseFun)
                .subscribe(baseFun.getSubscirber());
    }
}
