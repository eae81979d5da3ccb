package com.ixbetia.virtualengine.djinni;

/** \file
* 
* 
* Descriptions of VeSceneModetype enum regarding to type of player for VirtualEngine.
*/
public enum VeSceneMode {
    /**
     * The value is passed to native code through setMode.
     */
    NORMAL,
    COMPARE;
}
