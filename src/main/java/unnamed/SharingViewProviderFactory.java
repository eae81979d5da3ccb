/*
 * Dagger factory for the feed presenter: each get call resolves a FeedView and a
 * SharingListContract from their providers and hands both to FeedModule.provideFeedInteractor,
 * which returns a new FeedPresenterImpl.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingViewProviderFactory implements Factory<SharingView> {
  private final FeedModule module;
  private final Provider<FeedView> viewProvider;
  private final Provider<SharingListContract> controllerProvider;

  public SharingViewProviderFactory(FeedModule module,
      Provider<FeedView> viewProvider,
      Provider<SharingListContract> controllerProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SharingView get() {
    // Both providers are read on every call; when they are the factories shown here, each
    // presenter gets a fresh SharingRepositoryImpl but the same FeedView held by the module.
    SharingView provided = module.provideFeedInteractor(viewProvider.get(), controllerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharingView> create(FeedModule module,
      Provider<FeedView> viewProvider,
      Provider<SharingListContract> controllerProvider) {
    return new SharingViewProviderFactory(module, viewProvider, controllerProvider);
  }
}
