/*
 * Session modes that BadmintonGameConfig carries into the badminton processor.
 */
package com.ixbetia.platform;

public enum BadmintonMatchType {

    BADMINTON_PRACTICE,

    SINGLE_MATCH,

    DOUBLE_MATCH;

}
