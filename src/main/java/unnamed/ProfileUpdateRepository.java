/*
 * Declares updating one profile field by type code, value and unit, answered through a callback.
 */
package unnamed;

public interface ProfileUpdateRepository {
    interface ProfileUpdateCallback {
        void onSuccess();
        void onError(ErrorResult error);
    }
    void updateProfile(int type, String value, String unit, ProfileUpdateCallback callback);
}
