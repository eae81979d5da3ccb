/*
 * Immutable pair of two lists of doubles, means and variances; the constructor stores the caller's
 * lists and the getters return those same list objects.
 */
package com.ixbetia.platform;

import java.util.ArrayList;

public final class AccCalib {

    public AccCalib(
        ArrayList<Double> means,
        ArrayList<Double> vars) {
        this.means = means;
        this.vars = vars;
    }
    final ArrayList<Double> means;
    final ArrayList<Double> vars;

    public ArrayList<Double> getMeans() {
        return means;
    }

    public ArrayList<Double> getVars() {
        return vars;
    }
}
