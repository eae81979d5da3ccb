/*
 * Converts stored scores into display speed units and reports every swing as impact-detected,
 * whatever the Swing holds.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.view_model.util.HistoryBaseDataHelper;

public class ImpactHistoryDataHelper extends HistoryBaseDataHelper {
    @Override
    public float getScore(float score) {
        return (float) UnitUtils.toDisplaySpeed(score);
    }

    @Override
    public int getImpactDetected(Swing swing) {
        return 1;
    }
}
