package com.ixbetia.virtualengine.djinni;

/** \file
* 
* 
* Descriptions of VeSportType enum regarding to type of sport for VirtualEngine.
*/
public enum VeSportType {
    /**
     * Chosen once in createXplayer; keep this order for the native side.
     */
    GOLF,
    BASEBALL,
    TENNIS;
}
