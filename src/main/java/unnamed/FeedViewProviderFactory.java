/*
 * Dagger factory that returns the FeedView held by the FeedModule on each get call, so every call
 * yields that same view, and it throws NullPointerException if the module holds null.
 */
package unnamed;

import dagger.internal.Factory;

public final class FeedViewProviderFactory implements Factory<FeedView> {
  private final FeedModule module;

  public FeedViewProviderFactory(FeedModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedView get() {
    FeedView provided = module.provideFeedView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FeedView> create(FeedModule module) {
    return new FeedViewProviderFactory(module);
  }
}
