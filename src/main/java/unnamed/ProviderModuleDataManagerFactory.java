/*
 * Dagger factory that returns the ZeppApiService from ProviderModule.provideDataManager and throws
 * if it is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProviderModuleDataManagerFactory implements Factory<ZeppApiService> {
    private final ProviderModule module;

    /**
     * This null check is a Java assert, so it is skipped unless the JVM enables assertions.
     */
    public ProviderModuleDataManagerFactory(ProviderModule module){
        assert module != null;
        this.module = module;
    }

    @Override
    public ZeppApiService get() {
        return provide();
    }

    public ZeppApiService provide(){
        // The module is called on each get(); this class keeps no instance of its own.
        ZeppApiService manager = module.provideDataManager();
        if(manager == null){
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }

    public static Factory<ZeppApiService> create(ProviderModule module){
        return new ProviderModuleDataManagerFactory(module);
    }
}
