/*
 * Dagger factory that builds a TrainingPresenter by taking the view and the AddEditClubRepository
 * from their providers and passing both to AddEditClubModule.provideClubInteractor, which returns
 * a TrainingPresenterImpl.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditClubPresenterFactory implements Factory<TrainingPresenter> {

    private final AddEditClubModule module;
    private final Provider<AddEditClubView> store;
    private final Provider<AddEditClubRepository> manager;

    /**
     * These null checks are Java asserts, so they are skipped unless the JVM enables assertions.
     */
    public AddEditClubPresenterFactory(AddEditClubModule module, Provider<AddEditClubView> store,
                                       Provider<AddEditClubRepository> manager){
        assert module != null;
        this.module = module;
        assert store != null;
        this.store = store;
        assert manager != null;
        this.manager = manager;
    }

    @Override
    public TrainingPresenter get() {
        return provide();
    }

    public TrainingPresenter provide(){
        // Nothing is cached: each get() asks both providers again and builds a new presenter, and
        // a null result throws instead of being injected.
        TrainingPresenter presenter = module.provideClubInteractor(store.get(), manager.get());
        if(presenter==null){
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    public static Factory<TrainingPresenter> create(AddEditClubModule module, Provider<AddEditClubView> store,
                                                    Provider<AddEditClubRepository> manager){
        return new AddEditClubPresenterFactory(module, store, manager);
    }

}
