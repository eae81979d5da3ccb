/*
 * Converts each balance kind to an int code through toInt: NONE gives 0, BALANCE_DESC gives 1 and
 * BALANCE_CONDITION gives 2.
 */
package com.ixbetia.eagle.util;

public enum BalanceType {
    NONE, BALANCE_DESC, BALANCE_CONDITION;

    public int toInt() {
        int ret = 1;
        switch (this) {
            case NONE:
                ret = 0;
                break;
            case BALANCE_DESC:
                ret = 1;
                break;
            case BALANCE_CONDITION:
                ret = 2;
                break;
        }
        return ret;
    }
}
