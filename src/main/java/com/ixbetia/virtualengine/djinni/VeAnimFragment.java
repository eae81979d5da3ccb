/*
 * Immutable value holding a begin/end pair of data indices, a begin/end pair of frame indices and
 * two int colors; lists of these go to Xplayer.setDataSource. The constructor stores values
 * without checks, so the caller must keep each begin no greater than its end.
 */
package com.ixbetia.virtualengine.djinni;

public final class VeAnimFragment {

    final int dataBeginIndex;

    final int dataEndIndex;

    final int frameBeginIndex;

    final int frameEndIndex;

    final int handColor;

    final int batColor;

    public VeAnimFragment(int dataBeginIndex, int dataEndIndex, int frameBeginIndex, int frameEndIndex, int handColor, int batColor) {
        this.dataBeginIndex = dataBeginIndex;
        this.dataEndIndex = dataEndIndex;
        this.frameBeginIndex = frameBeginIndex;
        this.frameEndIndex = frameEndIndex;
        this.handColor = handColor;
        this.batColor = batColor;
    }

    public int getDataBeginIndex() {
        return dataBeginIndex;
    }

    public int getDataEndIndex() {
        return dataEndIndex;
    }

    public int getFrameBeginIndex() {
        return frameBeginIndex;
    }

    public int getFrameEndIndex() {
        return frameEndIndex;
    }

    public int getHandColor() {
        return handColor;
    }

    public int getBatColor() {
        return batColor;
    }

}
