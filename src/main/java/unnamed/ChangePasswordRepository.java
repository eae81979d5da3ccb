/*
 * Declares a password change from the current, new and confirmation values, answered through a
 * callback.
 */
package unnamed;

public interface ChangePasswordRepository {
    interface ChangePasswordCallback {
        void onSuccess();
        void onError(ErrorResult error);
    }
    void changePassword(String password, String newPassword, String confirmPassword, ChangePasswordCallback callback);
}
