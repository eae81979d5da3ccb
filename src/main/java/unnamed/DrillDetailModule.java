package unnamed;

import dagger.Provides;

/**
 * Provides DrillDetailActivity's presenter, built on the screen as its view.
 */
@dagger.Module
public class DrillDetailModule {
    private final DrillDetailView view;

    public DrillDetailModule(DrillDetailView view) {
        this.view = view;
    }

    /**
     * A new DrillCompletePresenter on each call, given the detail screen as its view.
     */
    @Provides
    public DrillView providePresenter() {
        return new DrillCompletePresenter(view);
    }
}
