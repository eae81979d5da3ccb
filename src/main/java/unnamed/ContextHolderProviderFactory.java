/*
 * Dagger factory that asks GenericModule.provideBase for a ContextHolder on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ContextHolderProviderFactory implements Factory<ContextHolder> {
  private final GenericModule module;

  public ContextHolderProviderFactory(GenericModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContextHolder get() {
    ContextHolder provided = module.provideBase();
    // The provides method is not marked nullable, so a null return fails here instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContextHolder> create(GenericModule module) {
    return new ContextHolderProviderFactory(module);
  }
}
