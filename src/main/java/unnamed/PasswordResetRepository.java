/*
 * Declares an email-based password reset request answered through a success or error callback.
 */
package unnamed;

public interface PasswordResetRepository {
    interface PasswordResetCallback {
        void onSuccess();
        void onError(ErrorResult error);
    }
    void requestPasswordReset(String email, PasswordResetCallback callback);
}
