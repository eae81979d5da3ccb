/*
 * Dagger factory that builds an AddEditClubRepository by passing the AddEditClubRepository2 from
 * its provider to AddEditClubModule.provideClubManager, which wraps it in a DataSourceWrapper.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditClubInteractorFactory implements Factory<AddEditClubRepository> {

    private final AddEditClubModule module;
    private final Provider<AddEditClubRepository2> provider;

    /**
     * These null checks are Java asserts, so they are skipped unless the JVM enables assertions.
     */
    public AddEditClubInteractorFactory(AddEditClubModule module, Provider<AddEditClubRepository2> provider){
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AddEditClubRepository get() {
        return provide();
    }

    public AddEditClubRepository provide(){
        // Nothing is cached, so each get() builds a new wrapper; a null result throws rather than
        // being injected.
        AddEditClubRepository manager = module.provideClubManager(provider.get());
        if(manager == null){
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }

    public static Factory<AddEditClubRepository> create(AddEditClubModule module, Provider<AddEditClubRepository2> accountManager2){
        return new AddEditClubInteractorFactory(module, accountManager2);
    }
}
