/*
 * Returns the ChangePasswordView held by ChangePasswordModule on every get, so all consumers share
 * that one view. A module built with a null view makes get throw NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class ChangePasswordViewFactory implements Factory<ChangePasswordView> {
  private final ChangePasswordModule module;

  public ChangePasswordViewFactory(
      ChangePasswordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChangePasswordView get() {
    ChangePasswordView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  public static Factory<ChangePasswordView> create(ChangePasswordModule module) {
    return new ChangePasswordViewFactory(module);
  }
}
