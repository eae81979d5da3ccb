/*
 * Dagger module that hands the Application given to its constructor to anything in the graph that
 * requests an Application.
 */
package unnamed;

import android.app.Application;

import dagger.Provides;

/**
 * Application module.
 */
@dagger.Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }
}
