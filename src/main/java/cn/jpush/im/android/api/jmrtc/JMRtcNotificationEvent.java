/*
 * Carries a single RTC payload as an opaque ByteString, set at construction and returned unchanged
 * by getRtcData.
 */
package cn.jpush.im.android.api.jmrtc;

import cn.zensaro.support.google.protobuf.ByteString;

public final class JMRtcNotificationEvent {
    public ByteString rtcData;

    public JMRtcNotificationEvent(ByteString rtcData) {
        this.rtcData = rtcData;
    }

    public final ByteString getRtcData() {
        return this.rtcData;
    }
}
