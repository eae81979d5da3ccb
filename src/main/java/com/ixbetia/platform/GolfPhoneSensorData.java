/*
 * Pairs one Vector3 reading with a long timestamp in an immutable value; the Vector3 reference is
 * stored as given, so getData() returns a null or shared vector unchanged.
 */
package com.ixbetia.platform;

public final class GolfPhoneSensorData {
    /*package*/ final Vector3 data;
    /*package*/ final long timeStamp;

    public GolfPhoneSensorData(
            Vector3 data,
            long timeStamp) {
        this.data = data;
        this.timeStamp = timeStamp;
    }

    public Vector3 getData() {
        return data;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

}
