/*
 * Returns the PlanBaseView held by PlanBaseModule on every get, shared by all consumers; a null
 * view makes get throw NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class PlanBaseViewFactory implements Factory<PlanBaseView> {
  private final PlanBaseModule module;

  public PlanBaseViewFactory(
      PlanBaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlanBaseView get() {
    PlanBaseView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  public static Factory<PlanBaseView> create(PlanBaseModule module) {
    return new PlanBaseViewFactory(module);
  }
}
