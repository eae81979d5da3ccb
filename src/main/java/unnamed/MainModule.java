/*
 * Dagger module that holds a MainSession from its constructor. On each request it builds either a
 * new UserProfileProviderImpl or a new UserClubsPresenter, each wrapping the repository the graph
 * hands in.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.ClubsRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

	private MainSession session;

	public MainModule(MainSession session) {
		this.session = session;
	}

	@Provides
	public MainSession provideClubSession() {
		return session;
	}

	@Provides
	public UserProfileViewModelContract provideUserProfileViewModelContract(UserProfileRepository userProfileRepository) {
		return new UserProfileProviderImpl(userProfileRepository);
	}

	@Provides
	public ClubsInteractor provideClubsInteractor(ClubsRepository repository) {
		return new UserClubsPresenter(repository);
	}
	
}
