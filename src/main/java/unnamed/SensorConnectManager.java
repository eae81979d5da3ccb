/*
 * One shared instance holds the scan state. Two independent reasons keep the LE scan running, a
 * screen monitoring sensors and a reconnect check, and the scan stops only when neither remains.
 * Results arrive on the adapter's callback thread, are kept by address, are posted as
 * DeviceAddressInfo events, and during a check also mark the address as connectable. Each public
 * method is synchronized on the instance, the lock the callback also takes.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.ixbetia.BthManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds BLE sensors: scans for devices that advertise the sensor service, keeps them by name,
 * keeps the nicknames given to them, and tells a reconnect check whether a sensor was seen.
 */
public class SensorConnectManager {
    private static final String TAG = SensorConnectManager.class.getSimpleName();
    private static SensorConnectManager instance;

    private final Map<String, DeviceInfo> devices = new HashMap<>();
    private final Map<String, String> nicknames = new HashMap<>();
    private final Set<String> seenWhileChecking = new HashSet<>();
    private boolean scanning;
    private boolean checking;
    private boolean monitoring;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            String address = device.getAddress();
            // Devices whose advertisement lacks the sensor service are dropped before any state is
            // touched.
            if (!BleUtils.hasZeppServiceUuid(address, scanRecord)) {
                return;
            }
            // A device with no advertised name is shown by its address.
            String name = device.getName() == null ? address : device.getName();
            Logger2.debug(TAG, "found sensor " + name + " " + address + " rssi " + rssi);
            // The callback runs outside the public methods, so it takes the instance lock before
            // updating the maps and flags they share.
            synchronized (SensorConnectManager.this) {
                DeviceInfo info = new DeviceInfo(name, address, System.currentTimeMillis(), BthManager.BthType.BLE);
                // A later sighting of the same address replaces the entry with a fresh time and
                // the advertised name, overwriting a name set by rename; the nickname map keeps
                // it.
                devices.put(address, info);
                EventBus.getDefault().post(new DeviceAddressInfo(info));
                if (checking) {
                    seenWhileChecking.add(address);
                }
            }
        }
    };

    public static synchronized SensorConnectManager getInstance() {
        if (instance == null) {
            instance = new SensorConnectManager();
        }
        return instance;
    }

    public synchronized void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No second scan starts while one runs, and nothing happens when Bluetooth is missing or
        // off.
        if (scanning || adapter == null || !adapter.isEnabled()) {
            return;
        }
        // Holds what startLeScan returned, so a refused start leaves scanning false and the next
        // call tries again.
        scanning = adapter.startLeScan(scanCallback);
        Logger2.debug(TAG, "startScan " + scanning);
    }

    public synchronized void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanning && adapter != null) {
            adapter.stopLeScan(scanCallback);
        }
        // Cleared even when no adapter was found, so the flag cannot stay stuck at true.
        scanning = false;
    }

    /** Keeps scanning while a screen watches the sensors. */
    public synchronized void startMonitoring() {
        monitoring = true;
        startScan();
    }

    public synchronized void stopMonitoring() {
        monitoring = false;
        // A reconnect check still in progress keeps the scan alive after monitoring ends.
        if (!checking) {
            stopScan();
        }
    }

    /** Starts a reconnect check: sensors seen from now on may be connected by canConnect. */
    public synchronized void beginCheck() {
        checking = true;
        // Only sensors seen after this call count, so one found earlier must advertise again
        // before canConnect accepts it.
        seenWhileChecking.clear();
        startScan();
    }

    public synchronized void endCheck() {
        checking = false;
        // seenWhileChecking is not cleared here, so canConnect keeps its last answers until the
        // next beginCheck.
        if (!monitoring) {
            stopScan();
        }
    }

    public synchronized boolean hasPendingConnection() {
        return checking;
    }

    public synchronized boolean canConnect(String address) {
        return address != null && seenWhileChecking.contains(address);
    }

    /**
     * Copies, so callers can iterate without the lock while the scan callback keeps adding.
     */
    public synchronized Map<String, DeviceInfo> getDeviceMap() {
        return new HashMap<>(devices);
    }

    public synchronized List<DeviceInfo> getSensors() {
        return new ArrayList<>(devices.values());
    }

    /**
     * An address not among the sensors found is returned as its own name.
     */
    public synchronized String getDeviceName(String address) {
        for (DeviceInfo info : devices.values()) {
            if (info.getAddress().equals(address)) {
                return info.getName();
            }
        }
        return address;
    }

    /** The nickname given to a sensor, else its advertised name. */
    public synchronized String getNickname(String address) {
        String nickname = nicknames.get(address);
        // Example: after rename(a, "Bat"), this gives "Bat" even after a scan puts the advertised
        // name back into the sensors found.
        return nickname != null ? nickname : getDeviceName(address);
    }

    public synchronized String getSensorInfo(String address) {
        return getNickname(address);
    }

    public synchronized void rename(String address, String name) {
        if (address != null) {
            nicknames.put(address, name);
            // the sensor now goes by the new name: in the sensors found and in its connection history
            DeviceInfo info = devices.get(address);
            if (info != null) {
                // DeviceInfo is rebuilt instead of changed, keeping the original time and type.
                devices.put(address, new DeviceInfo(name, address, info.getTimestamp(), info.getType()));
            }
            ConnHistoryManager.getInstance().recordConnection(address, name);
        }
    }

    /** Stops the scan as a sensor connects; the sensors found keep their names for the connection's history. */
    public synchronized void reset() {
        stopScan();
    }

    /**
     * Drops both scan reasons and the sensors found but keeps nicknames; clearAll also forgets
     * those.
     */
    public synchronized void release() {
        stopScan();
        checking = false;
        monitoring = false;
        devices.clear();
    }

    public synchronized void clearAll() {
        release();
        nicknames.clear();
    }
}
