/*
 * Flash content kinds, each carrying a fixed int code from 1 to 4.
 */
package com.ixbetia;

public enum FlashContent {

    SWING_3D(1),
    FLASH_CONTENT_BASKETBALL_PRACTICE(2),
    FLASH_CONTENT_TRACKING(3),
    NONE(4);

    public int value;

    FlashContent(int value) {
        this.value = value;
    }

}
