package com.ixbetia.virtualengine.djinni;

/** \file
* 
* 
* Descriptions of VeHandType enum regarding to type of hand for VirtualEngine.
*/
public enum VeHandType {
    /**
     * GLView always initialises the player with RIGHT.
     */
    LEFT,
    RIGHT;
}
