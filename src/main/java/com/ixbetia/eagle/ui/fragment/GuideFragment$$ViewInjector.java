/*
 * Binds the guide page's title, description and picture views from the inflated layout into a
 * GuideFragment, and clears them again. inject must run before those fields are read;
 * findRequiredView throws if an id is missing from the layout.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class GuideFragment$$ViewInjector {
  public static void inject(Finder finder, final GuideFragment target, Object source) {
    target.mTvTitle = (FontTextView) finder.findRequiredView(source, R.id.tv_guide_title, "field 'mTvTitle'");
    target.mTvDesc = (FontTextView) finder.findRequiredView(source, R.id.tv_guide_desc, "field 'mTvDesc'");
    target.mIvPicture = (ImageView) finder.findRequiredView(source, R.id.iv_guide, "field 'mIvPicture'");
  }

  public static void reset(GuideFragment target) {
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mIvPicture = null;
  }
}
