/*
 * A process-wide singleton that turns the navigation engine's guidance texts into queued Chinese
 * speech through the platform TextToSpeech engine. getInstance creates it around the application
 * context. init starts the engine asynchronously, and speak queues text only after the engine has
 * reported success; texts that arrive earlier are dropped, not buffered. destroy shuts the engine
 * down and clears the singleton, so the next getInstance builds a fresh controller that needs its
 * own init. Of the navigation listener callbacks, only the two-argument guidance text callback has
 * any effect.
 */
package com.taotao.driver.utils.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.Locale;

/**
 * Navigation voice: speaks each guidance text of the navigation in Chinese through the system's
 * text-to-speech engine, one after another. The other navigation callbacks are ignored.
 */
public class TTSController implements AMapNaviListener {

    /**
     * Null before the first getInstance call and again after destroy.
     */
    private static TTSController ttsManager;
    /**
     * The application context is held rather than the caller's, so this long-lived singleton does
     * not keep a short-lived screen referenced.
     */
    private final Context mContext;
    private TextToSpeech textToSpeech;
    /**
     * Set only by the init callback on success and cleared by destroy. speak checks it because the
     * engine cannot speak until initialization has finished.
     */
    private boolean ready;

    private TTSController(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads cannot each create an instance. Once an instance exists,
     * the context passed to later calls is ignored.
     */
    public static synchronized TTSController getInstance(Context context) {
        if (ttsManager == null) {
            ttsManager = new TTSController(context);
        }
        return ttsManager;
    }

    public void init() {
        // A repeated init is a no-op while an engine exists, including one that is still
        // initializing.
        if (textToSpeech != null) {
            return;
        }
        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The null check covers destroy having run before this asynchronous callback
                // arrives. On failure, ready stays false and every text is silently dropped.
                if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                    textToSpeech.setLanguage(Locale.CHINA);
                    ready = true;
                }
            }
        });
    }

    private void speak(String text) {
        if (ready && textToSpeech != null && !TextUtils.isEmpty(text)) {
            // QUEUE_ADD appends to whatever is playing instead of interrupting it, so consecutive
            // guidance plays in order. The utterance id is the text's hash, so identical texts
            // share an id.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
        }
    }

    /**
     * Stops current and queued speech but keeps the engine, so later texts still speak.
     */
    public void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * After this call the object is detached: getInstance returns a new controller.
     */
    public void destroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
        // Locks the same class monitor as the static synchronized getInstance, so clearing the
        // instance cannot interleave with creating one.
        synchronized (TTSController.class) {
            ttsManager = null;
        }
    }

    /**
     * The guidance text. The navigation hands each text to both forms of this callback, so only
     * this form speaks.
     */
    @Override
    public void onGetNavigationText(int type, String text) {
        // The type is ignored. A null or empty text, or any text that arrives before the engine is
        // ready, is dropped inside speak.
        speak(text);
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross cross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData data) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int status) {
    }

    @Override
    public void onPlayRing(int soundId) {
    }
}
