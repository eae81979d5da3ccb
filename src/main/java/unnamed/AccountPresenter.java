/*
 * Turns an item action into a profile update on the repository and reports the outcome on the
 * default EventBus: an ItemCallbackEmpty on success, or an ItemCallbackHolder wrapping the
 * ErrorResult on failure.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public class AccountPresenter implements ShareDelegate {

    private ProfileUpdateRepository repository;

    public AccountPresenter(ProfileUpdateRepository repository) {
        this.repository = repository;
    }

    /**
     * The argument order changes on the way through: the repository takes the provider first, then
     * the credential and the token.
     */
    @Override
    public void onItemAction(String credential, int provider, final String accessToken) {

        this.repository.updateProfile(
                provider,
                credential,
                accessToken,
                new ProfileUpdateRepository.ProfileUpdateCallback() {
                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(new ShareDelegate.ItemCallbackEmpty());
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        EventBus.getDefault().post(new ShareDelegate.ItemCallbackHolder(errorResult));
                    }
                }
        );
    }


}
