/*
 * Dagger module that holds a SignSession and a LoginHelper from its constructor and provides them
 * as they are. It also builds a new LoginPresenter from both on each ActivityPresenter request.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class SignModule {

	private SignSession session;
	
	private final LoginHelper validator;

	public SignModule(SignSession session, LoginHelper validator) {
		this.session = session;
		this.validator = validator;
	}

	@Provides
	public SignSession provideSignSession() {
		return session;
	}

	@Provides
	LoginHelper provideValidator() {
		return validator;
	}

	@Provides
	public ActivityPresenter provideActivityPresenter(SignSession session, LoginHelper validator) {
		return new LoginPresenter(session, validator);
	}
	
}
