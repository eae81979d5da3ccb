/*
 * Stores the CompareDashboardView passed in and provides it. It also builds the presenter, typed
 * as CompareDataSource, as a new SwingCompareBuilder from the view alone, with no interactor.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class CompareDashboardModule {
    private CompareDashboardView view;

    public CompareDashboardModule(CompareDashboardView view) {
        this.view = view;
    }

    @Provides
    public CompareDashboardView provideView() {
        return view;
    }

    @Provides
    public CompareDataSource providePresenter(CompareDashboardView view){
        return new SwingCompareBuilder(view);
    }
}
