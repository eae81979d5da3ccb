package unnamed;

import com.ixbetia.eagle.data.dao.User;

/**
 * Syncs users with the cloud; the end of a user's sync is posted as SuccessEvent or ErrorEvent.
 */
public interface UserSyncContract {
    void syncAll();

    void syncUser(User user);

    class SuccessEvent {
    }

    /**
     * Only failures carry detail; SuccessEvent has no fields.
     */
    class ErrorEvent {
        public final ErrorResult error;

        public ErrorEvent(ErrorResult error) {
            this.error = error;
        }
    }
}
