package unnamed;

import com.ixbetia.eagle.ui.activity.coach.DrillCompleteActivity;

/**
 * Injects DrillCompleteActivity with the presenter that DrillCompleteModule provides.
 */
public interface DrillCompleteSubcomponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(DrillCompleteActivity activity);
}
