/*
 * Purchase verification callbacks: a verified signal, and success or failure carrying an int.
 */
package unnamed;

public interface VerifyCallback {
        void onVerified();
        void onSuccess(int sku);
        void onFailure(int sku);
    }
