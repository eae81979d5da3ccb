/*
 * Wraps one list of Double means; the list is kept and returned by reference, not copied.
 */
package com.ixbetia.platform;

public final class GyroCalib {
    
    final java.util.ArrayList<Double> means;

    public GyroCalib(java.util.ArrayList<Double> means) {
        this.means = means;
    }

    public java.util.ArrayList<Double> getMeans() {
        return means;
    }

}
