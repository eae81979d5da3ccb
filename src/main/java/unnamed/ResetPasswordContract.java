package unnamed;

/**
 * Asks the cloud for a password reset mail; the answer is posted on the EventBus.
 */
public interface ResetPasswordContract {
    /**
     * Returns nothing; the outcome arrives as a SuccessEvent or an ErrorEvent on the EventBus.
     */
    void resetPassword(String email);

    /**
     * Carries no data; its type alone says that the mail went out.
     */
    class SuccessEvent {
    }

    class ErrorEvent {
        private final ErrorResult result;

        public ErrorEvent(ErrorResult result) {
            this.result = result;
        }

        public ErrorResult getResult() {
            return result;
        }
    }
}
