/*
 * Dagger factory that builds an AddAccountRepository by passing the provider's AccountRepository
 * to AddAccountModule.provideSessionManager, which wraps it in a ClubAccountManager.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAccountInteractorFactory implements Factory<AddAccountRepository> {
    private final AddAccountModule module;
    private final Provider<AccountRepository> provider;

    /**
     * These null checks are Java asserts, so they are skipped unless the JVM enables assertions.
     */
    public AddAccountInteractorFactory(AddAccountModule module, Provider<AccountRepository> provider){
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AddAccountRepository get() {
        return provide();
    }

    public AddAccountRepository provide(){
        // Nothing is cached, so each get() builds a new repository; a null result throws instead
        // of being injected.
        AddAccountRepository manager = module.provideSessionManager(provider.get());
        if(manager == null){
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }

    public static Factory<AddAccountRepository> create(AddAccountModule module, Provider<AccountRepository> provider){
        return new AddAccountInteractorFactory(module, provider);
    }
}
