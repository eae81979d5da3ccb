package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.data.dao.User;

import java.util.ArrayList;

/**
 * Forwards user actions to the repository. The report arrives later through EvalReportEvent.
 */
public class EvalReportPresenter implements UserListView {
    private final EvalReportView view;
    private final ReportRepository reportRepo;

    public EvalReportPresenter(EvalReportView view, ReportRepository reportRepo) {
        this.view = view;
        this.reportRepo = reportRepo;
    }

    @Override
    public void syncUserSwings(User user, ArrayList<Long> ids) {
        reportRepo.onIdsLoaded(user, ids);
    }

    @Override
    public void deleteSwing(long swingId) {
        reportRepo.onIdSelected(swingId);
    }

    @Override
    public void loadUser(User activeUser) {
        view.showLoading();
        reportRepo.onUserChanged(activeUser);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // The subscription is live from onStop until onRelease. Events posted outside that window
        // are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRelease() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A report takes priority over the flag. A flag of true (deleted) ends the loading and closes
     * the report so that the list refreshes, a flag of false shows an error with no message, and a
     * null flag is ignored.
     */
    public void onEventMainThread(EvalReportEvent event) {
        EvalReportBean report = event.getReport();
        if (report != null) {
            view.showReport(report);
        } else if (event.getFlag() != null) {
            boolean refresh = event.getFlag();
            if (refresh) {
                view.hideLoading();
                view.finishWithResult(false);
            } else {
                view.showError(null);
            }
        }
    }
}
