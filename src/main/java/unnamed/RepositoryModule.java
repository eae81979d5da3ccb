/*
 * App-wide Dagger module that turns the one API service in the graph into repository objects. Each
 * provider method takes that service and returns a new implementation under an interface type.
 * Every method is @Singleton, so within a singleton-scoped component each repository is built
 * once, on first request, and then reused. Injection sites see only the declared return type, so
 * swapping an implementation means editing just its method here.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {

	@Provides
	@Singleton
	public ChangePasswordRepository provideChangePasswordRepository(ZeppApiService service) {
		return new ChangePasswordRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public SubUserReadRepository provideSubUserReadRepository(ZeppApiService service) {
		return new SubUserSyncRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public PasswordResetRepository providePasswordResetRepository(ZeppApiService service) {
		return new ResetPasswordRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public UserSyncRepository provideUserSyncRepository(ZeppApiService service) {
		return new AccountRepositoryImpl2(service);
	}

	@Provides
	@Singleton
	public AccountRepository provideAccountRepository(ZeppApiService service) {
		return new AccountRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public SubUserInvitationRepository provideSubUserInvitationRepository(ZeppApiService service) {
		return new UserProfileRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public SubUserWriteRepository provideSubUserWriteRepository(ZeppApiService service) {
		return new SubUserRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public ProfileUpdateRepository provideProfileUpdateRepository(ZeppApiService service) {
		return new FeedbackRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public UserProfileRepository provideUserProfileRepository(ZeppApiService service) {
		return new UserProfileRepository2(service);
	}

	/**
	 * MainModule consumes this ClubsRepository to build the clubs interactor that
	 * ClubsInteractorProviderFactory supplies.
	 */
	@Provides
	@Singleton
	public ClubsRepository provideClubsRepository(ZeppApiService service) {
		return new ClubsRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public AddEditClubRepository2 provideAddEditClubRepository2(ZeppApiService service) {
		return new AddEditClubRepositoryImpl(service);
	}

	/**
	 * Callers that ask for PrefsStore receive an AddAccountRepository2 built on the service. Which
	 * method runs is decided by the requested type, not by the class name.
	 */
	@Provides
	@Singleton
	public PrefsStore providePrefsStore(ZeppApiService service) {
		return new AddAccountRepository2(service);
	}

	@Provides
	@Singleton
	public SwingAnalysisService provideSwingAnalysisService(ZeppApiService service) {
		return new SwingRepository(service);
	}

	/**
	 * HistoryModule consumes this binding, so every CompareChooseDaySwingInteractor built there
	 * wraps the single instance cached for this component.
	 */
	@Provides
	@Singleton
	public HistorySwingBaseRepository provideHistorySwingBaseRepository(ZeppApiService service) {
		return new HistorySwingRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public EvalReportRepository provideEvalReportRepository(ZeppApiService service) {
		return new EvalReportRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public SwingVideoRepository provideSwingVideoRepository(ZeppApiService service) {
		return new SwingVideoRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public EvalRemoteRepository provideEvalRemoteRepository(ZeppApiService service) {
		return new EvalRemoteRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public PlanHistoryRepository providePlanHistoryRepository(ZeppApiService service) {
		return new PlanHistoryRepositoryImpl(service);
	}

	/**
	 * Requests for SwingPlanRepository are served by TestReportRepository. Changing the class here
	 * changes what every injection of that type receives.
	 */
	@Provides
	@Singleton
	public SwingPlanRepository provideSwingPlanRepository(ZeppApiService service) {
		return new TestReportRepository(service);
	}

	@Provides
	@Singleton
	public SharingDataSource provideSharingDataSource(ZeppApiService service) {
		return new SharingRepository(service);
	}

	@Provides
	@Singleton
	public SharingMessageRepository provideSharingMessageRepository(ZeppApiService service) {
		return new SharingMessageRepositoryImpl(service);
	}


}
