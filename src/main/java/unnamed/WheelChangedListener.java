package unnamed;

import com.ixbetia.eagle.wheel.WheelView;

/** Told when the wheel's current item changes. */
public interface WheelChangedListener {
    /**
     * Receives both values, so a listener needs no copy of its own.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
