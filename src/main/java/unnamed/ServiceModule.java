package unnamed;

import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ServiceModule {

	@Provides
	@Singleton
	public ChangePasswordRepository provideServiceOne(ZeppApiService service) {
		return new ChangePasswordRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public SubUserReadRepository provideServiceTwo(ZeppApiService service) {
		return new SubUserSyncRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public PasswordResetRepository provideServiceThree(ZeppApiService service) {
		return new ResetPasswordRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public UserSyncRepository provideServiceFour(ZeppApiService service) {
		return new AccountRepositoryImpl2(service);
	}

	@Provides
	@Singleton
	public AccountRepository provideServiceFive(ZeppApiService service) {
		return new AccountRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public SubUserInvitationRepository provideServiceSix(ZeppApiService service) {
		return new UserProfileRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public SubUserWriteRepository provideServiceSeven(ZeppApiService service) {
		return new SubUserRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public ProfileUpdateRepository provideServiceEight(ZeppApiService service) {
		// Bound as ProfileUpdateRepository, which is what ShareDelegateProviderFactory asks for.
		return new FeedbackRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public UserProfileRepository provideServiceNine(ZeppApiService service) {
		// Bound as UserProfileRepository, the type MainModule takes.
		return new UserProfileRepository2(service);
	}

	@Provides
	@Singleton
	public ClubsRepository provideServiceTen(ZeppApiService service) {
		return new ClubsRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public AddEditClubRepository2 provideServiceEleven(ZeppApiService service) {
		return new AddEditClubRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public PrefsStore provideServiceTwelve(ZeppApiService service) {
		return new AddAccountRepository2(service);
	}

	@Provides
	@Singleton
	public SwingAnalysisService provideServiceThirteen(ZeppApiService service) {
		return new SwingRepository(service);
	}

	@Provides
	@Singleton
	public HistorySwingBaseRepository provideServiceFourteen(ZeppApiService service) {
		// This singleton is what HistoryModule receives when it builds the swing interactor.
		return new HistorySwingRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public EvalReportRepository provideServiceFifteen(ZeppApiService service) {
		return new EvalReportRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public SwingVideoRepository provideServiceSixteen(ZeppApiService service) {
		return new SwingVideoRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public EvalRemoteRepository provideServiceSeventeen(ZeppApiService service) {
		return new EvalRemoteRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public PlanHistoryRepository provideServiceEighteen(ZeppApiService service) {
		return new PlanHistoryRepositoryImpl(service);
	}

	@Provides
	@Singleton
	public SwingPlanRepository provideServiceNineteen(ZeppApiService service) {
		return new TestReportRepository(service);
	}

	@Provides
	@Singleton
	public SharingDataSource provideServiceTwenty(ZeppApiService service) {
		return new SharingRepository(service);
	}

	@Provides
	@Singleton
	public SharingMessageRepository provideServiceTwentyOne(ZeppApiService service) {
		return new SharingMessageRepositoryImpl(service);
	}


}
