/*
 * Serializable firmware descriptor whose CRC, version and URL fields are marked for Gson exposure.
 * It turns the hex version text into a number that can be compared.
 */
package com.ixbetia.ble.firmware.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import unnamed.BleUtils;

public class Firmware implements Serializable{
    @Expose
    private String crc;
    @Expose
    private String version;
    @Expose
    private String url;

    public String getCrc() {
        return crc;
    }

    public void setCrc(String crc) {
        this.crc = crc;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Get remote long value version.
     * @return long value version.
     */
    public long getLongVersion() {
        // The result depends only on the bytes from the hex version text. Only a four-byte result
        // is used: its first byte is zeroed, the array is reversed in place, and it is read as an
        // unsigned int. Any other length, or null, gives 0, so a malformed version ranks lowest.
        byte[] bytes = BleUtils.hexToBytes(version);
        if (bytes != null && bytes.length == 4) {
            bytes[0] = 0x00;
            BleUtils.reverseBytes(bytes);
            return BleUtils.bytesToUnsignedInt(bytes);
        } else {
            return 0;
        }
    }
}
