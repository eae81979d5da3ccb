/*
 * Four sport submodules whose versions PlatformInfo.getSubmoduleVersion can report.
 */
package com.ixbetia.platform;

public enum PlatformSubmoduleType {
    
    GOLF,
    
    BASEBALL,
    
    TENNIS,
    
    SOCCER
}
