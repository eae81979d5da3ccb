/*
 * Stores a golf animation's start index, end index and point count, taken in as startIndex,
 * endIndex and pointNumber and kept in startFrm, endFrm and splPtNum.
 */
package com.ixbetia.platform;

public final class GolfAnimInfo {
    public GolfAnimInfo (int startIndex, int endIndex, int pointNumber){
        this.startFrm = startIndex;
        this.endFrm = endIndex;
        this.splPtNum = pointNumber;

    }

    final int startFrm;
    final int endFrm;
    final int splPtNum;

    public int getStartFrm() {
        return startFrm;
    }

    public int getEndFrm() {
        return endFrm;
    }

    public int getSplPtNum() {
        return splPtNum;
    }

}
