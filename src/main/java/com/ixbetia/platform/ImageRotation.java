/*
 * Four rotations in 90-degree steps, passed to ImpactDetector.setExpectedRotation.
 */
package com.ixbetia.platform;

public enum ImageRotation {
    
    
    ROTATION_0,
    
    
    ROTATION_90,
    
    
    ROTATION_180,
    
    
    ROTATION_270
}
