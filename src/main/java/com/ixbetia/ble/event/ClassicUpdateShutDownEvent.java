/*
 * Reports whether a classic-device update shut down after failing or after succeeding.
 */
package com.ixbetia.ble.event;

public class ClassicUpdateShutDownEvent {

    public enum ShutDownType {
        FAILED, SUCCESS
    }

    public ShutDownType shutDownType;

    public ClassicUpdateShutDownEvent(ShutDownType shutDownType) {
        this.shutDownType = shutDownType;
    }

}
