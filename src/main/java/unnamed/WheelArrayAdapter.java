package unnamed;

import android.content.Context;

/**
 * The same wheel rows as ArrayWheelAdapter, under the name some pickers use.
 */
public class WheelArrayAdapter<T> extends ArrayWheelAdapter<T> {

    public WheelArrayAdapter(Context context, T[] items) {
        // Adds nothing; the rows come entirely from ArrayWheelAdapter.
        super(context, items);
    }
}
