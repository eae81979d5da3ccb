package unnamed;

import com.ixbetia.eagle.ui.activity.training.DashboardChildActivity;

/**
 * The graph of the dashboard metric screen, as DashboardChildComponent builds it.
 */
public interface DashboardChildSubcomponent {
    /**
     * Fills the activity's injected fields, presenter included, from this graph.
     */
    void inject(DashboardChildActivity activity);
}
