/*
 * Declares the app-wide singleton Dagger component built from three modules and exposing the
 * AppGraph accessors. Creator.create builds it, supplying only the application module.
 */
package unnamed;

import com.ixbetia.eagle.ZeppApplication;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application component.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ProviderModule.class, RepositoryModule.class})
public interface AppComponent extends AppGraph {

    final class Creator {
        public static AppComponent create(ZeppApplication application) {
            // The provider and repository modules are not set here, so Dagger creates those module
            // instances itself.
            return DaggerAppComponent.builder()
                    .applicationModule(new ApplicationModule(application))
                    .build();
        }

        private Creator() {
        }
    }
}
