/*
 * Dagger factory that builds a SwingEventLogger by taking the view and the AddAccountRepository
 * from their providers and passing both to AddAccountModule.provideAccountInteractor, which
 * returns an EventPresenter.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAccountPresenterFactory implements Factory<SwingEventLogger> {
    private final AddAccountModule module;
    private final Provider<AddAccountView> store;
    private final Provider<AddAccountRepository> manager;

    /**
     * These null checks are Java asserts, so they are skipped unless the JVM enables assertions.
     */
    public AddAccountPresenterFactory(AddAccountModule module, Provider<AddAccountView> store,
                                              Provider<AddAccountRepository> manager){
        assert module != null;
        this.module = module;
        assert store != null;
        this.store = store;
        assert manager != null;
        this.manager = manager;
    }

    @Override
    public SwingEventLogger get() {
        return provide();
    }

    public SwingEventLogger provide(){
        // Nothing is cached: each get() asks both providers again and builds a new presenter, and
        // a null result throws instead of being injected.
        SwingEventLogger presenter = module.provideAccountInteractor(store.get(), manager.get());
        if(presenter==null){
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    public static Factory<SwingEventLogger> create(AddAccountModule module, Provider<AddAccountView> store,
                                                   Provider<AddAccountRepository> manager){
        return new AddAccountPresenterFactory(module, store, manager);
    }
}
