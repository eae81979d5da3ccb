package unnamed;

import dagger.Provides;

/**
 * Holds the dashboard metric screen and builds its presenter around it.
 */
@dagger.Module
public class DashboardChildModule {
    private DashboardChildView2 view;

    public DashboardChildModule(DashboardChildView2 view) {
        this.view = view;
    }

    @Provides
    public DashboardChildView2 provideView() {
        return view;
    }

    /**
     * Builds on the view argument, not the held field, and every call gives a new presenter.
     */
    @Provides
    public DashboardChildView provideDataSource(DashboardChildView2 view) {
        return new DashboardChildPresenter(view);
    }
}
