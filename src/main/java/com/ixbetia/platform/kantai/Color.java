/*
 * Immutable value read through getters; keeping each part within 0..255 is left to the caller,
 * since the constructor stores any int it gets.
 */
package com.ixbetia.platform.kantai;

/**
 * An RGBA color, each part 0..255.
 */
public final class Color {
    final int r;
    final int g;
    final int b;
    final int a;

    public Color(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public int getR() {
        return r;
    }

    public int getG() {
        return g;
    }

    public int getB() {
        return b;
    }

    public int getA() {
        return a;
    }
}
