/*
 * Names four pixel layouts: NV21 and three byte orders of RGB, one of them with alpha.
 */
package com.ixbetia.platform;

public enum PixelFormatType {
    
    NV21,

    BGR24,

    BGRA32,
    
    RGB24
}
