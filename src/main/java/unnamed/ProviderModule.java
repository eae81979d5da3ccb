/*
 * Dagger module that supplies ZeppApiService, cast from LogUploader's shared service and scoped as
 * a singleton.
 */
package unnamed;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ProviderModule {

    @Provides
    @Singleton
    public ZeppApiService provideDataManager(){
        return (ZeppApiService) LogUploader.getInstance().getService();
    }
}
