/*
 * Three list row kinds with int codes 0, 1 and 2 in both directions.
 */
package com.ixbetia.eagle.data.entity;

public enum ContentListItemType {
    HEADER, ITEM_HEADER, ITEM;

    public int toInt() {
        switch (this) {
            case HEADER:
                return 0;
            case ITEM_HEADER:
                return 1;
            case ITEM:
                return 2;

        }
        return -1;
    }

    /**
     * Inverse of toInt for 0 to 2; any other int, such as 5 or -1, maps to ITEM rather than
     * failing.
     */
    public static ContentListItemType toEnum(int type) {
        switch (type) {
            case 0:
                return HEADER;
            case 1:
                return ITEM_HEADER;
            case 2:
                return ITEM;
        }
        return ITEM;
    }
}
