/*
 * Converts the four history sort kinds to int codes 0 to 3 and back, with toInt and toEnum using
 * the same order, so toEnum(x.toInt()) gives x back.
 */
package com.ixbetia.eagle.util;

public enum HistorySortType {
    // 通过day 获取数据
    BY_DAY,
    // 通过calendar 获取数据
    BY_CALENDAR,
    // 通过收藏
    BY_FAVORITE,
    // 根据Bat获取数据
    BY_BATS;

    public int toInt() {
        int ret;
        switch (this) {
            case BY_DAY:
                ret = 0;
                break;
            case BY_CALENDAR:
                ret = 1;
                break;
            case BY_FAVORITE:
                ret = 2;
                break;

            // Only BY_BATS reaches this branch, so it maps to 3.
            default:
                ret = 3;
        }
        return ret;
    }

    /**
     * An instance method, so it must be called on some constant, but the receiver is ignored; any
     * int outside 0 to 2, negatives included, gives BY_BATS, e.g. toEnum(7) returns BY_BATS.
     */
    public HistorySortType toEnum(int type) {
        HistorySortType ret;
        switch (type) {

            case 0:
                ret = BY_DAY;
                break;
            case 1:
                ret = BY_CALENDAR;
                break;
            case 2:
                ret = BY_FAVORITE;
                break;
            default:
                ret = BY_BATS;
        }
        return ret;
    }

}
