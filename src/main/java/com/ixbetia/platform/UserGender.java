package com.ixbetia.platform;

/**
 * Definition of user gender
 */
public enum UserGender {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    MALE,
    FEMALE,
}
