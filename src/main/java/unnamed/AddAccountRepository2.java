/*
 * Holds an injected ApiService and rejects null with IllegalArgumentException, so the field is
 * never null after construction.
 */
package unnamed;

import javax.inject.Inject;

public class AddAccountRepository2 implements PrefsStore {

    private ApiService apiService;

    @Inject
    public AddAccountRepository2(ApiService apiService) {
        if (apiService == null) {
            throw new IllegalArgumentException("addaccount apiservice can not be null !");
        }
        this.apiService = apiService;
    }

}
