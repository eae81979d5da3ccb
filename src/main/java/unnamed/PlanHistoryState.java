/*
 * Holds a sync flag, a list of plan history entries and a ready flag.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.PlanHistory;

import java.util.List;

public class PlanHistoryState {

    public Boolean flag = null;
    public final List<PlanHistory> history;
    public boolean ready;

    public PlanHistoryState(boolean syncStatus, List<PlanHistory> histList, Boolean ready) {
        this.flag = syncStatus;
        this.history = histList;
        // A null ready leaves the field at its default false.
        if (ready != null) {
            this.ready = ready;
        }
    }

}
