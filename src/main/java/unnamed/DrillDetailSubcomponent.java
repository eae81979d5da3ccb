package unnamed;

import com.ixbetia.eagle.ui.activity.coach.DrillDetailActivity;

/**
 * Injects DrillDetailActivity with the presenter that DrillDetailModule provides.
 */
public interface DrillDetailSubcomponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(DrillDetailActivity activity);
}
