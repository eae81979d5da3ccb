package unnamed;

import dagger.internal.Factory;

/**
 * Returns the CoachHistoryView stored in CoachHistoryModule on each get, so the same view is
 * shared; a null view throws NullPointerException.
 */
public final class CoachHistoryViewFactory implements Factory<CoachHistoryView> {
  private final CoachHistoryModule module;

  public CoachHistoryViewFactory(
      CoachHistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CoachHistoryView get() {
    CoachHistoryView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  public static Factory<CoachHistoryView> create(CoachHistoryModule module) {
    return new CoachHistoryViewFactory(module);
  }
}
