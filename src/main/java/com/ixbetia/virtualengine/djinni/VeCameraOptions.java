/*
 * Immutable bundle of camera settings (eye, look-at and up vectors, default pitch and vertical
 * field of view) that Xplayer.setCameraOptions takes as one argument. The vector references are
 * stored as given.
 */
package com.ixbetia.virtualengine.djinni;

/** \file
* 
* 
* A camera's parameters' options.
*/
public final class VeCameraOptions {

    final VeVector3 eye;

    final VeVector3 lookAt;

    final VeVector3 up;

    final float defaultPitch;

    final float fovy;

    public VeCameraOptions(VeVector3 eye, VeVector3 lookAt, VeVector3 up, float defaultPitch, float fovy) {
        this.eye = eye;
        this.lookAt = lookAt;
        this.up = up;
        this.defaultPitch = defaultPitch;
        this.fovy = fovy;
    }

    public VeVector3 getEye() {
        return eye;
    }

    public VeVector3 getLookAt() {
        return lookAt;
    }

    public VeVector3 getUp() {
        return up;
    }

    public float getDefaultPitch() {
        return defaultPitch;
    }

    public float getFovy() {
        return fovy;
    }

}
