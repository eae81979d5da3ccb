/*
 * Lists the connection states BleService records and reports.
 */
package com.ixbetia.ble;

public enum ConnState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    ERROR;

}
