/*
 * Stand-in for the Bluetooth LE bat sensor (a device that can't be had here). It lives on
 * Robolectric's Bluetooth shadows, the host: it advertises the sensor service to the running LE
 * scans, takes the GATT connection the app opens to its address, answers the commands the app
 * writes (16-byte frames 0xAA 0x55 type ... "ZEPP", a command of type t answered by type t + 0x10:
 * identity and state from its registers and RAM, calibration (300 still samples), mode, rename,
 * offline swings, firmware transfer with its reboots) as notifications, and sends swings made from
 * the samples given to it. A firmware image's first 4 bytes are its version, which the sensor
 * reports after the update.
 *
 * Swing samples (the FORMAT of stubs/nativestub/platform/ShadowSensorDataDecoder): 300 samples of
 * 12 signed 16-bit values (low-range acc x y z, low-range gyro x y z, high-range acc x y z,
 * high-range gyro x y z, in raw units); the 13th word, a counter, is added here. Given by a call
 * (short[300][12]) or a file of 300 lines of 12 comma-separated numbers. A swing goes out as one
 * 0x16 header and as many 0x13 packets as its compressed (level 1) bytes need.
 */
package sensorstub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class BatSensor {
    public static final UUID SERVICE = uuid("service");
    public static final UUID WRITE = uuid("characteristic");
    public static final UUID NOTIFY = uuid("descriptor");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final int SAMPLES = 300;

    private final String address;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notify;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    private final byte[] version = {3, 5, 16, 0x03};   // software version, last byte the device mode
    private final int[] registers = new int[256];
    private final byte[] factors = new byte[96]; // the 24 reset factors, as the app wrote them
    private final List<short[][]> storedSwings = new ArrayList<>();
    private byte[] firmware = new byte[0];
    private int firmwareCrc;
    private boolean linked;
    private int swingCount;
    private long clockSetAt = System.currentTimeMillis(); // when the app last set the power-on time (register 0x26)

    /** The sensor's UUIDs, from the settings file the program reads too (see BleUtils). */
    private static UUID uuid(String name) {
        java.util.Properties settings = new java.util.Properties();
        try (java.io.InputStream in = BatSensor.class.getClassLoader().getResourceAsStream("sensor.properties")) {
            settings.load(in);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("sensor.properties with the sensor's UUIDs is not on the class path", e);
        }
        String value = settings.getProperty("ble." + name);
        return value != null ? UUID.fromString(value)
                : UUID.nameUUIDFromBytes(("stand-in sensor " + name).getBytes(StandardCharsets.UTF_8));
    }

    public BatSensor(String address, String name) {
        this.address = address;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::onNewGattConnection);

        // The app looks for at least 8 characteristics: the write one, the notifying one, and
        // six plain ones.
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        for (int i = 0; i < 6; i++) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid("info" + i),
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        }
        registers[0x28] = 87;   // battery percent
        registers[54] = 0x10;   // mode: practice
        // powered on now, until the app sets the time: year since 1984, month, day, hour, minute, second
        registers[0x26] = time(Calendar.getInstance());
    }

    private static int time(Calendar c) {
        return (c.get(Calendar.YEAR) - 1984) << 26 | (c.get(Calendar.MONTH) + 1) << 22
                | c.get(Calendar.DAY_OF_MONTH) << 17 | c.get(Calendar.HOUR_OF_DAY) << 12
                | c.get(Calendar.MINUTE) << 6 | c.get(Calendar.SECOND);
    }

    /** Puts its clock (the power-on time of register 0x26) that many days back: the swings it sends then are dated so. */
    public void clockBack(int days) {
        int t = registers[0x26];
        Calendar c = Calendar.getInstance();
        c.set(1984 + (t >>> 26), (t >>> 22 & 15) - 1, t >>> 17 & 31, t >>> 12 & 31, t >>> 6 & 63, t & 63);
        c.add(Calendar.DAY_OF_MONTH, -days);
        registers[0x26] = time(c);
    }

    /** Keeps a swing in the sensor's memory, read by the app as offline data. */
    public void storeSwing(short[][] samples) {
        storedSwings.add(samples);
    }

    /** Advertises the sensor service to every running LE scan. */
    public void advertise() {
        ByteBuffer record = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
        record.put((byte) 17).put((byte) 0x07)
                .putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(adapter.getLeScanCallbacks())) {
            callback.onLeScan(device, -50, record.array());
        }
    }

    /** Swings a live swing: sends it at once. */
    public void swing(short[][] samples) {
        sendSwing(samples, true);
    }

    /** Swings a live swing read from a file of 300 lines of 12 comma-separated numbers. */
    public void swing(String file) throws IOException {
        short[][] samples = new short[SAMPLES][12];
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            for (int i = 0; i < SAMPLES; i++) {
                String[] values = in.readLine().split(",");
                for (int k = 0; k < 12; k++) {
                    samples[i][k] = Short.parseShort(values[k].trim());
                }
            }
        }
        swing(samples);
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadowGatt = shadowOf(newGatt);
        app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                // a link drops once: a disconnect asked for while it drops is no second event
                boolean wasLinked = linked;
                linked = newState == BluetoothProfile.STATE_CONNECTED;
                if (linked || wasLinked) {
                    app.onConnectionStateChange(g, status, newState);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                receive(c.getValue());
                app.onCharacteristicWrite(g, c, status);
            }
        });
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notify);
        // The link comes up a moment after the app asked for it.
        handler.post(newGatt::connect);
    }

    /** Restarts: the link drops after the answers sent so far; the app connects again. */
    private void reboot() {
        handler.post(gatt::disconnect);
    }

    /** Collects written chunks into whole frames: 16 bytes, or 168 for the long command types. */
    private void receive(byte[] chunk) {
        incoming.write(chunk, 0, chunk.length);
        byte[] all = incoming.toByteArray();
        int length = all.length < 3 ? 0 : (all[2] == 0x05 || all[2] == 0x22) ? 168 : 16;
        while (length > 0 && all.length >= length) {
            byte[] frame = new byte[length];
            System.arraycopy(all, 0, frame, 0, length);
            byte[] rest = new byte[all.length - length];
            System.arraycopy(all, length, rest, 0, rest.length);
            incoming.reset();
            incoming.write(rest, 0, rest.length);
            handle(frame);
            all = rest;
            length = all.length < 3 ? 0 : (all[2] == 0x05 || all[2] == 0x22) ? 168 : 16;
        }
    }

    private void handle(byte[] cmd) {
        byte type = cmd[2];
        int addr = cmd[4] & 0xff;
        switch (type) {
            case 0x01: // read register
                if (addr == 5) {
                    answer(0x11, addr, version);
                } else {
                    answer(0x11, addr, le(registers[addr]));
                }
                break;
            case 0x02: // write register: value in bytes 8..11
                registers[addr] = ByteBuffer.wrap(cmd, 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                if (addr == 0x26) {
                    clockSetAt = System.currentTimeMillis();
                }
                answer(0x12, addr, addr == 0x51 ? new byte[4] : le(registers[addr]));
                break;
            case 0x04: // read RAM block
                send(ram(addr));
                break;
            case 0x03: // read flash content: the stored swings
                for (short[][] swing : storedSwings) {
                    sendSwing(swing, false);
                }
                storedSwings.clear();
                break;
            case 0x07: // start calibration: the sensor lying still, 300 samples in frames of 6
                short[][] still = new short[6][12];
                for (short[] sample : still) {
                    sample[2] = 2048;
                    sample[8] = 64;
                }
                for (int i = 0; i < SAMPLES / 6; i++) {
                    byte[] frame = longFrame(0x17);
                    System.arraycopy(encodeRaw(still), 0, frame, 8, 156);
                    send(frame);
                }
                break;
            case 0x05: // write the reset factors (block 7), big-endian words: kept little-endian, read with RAM at 0
                for (int i = 0; addr == 7 && i < factors.length; i++) {
                    factors[i] = cmd[12 + (i & ~3) + 3 - (i & 3)];
                }
                break;
            case 0x0b: // error log
                send(longFrame(0x1b));
                break;
            case (byte) 0x85: // rename: the name's UTF-8 bytes from byte 4 (12 at most, over the trailer "ZEPP" of
                // bytes 12..15), ended by a 0 or by what is left of the trailer; advertised from now on
                int end = 4;
                while (end < 16 && cmd[end] != 0
                        && (end < 12 || !"ZEPP".endsWith(new String(cmd, end, 16 - end, StandardCharsets.US_ASCII)))) {
                    end++;
                }
                shadowOf(device).setName(new String(cmd, 4, end - 4, StandardCharsets.UTF_8));
                answer(0x95, 0xff, new byte[4]);
                break;
            case (byte) 0x88: // connection parameters
                answer(0x98, 0xff, new byte[4]);
                break;
            case 0x21: // firmware CRC and length (little-endian in bytes 4..7 and 8..11)
                firmwareCrc = ByteBuffer.wrap(cmd, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                firmware = new byte[ByteBuffer.wrap(cmd, 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt()];
                answer(0x31, 0xff, new byte[4]);
                break;
            case 0x22: // a firmware packet (152 bytes at most): the index of the next one is asked for
                int index = (cmd[4] & 0xff) | (cmd[5] & 0xff) << 8;
                int length = (cmd[6] & 0xff) | (cmd[7] & 0xff) << 8;
                System.arraycopy(cmd, 12, firmware, index * 152, length);
                byte[] ack = shortFrame(0x32, 0xff);
                ack[8] = (byte) (index + 1);
                ack[9] = (byte) ((index + 1) >> 8);
                send(ack);
                break;
            case 0x23: // load new firmware: answered, the reboot into upgrade mode follows
                answer(0x33, 0xff, new byte[4]);
                break;
            case 0x24: // firmware check: the image's CRC-32/MPEG-2 against the one announced; on a match
                // the success code, then a reboot into the new firmware, whose first 4 bytes are its
                // version (the last one the device mode)
                if (crc32Mpeg2(firmware) != firmwareCrc) {
                    answer(0x34, 0xff, new byte[4]);
                    break;
                }
                answer(0x34, 0xff, new byte[]{8, 11, 7, 10});
                System.arraycopy(firmware, 0, version, 0, 4);
                reboot();
                break;
            case 0x46: // reboot into upgrade mode
                answer(0x56, 0xff, new byte[4]);
                version[3] = 1;
                reboot();
                break;
            default:
                break;
        }
    }

    private static int crc32Mpeg2(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte b : data) {
            crc ^= (b & 0xff) << 24;
            for (int i = 0; i < 8; i++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }

    /** RAM at 0: MAC, version and reset factors; at 38: power-on time, battery, offline counts, error count. */
    private byte[] ram(int addr) {
        byte[] frame = longFrame(0x14);
        frame[4] = (byte) addr;
        put(frame, 8, 152);
        String[] mac = address.split(":");
        if (addr == 0) {
            for (int i = 0; i < 4; i++) {
                frame[12 + i] = (byte) Integer.parseInt(mac[5 - i], 16);
            }
            frame[16] = (byte) Integer.parseInt(mac[1], 16);
            frame[17] = (byte) Integer.parseInt(mac[0], 16);
            System.arraycopy(version, 0, frame, 32, 4);
            System.arraycopy(factors, 0, frame, 40, factors.length);
        } else {
            put(frame, 12, registers[0x26]);
            put(frame, 16, ticks());
            frame[20] = (byte) registers[0x28];
            put(frame, 44, storedSwings.size());
            frame[76] = (byte) registers[54];
        }
        return frame;
    }

    /** The 2.5 ms ticks counted since the power-on time. */
    private int ticks() {
        return (int) ((System.currentTimeMillis() - clockSetAt) / 2.5024414F);
    }

    private void sendSwing(short[][] samples, boolean online) {
        byte[] compressed = compress(samples);
        int packets = (compressed.length + 155) / 156;
        swingCount++;
        byte[] header = longFrame(0x16);
        header[5] = (byte) packets;
        header[6] = (byte) (online ? 1 : 0);
        // the swing's time: the power-on time the app set, and the 2.5 ms ticks counted since
        put(header, 8, registers[0x26]);
        put(header, 12, ticks());
        put(header, 16, swingCount);
        send(header);
        for (int i = 0; i < packets; i++) {
            int length = Math.min(156, compressed.length - i * 156);
            byte[] packet = longFrame(0x13);
            packet[5] = (byte) length;
            packet[6] = (byte) (online ? 1 : 0);
            packet[7] = 1; // compress level 1
            System.arraycopy(compressed, i * 156, packet, 8, length);
            send(packet);
        }
    }

    /** Level 1: each word against the same word of the sample before, one byte or 0x80 + 2 bytes. */
    private static byte[] compress(short[][] samples) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        short[] previous = new short[13];
        for (int i = 0; i < samples.length; i++) {
            for (int k = 0; k < 13; k++) {
                short word = k < 12 ? samples[i][k] : (short) i;
                int delta = word - previous[k];
                if (delta >= -127 && delta <= 127) {
                    out.write(delta);
                } else {
                    out.write(0x80);
                    out.write(word & 0xff);
                    out.write((word >> 8) & 0xff);
                }
                previous[k] = word;
            }
        }
        return out.toByteArray();
    }

    private static byte[] encodeRaw(short[][] samples) {
        ByteBuffer out = ByteBuffer.allocate(samples.length * 26).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples.length; i++) {
            for (int k = 0; k < 12; k++) {
                out.putShort(samples[i][k]);
            }
            out.putShort((short) i);
        }
        return out.array();
    }

    private void answer(int type, int addr, byte[] value) {
        byte[] frame = shortFrame(type, addr);
        System.arraycopy(value, 0, frame, 8, 4);
        send(frame);
    }

    private static byte[] shortFrame(int type, int addr) {
        byte[] frame = frame(16, type);
        frame[4] = (byte) addr;
        return frame;
    }

    private static byte[] longFrame(int type) {
        return frame(168, type);
    }

    private static byte[] frame(int length, int type) {
        byte[] frame = new byte[length];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x55;
        frame[2] = (byte) type;
        frame[length - 4] = 0x5A;
        frame[length - 3] = 0x45;
        frame[length - 2] = 0x50;
        frame[length - 1] = 0x50;
        return frame;
    }

    private static byte[] le(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    private static void put(byte[] frame, int offset, int value) {
        System.arraycopy(le(value), 0, frame, offset, 4);
    }

    /** Notifies a frame in 20-byte pieces, as the radio would, after the write that caused it. */
    private void send(byte[] frame) {
        for (int i = 0; i < frame.length; i += 20) {
            byte[] piece = new byte[Math.min(20, frame.length - i)];
            System.arraycopy(frame, i, piece, 0, piece.length);
            handler.post(() -> {
                notify.setValue(piece);
                app.onCharacteristicChanged(gatt, notify);
            });
        }
    }
}
