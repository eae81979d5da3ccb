/*
 * Routes report events to the evaluation report repository: a list of ids loads reports, a user
 * change deletes that user's report, and a single id loads one report.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

import java.util.ArrayList;

public class UserRepositoryPresenter implements ReportRepository {
  private final EvalReportRepository repository;

    public UserRepositoryPresenter(EvalReportRepository repository) {
        this.repository = repository;
    }

    @Override public void onIdsLoaded(User user, ArrayList<Long> longs) {
        this.repository.loadEvalReports(user, longs);
    }

    @Override public void onUserChanged(User user) {
        this.repository.deleteEvalReport(user);
    }

    @Override public void onIdSelected(long userId) {
        this.repository.loadEvalReport(userId);
    }
}
