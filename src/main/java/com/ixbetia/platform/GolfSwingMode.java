/*
 * Selects between full swing and putting, as carried in GolfSwingAlgoContext.mode.
 */
package com.ixbetia.platform;

public enum GolfSwingMode {
    
    SWING,
    
    PUTTING
}
