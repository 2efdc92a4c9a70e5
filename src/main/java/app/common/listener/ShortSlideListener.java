package app.common.listener;

/**
 * Told of a short slide on the bottom sheet, with the touch's y position.
 */
public interface ShortSlideListener {
    void onShortSlide(float y);
}
