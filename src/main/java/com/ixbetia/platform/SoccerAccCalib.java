/*
 * Pairs a means list with a vars list of floats. Both lists are stored and returned by reference,
 * so edits through a getter change this object.
 */
package com.ixbetia.platform;

import java.util.ArrayList;

public final class SoccerAccCalib {

    /*package*/ final ArrayList<Float> means;

    /*package*/ final ArrayList<Float> vars;

    public SoccerAccCalib(
            ArrayList<Float> means,
            ArrayList<Float> vars) {
        this.means = means;
        this.vars = vars;
    }

    public ArrayList<Float> getMeans() { return means; }

    public ArrayList<Float> getVars() { return vars; }
}
