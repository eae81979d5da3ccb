/*
 * Declares account creation from an email, password and captcha, with each result reported
 * asynchronously through a success-or-error callback.
 */
package unnamed;

import com.ixbetia.eagle.net.response.AddAccountResponse;

public interface AccountRepository {

    interface AddAccountCallback {
        void onSuccess(AddAccountResponse response);

        void onError(ErrorResult error);
    }

    void addAccount(String email, String password, String captcha, AddAccountCallback callback);

    void registerAccount(String email, String password, String captcha, String nickName, String birthday, AddAccountCallback callback);
}
