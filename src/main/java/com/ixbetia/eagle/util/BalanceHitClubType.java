/*
 * Maps each of the two hit-club kinds to an int code through getValue: CHALLENGES gives 1 and
 * ACHIEVEMENTS gives 2.
 */
package com.ixbetia.eagle.util;

public enum BalanceHitClubType {
    CHALLENGES, ACHIEVEMENTS;

    public int getValue(){
        int ret = 1;
        switch (this){
            case CHALLENGES:
                ret = 1;
                break;
            case ACHIEVEMENTS:
                ret = 2;
                break;
            default:
                break;
        }
        return ret;
    }
}
