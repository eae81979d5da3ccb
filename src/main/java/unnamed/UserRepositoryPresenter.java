package unnamed;

import com.ixbetia.eagle.data.dao.User;

import java.util.ArrayList;

/**
 * Method names differ from the repository calls they make; the calls are what runs.
 */
public class UserRepositoryPresenter implements ReportRepository {
  private final EvalReportRepository repository;

    public UserRepositoryPresenter(EvalReportRepository repository) {
        this.repository = repository;
    }

    @Override public void updateUserWithIds(User user, ArrayList<Long> longs) {
        this.repository.loadEvalReports(user, longs);
    }

    @Override public void saveUser(User user) {
        // Calls deleteEvalReport, not a save.
        this.repository.deleteEvalReport(user);
    }

    @Override public void deleteUser(long userId) {
        // Calls loadEvalReport, not a delete.
        this.repository.loadEvalReport(userId);
    }
}
