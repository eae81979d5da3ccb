package unnamed;

import dagger.Provides;

@dagger.Module
public class ChangePasswordModule {
    /**
     * Supplied once by the activity; provideView hands back this same instance for the component's
     * lifetime.
     */
    private ChangePasswordView view;

    public ChangePasswordModule(ChangePasswordView view) {
        this.view = view;
    }

    @Provides
    public ChangePasswordView provideView() {
        return view;
    }

    @Provides
    public ShareEventLogger providePresenter(ChangePasswordView view, ChangePasswordContract interactor) {
        return new ChangePasswordPresenterImpl(view, interactor);
    }

    @Provides
    public ChangePasswordContract provideInteractor(ChangePwdRepository repository) {
        return new ChangePasswordPresenter(repository);
    }
}
