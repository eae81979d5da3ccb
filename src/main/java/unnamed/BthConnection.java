/*
 * RFCOMM client link to one classic Bluetooth sensor. connect() opens the socket on a new thread,
 * which then reads until the stream ends or fails. The public methods and the thread's hand-over
 * share this object's lock, and close() clears both the socket and the thread. The thread field
 * marks which connect attempt is current, so a superseded thread closes its own socket. All
 * results reach the caller only as handler messages.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The serial (RFCOMM) link to a classic sensor. It reports to the controller's handler:
 * 1 state change (arg1 the state), 2 bytes read (arg1 count, obj buffer), 3 bytes written,
 * 7 connected (obj the device), 8 read failed, 10 connection lost, 14 connect failed,
 * 15 write failed.
 */
public class BthConnection {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    /** State of the link: one sensor link at a time. */
    public static volatile int state = STATE_NONE;

    private final Handler handler;
    /**
     * Set only by the current connect thread once its socket has connected; write() and
     * disconnect() treat null as not connected.
     */
    private BluetoothSocket socket;
    private String address;
    /**
     * Identifies the current connect attempt; close() clears it, so any older thread sees it no
     * longer matches.
     */
    private Thread thread;

    public BthConnection(Context context, Handler handler) {
        this.handler = handler;
    }

    /**
     * Writes the shared static state, then tells the handler with message 1, the new state in
     * arg1.
     */
    private void setState(int newState) {
        state = newState;
        handler.obtainMessage(1, newState, -1).sendToTarget();
    }

    public synchronized void start() {
        close();
        setState(STATE_LISTEN);
    }

    public synchronized void stop() {
        close();
        setState(STATE_NONE);
    }

    public synchronized void connect(final BluetoothDevice device) {
        close();
        address = device.getAddress();
        setState(STATE_CONNECTING);
        // Connecting blocks, so it runs off the caller's thread and outside the lock, letting
        // stop() or another connect() run in the meantime.
        thread = new Thread("BthConnection " + address) {
            @Override
            public void run() {
                BluetoothSocket s;
                try {
                    s = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
                    s.connect();
                } catch (IOException | RuntimeException e) {
                    setState(STATE_LISTEN);
                    handler.obtainMessage(14).sendToTarget();
                    return;
                }
                // If stop(), disconnect() or a newer connect() ran while this one connected, the
                // thread field no longer points here, so the new socket is closed and dropped
                // instead of replacing the current one.
                synchronized (BthConnection.this) {
                    if (BthConnection.this.thread != this) {
                        try {
                            s.close();
                        } catch (IOException ignored) {
                        }
                        return;
                    }
                    socket = s;
                    setState(STATE_CONNECTED);
                    handler.obtainMessage(7, device).sendToTarget();
                }
                read(s);
            }
        };
        thread.start();
    }

    /**
     * Reads on the connect thread until the stream ends (-1) or throws.
     */
    private void read(BluetoothSocket s) {
        byte[] buffer = new byte[1024];
        try {
            InputStream in = s.getInputStream();
            while (true) {
                int n = in.read(buffer);
                if (n < 0) {
                    break;
                }
                // Each chunk goes out as a copy of exactly n bytes, because the 1024-byte buffer
                // is reused on the next read.
                byte[] copy = new byte[n];
                System.arraycopy(buffer, 0, copy, 0, n);
                handler.obtainMessage(2, n, -1, copy).sendToTarget();
            }
        } catch (IOException e) {
            // A read error sends message 8 and then falls through to the same loss handling as the
            // end of the stream.
            handler.obtainMessage(8).sendToTarget();
        }
        boolean lost;
        synchronized (this) {
            // The loss counts only if this socket is still the current one. After disconnect() or
            // stop() has closed it, socket is null or a newer one, so message 10 is not sent
            // twice.
            lost = socket == s;
            if (lost) {
                close();
            }
        }
        if (lost) {
            setState(STATE_LISTEN);
            handler.obtainMessage(10).sendToTarget();
        }
    }

    /**
     * Holding the lock keeps close() from nulling the socket in the middle of a write. With no
     * socket, the write fails at once with message 15.
     */
    public synchronized void write(byte[] data) {
        if (socket == null) {
            handler.obtainMessage(15).sendToTarget();
            return;
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write(data);
            handler.obtainMessage(3, -1, -1, data).sendToTarget();
        } catch (IOException e) {
            handler.obtainMessage(15).sendToTarget();
        }
    }

    public synchronized void disconnect(String address) {
        // Ignored unless the address matches the last one passed to connect().
        if (address != null && address.equals(this.address)) {
            // Message 10 is sent only if a socket was open. A disconnect during a pending connect
            // just goes back to listening, and that thread then drops its socket.
            boolean wasConnected = socket != null;
            close();
            setState(STATE_LISTEN);
            if (wasConnected) {
                handler.obtainMessage(10).sendToTarget();
            }
        }
    }

    /**
     * Callers hold the lock. Clearing the thread first is what makes a pending connect thread give
     * up.
     */
    private void close() {
        thread = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
