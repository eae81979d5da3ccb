/*
 * Binds the title, description and picture views of GuideFragment's layout to its fields by
 * resource id; findRequiredView fails when an id is absent, so inject needs the inflated view as
 * source.
 */
package com.ixbetia.eagle.ui.fragment.launcher;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class GuideFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideFragment target, Object source) {
    target.mTvTitle = (FontTextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvDesc = (FontTextView) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mIvPicture = (ImageView) finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
  }

  /**
   * Drops the three view references once the view is torn down.
   */
  public static void reset(GuideFragment target) {
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mIvPicture = null;
  }
}
