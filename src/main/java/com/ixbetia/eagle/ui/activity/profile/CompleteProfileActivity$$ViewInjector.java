/*
 * Binds CompleteProfileActivity's views in two layers: the BaseAccountActivity part first, for the
 * fields the base class owns, then the five fields and three click handlers declared here. reset
 * keeps that order, clearing the base fields before its own.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.MyRadioView;

public class CompleteProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CompleteProfileActivity target, Object source) {
    BaseAccountActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // These lookups fail with the quoted description when the layout lacks the id.
    target.m3DView = (MyRadioView) finder.findRequiredView(source, R.id.view_3D, "field 'm3DView'");
    target.mViewSport = (MyRadioView) finder.findRequiredView(source, R.id.view_sport, "field 'mViewSport'");
    target.tv_goal_value = (TextView) finder.findRequiredView(source, R.id.tv_goal_value, "field 'tv_goal_value'");
    target.tv_clubs = (TextView) finder.findRequiredView(source, R.id.tv_clubs, "field 'tv_clubs'");
    target.tv_clubs_value = (TextView) finder.findRequiredView(source, R.id.tv_clubs_value, "field 'tv_clubs_value'");
    // goal_view, club_view and btn_done are bound to methods only, with no field kept, so reset
    // has nothing to clear for them. Each listener debounces, so a quick double tap on done calls
    // onDoneButtonClick once.
    view = finder.findRequiredView(source, R.id.goal_view, "method 'onGoalClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onGoalClick();
        }
      });
    view = finder.findRequiredView(source, R.id.club_view, "method 'onClubsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClubsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_done, "method 'onDoneButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onDoneButtonClick();
        }
      });
  }

  public static void reset(CompleteProfileActivity target) {
    BaseAccountActivity$$ViewInjector.reset(target);

    target.m3DView = null;
    target.mViewSport = null;
    target.tv_goal_value = null;
    target.tv_clubs = null;
    target.tv_clubs_value = null;
  }
}
