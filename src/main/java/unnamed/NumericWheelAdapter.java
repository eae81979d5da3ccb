package unnamed;

import android.content.Context;

/**
 * Wheel rows for the whole numbers minValue to maxValue, each written with format ("%d inches").
 */
public class NumericWheelAdapter extends ArrayWheelAdapter<String> {

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, "%d");
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context, numbers(minValue, maxValue, format));
    }

    private static String[] numbers(int minValue, int maxValue, String format) {
        // Both ends are included. E.g. 3 to 5 gives "3", "4", "5"; a max below the min gives no
        // rows.
        String[] texts = new String[Math.max(0, maxValue - minValue + 1)];
        for (int i = 0; i < texts.length; i++) {
            // format must take exactly one integer argument, e.g. "%d inches".
            texts[i] = String.format(format, minValue + i);
        }
        return texts;
    }
}
