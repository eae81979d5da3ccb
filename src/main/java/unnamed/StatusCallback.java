/*
 * Callback set for reporting integer codes, errors, coded messages and string results.
 */
package unnamed;

public interface StatusCallback {
    void onCode(int code);

    void onError(int code);

    void onMessage(int code, String message, int longMessage);

    void onResult(String result, int code);
}
