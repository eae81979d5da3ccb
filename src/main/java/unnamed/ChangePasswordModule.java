/*
 * Keeps the ChangePasswordView given at construction and provides it as is. It also provides a
 * presenter built from that view and an interactor, and an interactor built from the repository;
 * both are new objects on every call.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class ChangePasswordModule {
    private ChangePasswordView view;

    public ChangePasswordModule(ChangePasswordView view) {
        this.view = view;
    }

    @Provides
    public ChangePasswordView provideView() {
        return view;
    }

    @Provides
    public ShareEventLogger providePresenter(ChangePasswordView view, ChangePasswordInteractor interactor) {
        return new ChangePasswordPresenterImpl(view, interactor);
    }

    @Provides
    public ChangePasswordInteractor provideInteractor(ChangePasswordRepository repository) {
        return new ChangePasswordPresenter(repository);
    }
}
