/*
 * Binds the views of the RecordGameActivity layout to the activity's fields and sends their clicks
 * to its handler methods. inject looks up each view by id in source through the Finder, casts it,
 * stores it on the target, and for clickable views attaches a listener that calls the matching
 * target method. reset clears the same fields so the activity no longer holds its views.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.NumCountView;

public class RecordGameActivity$$ViewInjector {
  /**
   * Each lookup is given a description naming the field and method it serves, so a missing id can
   * be reported in terms of the target. The view variable is reused for every view that needs both
   * a field and a click listener.
   */
  public static void inject(ButterKnife.Finder finder, final RecordGameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'back'");
    target.mIvBack = (ImageView) view;
    // ButterKnife's debouncing listener ignores clicks that arrive before an earlier one has been
    // handled, so a fast double tap calls back() once; the other listeners below work the same
    // way.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.back();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mTopLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mTopLine'");
    target.mAtBatCountView = (NumCountView) finder.findRequiredView(source, R.id.countview_season_at_bat, "field 'mAtBatCountView'");
    target.mHitView = (NumCountView) finder.findRequiredView(source, R.id.countview_season_hit, "field 'mHitView'");
    target.mRunsBatView = (NumCountView) finder.findRequiredView(source, R.id.countview_season_runs_bat, "field 'mRunsBatView'");
    target.mHomeView = (NumCountView) finder.findRequiredView(source, R.id.countview_season_home, "field 'mHomeView'");
    view = finder.findRequiredView(source, R.id.tv_this_game_date, "field 'mThisGameDateTv' and method 'showThisGameDialog'");
    target.mThisGameDateTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.showThisGameDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next_game_date, "field 'mNextGameDateTv' and method 'showNextGameDialog'");
    target.mNextGameDateTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.showNextGameDialog();
        }
      });
    // The add-game button is bound only to a method, so no field is stored for it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_season_add_game, "method 'addGame'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.addGame();
        }
      });
  }

  /**
   * Nulls exactly the fields inject assigned; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(RecordGameActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTopLine = null;
    target.mAtBatCountView = null;
    target.mHitView = null;
    target.mRunsBatView = null;
    target.mHomeView = null;
    target.mThisGameDateTv = null;
    target.mNextGameDateTv = null;
  }
}
