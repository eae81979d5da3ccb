/*
 * Holds one float means list, shared by reference, never copied.
 */
package com.ixbetia.platform;

import java.util.ArrayList;

public final class SoccerGyroCalib {

    /*package*/ final ArrayList<Float> means;

    public SoccerGyroCalib(
            ArrayList<Float> means) {
        this.means = means;
    }

    public ArrayList<Float> getMeans() { return means; }
}
