/*
 * Dagger module for the reset-password screen: it holds the view given to its constructor and
 * builds both presenters from that view and from injected dependencies.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class ResetPasswordModule {
    /**
     * Returned unchanged by provideView; if it is null, ResetPasswordViewFactory rejects it.
     */
    private ResetPasswordView view;


    public ResetPasswordModule(ResetPasswordView view) {
        this.view = view;
    }


    @Provides
    public ResetPasswordView provideView() {
        return view;
    }

    @Provides
    public MessageView provideProfileRepository(ResetPasswordView local, ResetPasswordContract resetPasswordContract) {
        return new ForgotPasswordPresenter(local, resetPasswordContract);
    }

    @Provides
    public ResetPasswordContract provideResetPasswordContract(PasswordResetRepository profileV2) {
        return new ResetPasswordPresenter(profileV2);
    }


}
