/*
 * Supplies a SwingShareView by taking a SourceValue from its provider and passing it to
 * ReviewSwingModule.provideReviewSwingPresenter, which wraps it in a SwingImagePresenter.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwingShareViewFactory implements Factory<SwingShareView> {
  private final ReviewSwingModule module;

  private final Provider<SourceValue> provider;

  public SwingShareViewFactory(ReviewSwingModule module, Provider<SourceValue> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SwingShareView get() {
    SwingShareView provided = module.provideReviewSwingPresenter(provider.get());
    // A null presenter from the module is rejected, so get never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SwingShareView> create(ReviewSwingModule module, Provider<SourceValue> provider) {
    return new SwingShareViewFactory(module, provider);
  }
}
