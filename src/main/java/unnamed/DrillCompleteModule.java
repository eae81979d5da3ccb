package unnamed;

import dagger.Provides;

/**
 * Provides DrillCompleteActivity's presenter, built on the screen as its view.
 */
@dagger.Module
public class DrillCompleteModule {
    private final DrillActionView view;

    public DrillCompleteModule(DrillActionView view) {
        this.view = view;
    }

    /**
     * Each call builds a new presenter on the same view; DrillActionPresenter is exposed as
     * VideoPlaybackControl.
     */
    @Provides
    public VideoPlaybackControl providePresenter() {
        return new DrillActionPresenter(view);
    }
}
