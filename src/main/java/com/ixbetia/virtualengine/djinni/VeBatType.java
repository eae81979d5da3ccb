package com.ixbetia.virtualengine.djinni;

/** \file
* 
* 
* Descriptions of VeBatType enum regarding to type of Bat or Club for VirtualEngine.
*/
public enum VeBatType {
    /**
     * The order here is part of the native contract, so do not reorder.
     */
    GOLF_WOOD,
    GOLF_IRON,
    BASEBALL_WOOD,
    BASEBALL_IRON;
}
