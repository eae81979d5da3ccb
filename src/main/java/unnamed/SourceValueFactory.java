/*
 * Supplies a SourceValue by calling ReviewSwingModule.provideView on each get() and rejecting a
 * null result with NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class SourceValueFactory implements Factory<SourceValue> {
  /**
   * The only dependency, since provideView takes no arguments and no providers need to be
   * consulted.
   */
  private final ReviewSwingModule module;

  public SourceValueFactory(ReviewSwingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SourceValue get() {
    SourceValue value = module.provideView();
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return value;
  }

  public static Factory<SourceValue> create(ReviewSwingModule module) {
    return new SourceValueFactory(module);
  }
}
