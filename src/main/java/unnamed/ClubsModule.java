/*
 * Stores the ClubsView passed in and provides that same instance. It also builds a new
 * ClubsPresenterImpl from view and interactor, and a new UserClubsPresenter from the repository,
 * on each call.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.ClubsRepository;

import dagger.Provides;

@dagger.Module
public class ClubsModule {
    private ClubsView view;

    public ClubsModule(ClubsView view) {
        this.view = view;
    }

    @Provides
    public ClubsView provideView() {
        return view;
    }

    @Provides
    public SwingHistoryView providePresenter(ClubsView view, ClubsInteractor interactor) {
        return new ClubsPresenterImpl(view, interactor);
    }

    @Provides
    public ClubsInteractor provideInteractor(ClubsRepository repository) {
        return new UserClubsPresenter(repository);
    }
}
