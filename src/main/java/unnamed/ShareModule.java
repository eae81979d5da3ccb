package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Feedback module: the screen, the sender around the feedback repository, and the presenter that
 * joins them.
 */
@Module
public class ShareModule {

    private SessionView view;

    public ShareModule(SessionView view) {
        this.view = view;
    }

    @Provides
    public SessionView provideSessionView() {
        return view;
    }

    @Provides
    public ShareDelegate provideShareDelegate(ProfileUpdateRepository repository) {
        // The delegate handed out is an AccountPresenter over the feedback repository.
        return new AccountPresenter(repository);
    }

    @Provides
    public NotificationView provideNotificationView(SessionView view, ShareDelegate delegate) {
        // Built from the provided view and delegate, so it drives the same screen given to the
        // constructor.
        return new SessionPresenter(view, delegate);
    }
}
