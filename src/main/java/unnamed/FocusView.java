package unnamed;

import com.ixbetia.eagle.data.entity.FocusItem;

import java.util.List;

/**
 * Interface for focus area
 */

public interface FocusView {
    /**
     * Toggles focus and exposes the focus items.
     */
    public void setFocusEnabled(boolean enabled);
    public List<FocusItem> getFocusItems();
}
