/*
 * Supplies the drill-complete screen's presenter. Each get() calls
 * DrillCompleteModule.providePresenter, which builds a new DrillActionPresenter around the screen
 * the module holds. A null result throws a NullPointerException instead of entering the graph.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for VideoPlaybackControl that delegates to providePresenter and refuses a null result.
 */
public final class DrillCompleteViewFactory implements Factory<VideoPlaybackControl> {
    private final DrillCompleteModule module;

    public DrillCompleteViewFactory(DrillCompleteModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public VideoPlaybackControl get() {
        VideoPlaybackControl value = module.providePresenter();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<VideoPlaybackControl> create(DrillCompleteModule module) {
        return new DrillCompleteViewFactory(module);
    }
}
