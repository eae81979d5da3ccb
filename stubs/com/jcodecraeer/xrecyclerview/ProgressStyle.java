// Stand-in for com.jcodecraeer.xrecyclerview.ProgressStyle (XRecyclerView library, not served): loading indicator kinds.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int BallSpinFadeLoader = 22;
}
