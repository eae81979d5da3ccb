/*
 * Pairs a Swing with the isSwingNow flag; serializing it needs a serializable Swing.
 */
package com.ixbetia.eagle.data.entity;

import com.ixbetia.eagle.data.dao.Swing;

import java.io.Serializable;

public class SwingData implements Serializable {
    public boolean isSwingNow;
    public Swing swing;

    public SwingData(boolean swingNow, Swing swing1) {
        isSwingNow = swingNow;
        swing = swing1;
    }
}
