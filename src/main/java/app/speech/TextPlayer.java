/*
 * Plays given text, reports whether it is playing, and accepts a completion callback.
 */
package app.speech;

public interface TextPlayer {
    boolean isPlaying();
    void playText(String text);

    void setCallback(PlaybackCallback onCompleteCallback);
}
