/*
 * Callback that receives a message string together with an integer type code.
 */
package unnamed;

public interface ResultListener {
    void onResult(String msg, int type);
}
