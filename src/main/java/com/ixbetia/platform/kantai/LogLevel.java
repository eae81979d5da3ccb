package com.ixbetia.platform.kantai;

/**
 * How much the native video library logs.
 */
public enum LogLevel {
    /**
     * Declared from most to least verbose, with NONE last.
     */
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
