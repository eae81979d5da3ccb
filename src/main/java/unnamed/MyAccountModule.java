/*
 * Dagger module that keeps a MyAccountSession from its constructor and wraps a UserSyncRepository
 * in a new UserSyncPresenter. For each UserView request, it combines the session with a
 * UserSyncPresenter into a new UserProfilePresenter2.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class MyAccountModule {

    private MyAccountSession session;

	public MyAccountModule(MyAccountSession session) {
		this.session = session;
	}

	@Provides
	public MyAccountSession provideProfileSession() {
		return session;
	}

	@Provides
	public UserView provideUserView(MyAccountSession view, UserSyncPresenter service) {
		return new UserProfilePresenter2(view, service);
	}

	@Provides
	public UserSyncContract provideUserSyncContract(UserSyncRepository repository) {
		return new UserSyncPresenter(repository);
	}
	
}
