/*
 * Receives a playback's result code once playback completes.
 */
package app.speech;

public interface PlaybackCallback {
    void onCompleted(int errorCode);
}
