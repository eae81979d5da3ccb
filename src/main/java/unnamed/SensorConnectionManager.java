package unnamed;

import com.ixbetia.BthManager;
import com.ixbetia.ble.data.dao.ConnHistory;

import java.util.List;

/**
 * Keeps track of the classic (paired) sensor: the one being connected, the one to try next from
 * the connection history, and whether automatic reconnects are paused while the app is in the
 * background.
 */
public class SensorConnectionManager {
    private static SensorConnectionManager instance;

    private DeviceInfo current;
    /**
     * Affects only getNextSensorAddress; the current sensor is kept while paused.
     */
    private boolean paused;

    public static synchronized SensorConnectionManager getInstance() {
        if (instance == null) {
            instance = new SensorConnectionManager();
        }
        return instance;
    }

    public synchronized void prepareConnect(String address) {
        // The name comes from the connection history, else the address. The timestamp is the time
        // the connect was prepared.
        current = new DeviceInfo(getNickname(address), address, System.currentTimeMillis(), BthManager.BthType.CLASSIC);
    }

    public synchronized DeviceInfo getCurrent() {
        return current;
    }

    /** The classic sensor that is connected now, or null. */
    public synchronized DeviceInfo getConnectedDevice() {
        // current is not cleared on disconnect, so the live link is checked, and it must be
        // classic, since BthManager may be on BLE.
        if (current != null && BthManager.getInstance().getBthType() == BthManager.BthType.CLASSIC
                && BthManager.getInstance().isConnected()) {
            return current;
        }
        return null;
    }

    /** The most recently used classic sensor, unless reconnects are paused. */
    public synchronized String getNextSensorAddress() {
        if (paused) {
            return null;
        }
        List<String> addresses = ConnHistoryManager.getInstance().getZeppAddresses();
        // Takes the first entry of the history list; an empty history gives null.
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    public synchronized String getNickname(String address) {
        // A null address, or one with no history, is returned as it came in.
        ConnHistory history = address == null ? null : ConnHistoryManager.getInstance().findHistory(address);
        return history != null ? history.getName() : address;
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
    }
}
