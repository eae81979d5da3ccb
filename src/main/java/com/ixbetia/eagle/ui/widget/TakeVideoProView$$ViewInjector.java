/*
 * Binds take_video_pro_bar to the required progress bar with that id inside source, and reset
 * clears the reference so the bar can be released.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class TakeVideoProView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TakeVideoProView target, Object source) {
    target.take_video_pro_bar = (ProgressBar) finder.findRequiredView(source, R.id.take_video_pro_bar, "field 'take_video_pro_bar'");
  }

  public static void reset(TakeVideoProView target) {
    target.take_video_pro_bar = null;
  }
}
