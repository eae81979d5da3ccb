/*
 * Declares loading an evaluation report by id, loading several for a user, and deleting one.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

import java.util.ArrayList;

public interface EvalReportRepository {
    void loadEvalReport(long evalId);
    void deleteEvalReport(User user);
    void loadEvalReports(User  user, ArrayList<Long> older);
}
