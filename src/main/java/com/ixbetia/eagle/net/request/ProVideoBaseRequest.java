/*
 * Abstract base for pro video requests: it holds a device identifier, a pro package id and an int
 * context, and its two-argument constructor fills all three.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;

import unnamed.AppVersionInfo;

abstract class ProVideoBaseRequest {
    @Expose
    public String device_identifier;
    @Expose
    public String pro_package_id;
    @Expose
    public int context;

    /**
     * Leaves device_identifier and pro_package_id null and context 0.
     */
    public ProVideoBaseRequest() {

    }

    public ProVideoBaseRequest(String proId, int context) {
        // Appends the literal suffix "Baseball" to the device id, the same form
        // UploadSwingRequest.create builds.
        device_identifier = AppVersionInfo.deviceId + "Baseball";
        this.pro_package_id = proId;
        this.context = context;
    }
}
