/*
 * Contract that turns one SwingData and its index into a DashboardChildModel, with PlayerListener
 * lifecycle callbacks.
 */
package unnamed;

import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.view_model.training.DashboardChildModel;

public interface DashboardChildView extends PlayerListener {
    public DashboardChildModel createChildModel(SwingData swingData, int index);
 }
