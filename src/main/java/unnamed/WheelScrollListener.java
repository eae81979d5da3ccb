package unnamed;

import com.ixbetia.eagle.wheel.WheelView;

/** Told when the wheel starts and stops scrolling. */
public interface WheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
