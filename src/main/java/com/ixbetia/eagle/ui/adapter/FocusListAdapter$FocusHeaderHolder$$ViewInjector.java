/*
 * Fills in and clears the two view fields of FocusHeaderHolder. inject looks up each view by id in
 * source, and reset sets the fields back to null so the holder drops its view references.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

// Generated code from Butter Knife. Do not modify!
public class FocusListAdapter$FocusHeaderHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.adapter.FocusListAdapter.FocusHeaderHolder target, Object source) {
    // findRequiredView fails when the id is not found; the quoted field name is used in that
    // error.
    target.iv_question_bg = (ImageView) finder.findRequiredView(source, R.id.iv_question_bg, "field 'iv_question_bg'");
    target.layout_message = (LinearLayout) finder.findRequiredView(source, R.id.layout_message, "field 'layout_message'");
  }

  public static void reset(com.ixbetia.eagle.ui.adapter.FocusListAdapter.FocusHeaderHolder target) {
    target.iv_question_bg = null;
    target.layout_message = null;
  }
}
