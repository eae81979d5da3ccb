/*
 * Four pixel-format constants; ordinal() follows declaration order from zero.
 */
package com.ixbetia.platform.kantai;

public enum PixelFormatType {
    NV21,
    BGR24,
    BGRA32,
    RGB24,
}
