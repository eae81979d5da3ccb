package unnamed;

import android.content.Context;

/**
 * The same number rows as NumericWheelAdapter, under the name the handicap picker uses.
 */
public class NumericWheelAdapter2 extends NumericWheelAdapter {

    public NumericWheelAdapter2(Context context, int minValue, int maxValue) {
        // Always uses the plain "%d" format.
        super(context, minValue, maxValue);
    }
}
