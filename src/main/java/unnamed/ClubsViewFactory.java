/*
 * Each get returns the single ClubsView stored in ClubsModule; a null view there turns into a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class ClubsViewFactory implements Factory<ClubsView> {
  private final ClubsModule module;

  public ClubsViewFactory(
      ClubsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClubsView get() {
    ClubsView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  public static Factory<ClubsView> create(ClubsModule module) {
    return new ClubsViewFactory(module);
  }
}
