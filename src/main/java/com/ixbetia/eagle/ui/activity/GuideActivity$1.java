/*
 * Page listener for the guide pager. It keeps the dots indicator on the selected page and restyles
 * the skip label when the last page is reached. When a scroll state change arrives while the
 * pager's right overscroll glow is still running, it closes the guide.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import unnamed.Logger;
import unnamed.StringUtils;

class GuideActivity$1 implements OnPageChangeListener {
   final GuideActivity activity;

   GuideActivity$1(GuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      Logger.log("GuideActivity", "state : " + state);
      // overscrolling past the last page closes the guide
      if(this.activity.rightEdge != null && !this.activity.rightEdge.isFinished()) {
         this.activity.exitGuide();
      }

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      this.activity.mDotsView.setCurrentPage(position);
      // With the default pageCount of 5, index 4 is the last page. There the label is fully opaque
      // and shows the last-page text; on pages 0 to 3 it is dimmed to 70% and shows the other
      // string.
      if(position == this.activity.pageCount - 1) {
         this.activity.mTvSkip.setTextColor(this.activity.getResources().getColor(2131558482));
         this.activity.mTvSkip.setAlpha(1.0F);
         this.activity.mTvSkip.setText(StringUtils.format(this.activity.getString(2131230954)));
      } else {
         this.activity.mTvSkip.setTextColor(this.activity.getResources().getColor(2131558641));
         this.activity.mTvSkip.setAlpha(0.7F);
         this.activity.mTvSkip.setText(2131231675);
      }

   }
}
