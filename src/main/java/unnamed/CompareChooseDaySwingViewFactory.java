/*
 * Returns the CompareChooseDaySwingView held by the module on every get, so all consumers share
 * one view. A module constructed with a null view makes each get throw NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class CompareChooseDaySwingViewFactory implements Factory<CompareChooseDaySwingView> {
  private final CompareChooseDaySwingModule module;

  public CompareChooseDaySwingViewFactory(
      CompareChooseDaySwingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompareChooseDaySwingView get() {
    CompareChooseDaySwingView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  public static Factory<CompareChooseDaySwingView> create(CompareChooseDaySwingModule module) {
    return new CompareChooseDaySwingViewFactory(module);
  }
}
