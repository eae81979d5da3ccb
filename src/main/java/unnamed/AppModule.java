/*
 * Dagger module that hands out the FocusView2 given to its constructor, and builds a new
 * FocusListPresenter around it for each FocusView request.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

	private FocusView2 session;

	public AppModule(FocusView2 session) {
		this.session = session;
	}
	
	@Provides
    public FocusView2 provideUserSession() {
        return session;
    }

	@Provides
	public FocusView provideFocusView() {
		return new FocusListPresenter(session);
	}
	
}
