/*
 * Process-wide, lazily created holder of one flag that says whether the sensor link is ready.
 */
package unnamed;

/**
 * Remembers whether a sensor connection has been made ready.
 */
public class BleStateManager {
    /**
     * Created by the first getInstance() call; the synchronized method keeps two threads from each
     * making one.
     */
    private static BleStateManager instance;
    private boolean connected;

    public static synchronized BleStateManager getInstance() {
        if (instance == null) {
            instance = new BleStateManager();
        }
        return instance;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isReady() {
        return connected;
    }
}
