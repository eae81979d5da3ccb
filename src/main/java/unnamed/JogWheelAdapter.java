package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Items of the jog wheel: an endless row of thin tick marks. The count is as large as an int
 * allows, so the wheel starting in the middle can be turned either way for a long time.
 */
public class JogWheelAdapter extends BaseAdapter {

    private final Context context;
    private final int tickWidth;

    public JogWheelAdapter(Context context) {
        this.context = context;
        // 12 dp in pixels, at least 1 so a tick never has zero width. E.g. density 2.0 gives 24
        // px, with 8 px of gap on each side.
        this.tickWidth = Math.max(1, Math.round(12 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public int getCount() {
        // Positions serve as both item and id, so every tick is alike and any position is valid.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View tick = convertView;
        // All ticks look the same, so a recycled view is returned unchanged.
        if (tick == null) {
            tick = new View(context);
            tick.setLayoutParams(new ViewGroup.LayoutParams(tickWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            // A gap on each side leaves a thin line in the middle of every item.
            tick.setBackground(new InsetDrawable(new ColorDrawable(Color.GRAY), tickWidth / 3, 0, tickWidth / 3, 0));
        }
        return tick;
    }
}
