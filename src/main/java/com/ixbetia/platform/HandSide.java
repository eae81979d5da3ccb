/*
 * Left or right, used for a user's preferred hand and for the swing context's hand side.
 */
package com.ixbetia.platform;

public enum HandSide {
    
    LEFT,
    
    RIGHT
}
