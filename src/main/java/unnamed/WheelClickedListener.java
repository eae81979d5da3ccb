package unnamed;

import com.ixbetia.eagle.wheel.WheelView;

/** Told when a row other than the current one is tapped. */
public interface WheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
