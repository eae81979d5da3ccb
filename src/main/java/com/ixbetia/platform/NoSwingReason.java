/*
 * Ten values: NONE, then nine reasons a motion isn't counted as a swing, from MOTION_TOO_SHORT to
 * LOW_CLUB_SPEED.
 */
package com.ixbetia.platform;

public enum NoSwingReason {
    
    
    
    NONE,
    
    
    
    MOTION_TOO_SHORT,
    
    NO_BACKSWING,
    
    BACKSWING_TOO_LOW,
    
    NO_IMPACT,
    
    LATE_IMPACT_MOMENT,
    
    INSUFFICIENT_FEATURE,
    
    FALSE_TIMING,
    
    SMALL_TEMPO,
    
    LOW_CLUB_SPEED
}
