/*
 * Keeps at most one pending Callback in a lazily created shared instance; setCallback replaces it
 * and clearCallback drops it without firing it.
 */
package unnamed;

public class CallbackManager2 {
    private static CallbackManager2 instance;
    private Callback callback;

    private CallbackManager2() {
    }

    public static CallbackManager2 getInstance() {
        if (instance == null) {
            instance = new CallbackManager2();
        }

        return instance;
    }

    public interface Callback {
        void onDone();
    }

    public void notifyAndClear() {
        if (callback != null) {
            callback.onDone();
            // The callback is dropped after it fires, so a repeat notifyAndClear does nothing
            // until setCallback runs again.
            callback = null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }
}
