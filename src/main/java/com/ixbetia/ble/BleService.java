/*
 * Runs a bound Android service that keeps one GATT connection to a remote Bluetooth LE device and
 * turns its events into app broadcasts. A client calls initialize(), then connect(). The gatt
 * callback then discovers services, picks a write characteristic and enables notifications one
 * descriptor at a time before announcing readiness. Incoming values are rebroadcast with their
 * bytes as an extra. sendCommand() splits outgoing data into chunks gated by a one-permit
 * semaphore that the write callback releases. disconnect() and close() reset the shared handle,
 * write characteristic and permit.
 */
package com.ixbetia.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ixbetia.BthManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import unnamed.BleUtils;
import unnamed.Logger2;
import unnamed.PacketBuffer;
import unnamed.SensorConnectManager;

public class BleService extends Service {
    private final String logTag = BleService.class.getSimpleName();
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private String deviceAddress;
    /**
     * Set to CONNECTING by connect(), DISCONNECTED by disconnect() and ERROR on failures within
     * this class; clients read it through getConnState().
     */
    private ConnState connState;

    /**
     * Chosen during service discovery; null until then and again after disconnect(), which makes
     * sendCommand() do nothing.
     */
    private BluetoothGattCharacteristic writeCharacteristic = null;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Descriptors still waiting for a notification-enable write; taken from the front, one
        // write per onDescriptorWrite callback.
        private List<BluetoothGattDescriptor> pendingDescriptors = new ArrayList<>();

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger2.log(logTag, bluetoothGatt + " === mBluetoothGatt,,, onConnectionStateChange(  ,  ,  )  status ====== " + status + " ,,, new state ==== " + newState);
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // Attempts to discover services after successful connection.
                Logger2.log(logTag, "Connected to GATT server.");
                boolean success = bluetoothGatt.discoverServices();
                Logger2.log(logTag, "Attempting to start service discovery:" + success);
            } else if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_DISCONNECTED) {
                disconnect();
                setConnState(ConnState.DISCONNECTED);
                Logger2.log(logTag, "Disconnected from GATT server.");
                broadcastAction("com.ixbetia.ble.ACTION_GATT_DISCONNECTED");
                // close() releases the handle and restores the write permit, so a later connect()
                // starts from a fresh state.
                close();
            } else {
                disconnect();
                // ERROR is set after disconnect(), which itself sets DISCONNECTED, so the state
                // left behind is ERROR. This branch takes every other combination, such as a
                // failure status.
                setConnState(ConnState.ERROR);
                broadcastAction("com.ixbetia.ble.ACTION_GATT_ERROR");
                close();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Logger2.log(logTag, "onServices   Discovered  status ====== " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Cleared so a repeated discovery does not queue the same descriptors twice.
                pendingDescriptors.clear();
                UUID serviceUUID = BleUtils.ZEPPBLE_REMOTE_SERVICE_UUID;
                UUID writeCharacterUUID = BleUtils.ZEPPBLE_REMOTE_CHARACTERISTIC_UUID;
                BluetoothGattService service = bluetoothGatt.getService(serviceUUID);
                UUID readCharacterUUID = BleUtils.ZEPPBLE_REMOTE_DESCRIPTOR_UUID;
                // If the primary service is absent, the whole UUID set switches to the ALT
                // constants, so service and write characteristic are always looked up as a matched
                // pair.
                if (service == null) {
                    serviceUUID = BleUtils.ZEPPBLE_REMOTE_SERVICE_UUID_ALT;
                    service = bluetoothGatt.getService(serviceUUID);
                    writeCharacterUUID = BleUtils.ZEPPBLE_REMOTE_CHARACTERISTIC_UUID_ALT;
                    readCharacterUUID = BleUtils.ZEPPBLE_REMOTE_DESCRIPTOR_UUID_ALT;
                }
                if(service != null) {
                    Logger2.log(logTag, "onServiceDiscovered   status is success  character size === " + service.getCharacteristics().size());
                }
                // A service with fewer than 8 characteristics is rejected the same way as a
                // missing one; for example, 7 characteristics leads to disconnect, ERROR, the
                // error broadcast and close.
                if (service == null || service.getCharacteristics().size() < 8) {
                    disconnect();
                    setConnState(ConnState.ERROR);
                    broadcastAction("com.ixbetia.ble.ACTION_GATT_ERROR");
                    close();
                } else {
                    for (BluetoothGattCharacteristic charter : service.getCharacteristics()) {
                        Logger2.log(logTag, charter.getUuid() + " , is char write === " + charter.getUuid().equals(writeCharacterUUID) + ",,, getProperties() === " + charter.getProperties());
                        // A match needs both the expected UUID and the write property; if several
                        // characteristics match, the last one iterated wins.
                        if (charter.getUuid().equals(writeCharacterUUID) && (charter.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                            Logger2.log(logTag, "mWriteCharacteristic UUID === " + charter.getUuid());
                            writeCharacteristic = charter; //write
                        }

                        // Every descriptor of every notifying characteristic is queued, not just
                        // one per characteristic.
                        if ((charter.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            List<BluetoothGattDescriptor> descriptors = charter.getDescriptors();
                            if (descriptors != null) {
                                for (BluetoothGattDescriptor next : descriptors) {
                                    Logger2.log(logTag, next.getUuid() + " ,,, mNotificationDescriptors UUID === " + charter.getUuid());
                                    pendingDescriptors.add(next);
                            }
                        }
                    }
                    }
                    // Starts the chain of descriptor writes; each further write is started from
                    // onDescriptorWrite.
                    enableNextNotification();
                }
            }
        }

        // The Android gatt handle runs one operation at a time, so descriptors are written one by
        // one and each write's callback triggers the next. Removing index 0 keeps the order in
        // which discovery queued them.
        private void enableNextNotification() {
            if (!pendingDescriptors.isEmpty()) {
                Logger2.log(logTag, "setCharacteristicNotification()");
                BluetoothGattDescriptor next = pendingDescriptors.remove(0);
                // Enables local delivery of changes to onCharacteristicChanged; the descriptor
                // write below asks the remote device to send them.
                bluetoothGatt.setCharacteristicNotification(next.getCharacteristic(), true);
                next.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                bluetoothGatt.writeDescriptor(next);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Logger2.log(logTag, "onDescriptorWrite() char uuid ==== " + descriptor.getCharacteristic().getUuid());
            // Once the queue is empty, readiness is announced only if a write characteristic was
            // found; otherwise the link is dropped, because sendCommand() would have nothing to
            // write to.
            if (!pendingDescriptors.isEmpty()) {
                enableNextNotification();
            } else {
                if (writeCharacteristic != null) {
                    broadcastAction("com.ixbetia.ble.ACTION_GATT_SERVICES_DISCOVERED");
                } else {
                    disconnect();
                }
            }
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Failed reads produce no broadcast. Successful ones use the same action as
            // notifications, so receivers handle both alike.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger2.log(logTag, characteristic.getValue().length + " bytes,,,onCharacteristicRead() ===== " + BleUtils.bytesToHex(characteristic.getValue(), " "));
                broadcastCharacteristic("com.ixbetia.ble.ACTION_DATA_AVAILABLE", characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Returns the permit taken in sendCommand(), letting the next chunk go out. The status
            // is not checked, so a failed write still unblocks the sender.
            writeSemaphore.release();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Notifications enabled during discovery arrive here and are rebroadcast as data.
            broadcastCharacteristic("com.ixbetia.ble.ACTION_DATA_AVAILABLE", characteristic);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            Logger2.log(logTag, "onReliableWriteCompleted() status ==== " + status);
        }
    };

    private void broadcastAction(String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    private void broadcastCharacteristic(String action, final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        final byte[] data = characteristic.getValue();
        // The extra is omitted for a null or empty value, so receivers must allow it to be absent.
        if (data != null && data.length > 0) {
            intent.putExtra("com.ixbetia.ble.EXTRA_DATA", data);
        }
        sendBroadcast(intent);
    }

    /**
     * Gives clients in the same process direct access to the service instance; getService() is
     * package-private, so only classes in this package can call it.
     */
    public class LocalBinder extends Binder {
        BleService getService() {
            return BleService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Android calls this once all clients have unbound, so closing here frees the gatt handle;
        // the superclass result is false, so onRebind is not requested.
        close();
        return super.onUnbind(intent);
    }

    /**
     * Must succeed before connect(), which refuses to run while the adapter is null. The manager
     * is cached after the first lookup, but the adapter is fetched again on each call.
     */
    public boolean initialize() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Logger2.log(logTag, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Logger2.log(logTag, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * Returns true once connectGatt has been issued, before any connection exists; the outcome
     * arrives later through the callback and its broadcasts.
     */
    public boolean connect(final String address) {
        if (bluetoothAdapter == null || address == null) {
            Logger2.log(logTag, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        SensorConnectManager.getInstance().reset();
        // Closing any previous handle first keeps at most one gatt connection open.
        close();

        final BluetoothDevice device;
        // getRemoteDevice throws on a malformed address; that case returns false without changing
        // the state or broadcasting.
        try {
            device = bluetoothAdapter.getRemoteDevice(address);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (device == null) {
            Logger2.log(logTag, "getRemoteDevice(), Device not found.  Unable to connect.");
            setConnState(ConnState.ERROR);
            broadcastAction("com.ixbetia.ble.ACTION_GATT_ERROR");
            return false;
        }
        BthManager.getInstance().getDataSaver().onCode(2);
        // autoConnect false requests a direct connection attempt instead of waiting for the device
        // to come into range.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        Logger2.log(logTag, "Trying to create a new connection. mBluetoothGatt === " + bluetoothGatt);
        deviceAddress = address;
        setConnState(ConnState.CONNECTING);
        return true;
    }

    /**
     * Requests a disconnect but keeps the handle; close() is what frees it. Clearing
     * writeCharacteristic turns sendCommand() into a no-op at once.
     */
    public void disconnect() {
        Logger2.log(logTag, bluetoothGatt + " === mBluetoothGatt,,, disconnect(),,, mBluetoothAdapter === " + bluetoothAdapter);
        setConnState(ConnState.DISCONNECTED);
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
        writeCharacteristic = null;
    }

    public void close() {
        // The null check lets close() be called repeatedly, as the callback, onUnbind and
        // connect() all do.
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        // A write still pending on the closed handle gets no callback, so the single permit is
        // restored here.
        writeSemaphore.drainPermits();
        // Draining first means the release leaves exactly one permit; without it, a count of 1
        // would become 2 and two writes could be outstanding at once.
        writeSemaphore.release();
    }

    public void setConnState(ConnState status) {
        this.connState = status;
    }

    public ConnState getConnState() {
        Logger2.log(logTag, this + "   connstate === " + connState);
        return connState;
    }

    /**
     * One permit allows at most one characteristic write in flight. It is held from acquire in
     * sendCommand() until onCharacteristicWrite or a refused write releases it.
     */
    private Semaphore writeSemaphore = new Semaphore(1);

    /**
     * Blocks the calling thread until each previous chunk's write callback has arrived. Does
     * nothing if the value, the handle or the write characteristic is null.
     */
    public void sendCommand(byte[] value) {
        // Copied to locals so the whole command uses one handle and characteristic even if
        // disconnect() or close() clears the fields meanwhile.
        final BluetoothGatt gatt = bluetoothGatt;
        final BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (value != null && gatt != null && characteristic != null) {
            PacketBuffer buffer = new PacketBuffer(value.length);
            buffer.appendBytes(value);
            Logger2.log(logTag, "BleService sendcmd() starttttt");
            while (true) {
                // writes the command in chunks of at most 20 bytes, one write at a time
                byte[] cmdline = buffer.readBytes(20);
                // For example, a 45-byte command goes out as writes of 20, 20 and 5 bytes, after
                // which readBytes returns null and the loop ends.
                if (cmdline == null) {
                    break;
                }
                try {
                    writeSemaphore.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                characteristic.setValue(cmdline);
                // A write the stack refuses never produces a callback, so its permit is returned
                // here; the chunk is not retried and the loop moves on.
                if (!gatt.writeCharacteristic(characteristic)) {
                    writeSemaphore.release();
                }
            }
            Logger2.log(logTag, "BleService sendcmd() ndddd");
            buffer.reset();
        }
    }
}
