package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.ixbetia.eagle.wheel.WheelView;

import java.util.LinkedList;

/**
 * Keeps the row views that scroll out of a WheelView for reuse: item rows and blank rows apart.
 */
public class WheelRecycle {

    private final WheelView wheel;
    private final LinkedList<View> items = new LinkedList<>();
    private final LinkedList<View> emptyItems = new LinkedList<>();

    public WheelRecycle(WheelView wheel) {
        this.wheel = wheel;
    }

    /**
     * Takes the children of layout (the first one showing item firstItem) that lie outside range
     * out of it and keeps them; returns the index the first remaining child shows.
     */
    public int recycleItems(LinearLayout layout, int firstItem, ItemsRange range) {
        int index = firstItem;
        // index advances every turn, i only when a child stays, since a removal shifts the next
        // child into slot i.
        for (int i = 0; i < layout.getChildCount(); index++) {
            if (range.contains(index)) {
                i++;
                continue;
            }
            keep(layout.getChildAt(i), index);
            layout.removeViewAt(i);
            // Only removals from the front move firstItem. Example: firstItem 5, range 6 to 7,
            // children 5 to 8: 5 and 8 go, and 6 is returned.
            if (i == 0) {
                firstItem++;
            }
        }
        return firstItem;
    }

    private void keep(View view, int index) {
        int count = wheel.getViewAdapter() == null ? 0 : wheel.getViewAdapter().getItemsCount();
        // On a cyclic wheel every index maps to an item, so nothing goes to the blank list.
        if ((index < 0 || index >= count) && !wheel.isCyclic()) {
            emptyItems.add(view);
        } else {
            items.add(view);
        }
    }

    public View getItem() {
        return items.poll();
    }

    public View getEmptyItem() {
        return emptyItems.poll();
    }

    public void clearAll() {
        items.clear();
        emptyItems.clear();
    }
}
