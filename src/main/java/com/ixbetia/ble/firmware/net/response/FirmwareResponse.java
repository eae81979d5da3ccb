package com.ixbetia.ble.firmware.net.response;

import com.google.gson.annotations.Expose;
import com.ixbetia.ble.firmware.entity.Firmware;

import java.util.List;

/**
 * The firmware list saved from the update check; the newest one is the candidate for an update.
 */
public class FirmwareResponse {
    @Expose
    private int status;
    @Expose
    private List<Firmware> firmwares;

    public int getStatus() {
        return status;
    }

    public List<Firmware> getFirmwares() {
        return firmwares;
    }

    /**
     * The firmware with the highest long version, or null when the list is empty.
     */
    public Firmware getMaxVesionFirmware() {
        Firmware max = null;
        if (firmwares != null) {
            for (Firmware firmware : firmwares) {
                // Null entries are skipped, and the strict comparison keeps the first of equal
                // versions. A null list or all-null entries also yield null.
                if (firmware != null && (max == null || firmware.getLongVersion() > max.getLongVersion())) {
                    max = firmware;
                }
            }
        }
        return max;
    }
}
