/*
 * Extends CoachFragment's binding with the season-record row. inject first binds all the parent
 * views, then the record text with its click listener and the line beneath it. reset clears the
 * parent fields and then these two, and both new ids are required in the layout.
 */
package com.ixbetia.eagle.ui.fragment.coach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class ConcreteCoachFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.coach.ConcreteCoachFragment target, Object source) {
    // The parent binding runs first, so every CoachFragment field and listener is also set up for
    // this subclass.
    com.ixbetia.eagle.ui.fragment.coach.CoachFragment$$ViewInjector.inject(finder,target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_record_season, "field 'mTvRecord' and method 'recordSeason'");
    target.mTvRecord = (android.widget.TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
                    android.view.View p0
        ) {
          target.recordSeason();
        }
      });
    target.mViewRecordBottomLine = (android.view.View) finder.findRequiredView(source, R.id.view_line_record_season, "field 'mViewRecordBottomLine'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.coach.ConcreteCoachFragment target) {
    com.ixbetia.eagle.ui.fragment.coach.CoachFragment$$ViewInjector.reset(target);
    target.mTvRecord = null;
    target.mViewRecordBottomLine = null;
  }
}
