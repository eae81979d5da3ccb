/*
 * Lists what the application graph injects and exposes: an injection method for the application
 * object, and accessors for repositories, a preferences store, an analysis service and a sharing
 * data source. A component that declares AppComponent as a dependency, like the per-screen
 * components, can only reach the types listed here.
 */
package unnamed;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;

/**
 * Base dependency graph, providing instances for dependencies
 *
 */
public interface AppGraph {

    /**
     * Injects the dependencies
     *
     * @param application application instance
     */
    void inject(ZeppApplication application);

    /**
     * Each accessor is a provision method with no arguments, and Dagger implements it in the
     * generated component from the bound modules.
     */
    ProfileUpdateRepository getProfileUpdateRepository();

    ChangePasswordRepository getChangePasswordRepository();

    ClubsRepository getClubsRepository();

    AccountRepository accountRepository();

    PrefsStore prefsStore();

    HistorySwingBaseRepository getHistorySwingRepository();

    PlanHistoryRepository getPlanHistoryRepository();

    EvalRemoteRepository getEvalRemoteRepository();

    SwingAnalysisService swingAnalysisService();

    SwingPlanRepository swingPlanRepository();

    UserSyncRepository userSyncRepository();

    PasswordResetRepository passwordResetRepository();

    SubUserInvitationRepository subUserInvitationRepository();

    SubUserReadRepository subUserReadRepository();

    AddEditClubRepository2 getAddEditClubRepository();

    SubUserWriteRepository subUserWriteRepository();

    SharingMessageRepository sharingMessageRepository();

    SwingVideoRepository swingVideoRepository();

    EvalReportRepository getEvalReportRepository();

    UserProfileRepository userProfileRepository();

    SharingDataSource sharingDataSource();

}
