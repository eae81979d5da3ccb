/*
 * Supplies a FocusView by calling AppModule.provideFocusView on every get(). Each call returns a
 * new FocusListPresenter over the module's single FocusView2. A null result is rejected with a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class FocusViewProviderFactory implements Factory<FocusView> {
  private final AppModule module;

  public FocusViewProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FocusView get() {
    FocusView result = module.provideFocusView();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<FocusView> create(AppModule module) {
    return new FocusViewProviderFactory(module);
  }
}
