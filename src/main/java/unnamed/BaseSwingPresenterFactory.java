/*
 * Dagger factory that builds a ModelImageLoader by passing the BaseSwingView from its provider to
 * ActivityModule.provideSwingInteractor, which wraps it in a ModelImageLoaderImpl.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseSwingPresenterFactory implements Factory<ModelImageLoader> {
    private final ActivityModule module;
    private final Provider<BaseSwingView> store;

    /**
     * These null checks are Java asserts, so they are skipped unless the JVM enables assertions.
     */
    public BaseSwingPresenterFactory(ActivityModule module, Provider<BaseSwingView> store){
        assert module != null;
        this.module = module;
        assert store != null;
        this.store = store;
    }

    @Override
    public ModelImageLoader get() {
        return provide();
    }

    public ModelImageLoader provide(){
        // Each get() builds a new loader, and a null result throws.
        ModelImageLoader presenter = module.provideSwingInteractor(store.get());
        if(presenter==null){
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    public static Factory<ModelImageLoader> create(ActivityModule module, Provider<BaseSwingView> store){
        return new BaseSwingPresenterFactory(module, store);
    }
}
