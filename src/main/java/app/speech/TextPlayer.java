/*
 * Plays given text, reports whether it is playing, and accepts a completion callback.
 */
package app.speech;

import com.taotao.driver.utils.tts.ICallBack;

public interface TextPlayer {
    boolean isPlaying();
    void playText(String text);

    void setCallback(ICallBack onCompleteCallback);
}
