/*
 * Supplies the ResetPasswordView held by ResetPasswordModule; it needs no other provider, so get
 * returns the module's stored view or throws if that view is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ResetPasswordViewFactory implements Factory<ResetPasswordView> {
  private final ResetPasswordModule module;

  public ResetPasswordViewFactory(ResetPasswordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResetPasswordView get() {
    ResetPasswordView provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ResetPasswordView> create(ResetPasswordModule module) {
    return new ResetPasswordViewFactory(module);
  }
}
