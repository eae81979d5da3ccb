/*
 * Binds the fragment's layout views to its fields and wires two click handlers, then clears those
 * fields again. inject looks up each view in the given source with Finder.findRequiredView, casts
 * it to the field's type and stores it on the target fragment. The banner and the show-info icon
 * get debouncing listeners that call back into the fragment. reset undoes the field bindings, so
 * inject must run before the fields are read and reset after the views are gone.
 */
package com.ixbetia.eagle.ui.fragment.content;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.BounceScroller;
import com.ixbetia.z3a.common.view.FontTextView;

public class TrainingContentProDetailListFragment$$ViewInjector {
  /**
   * A view id that is missing from the source makes findRequiredView throw, and the quoted string
   * names the field or method in that error. A view of the wrong class fails at the cast, so
   * layout ids and field types must agree.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.content.TrainingContentProDetailListFragment target, Object source) {
    View view;
    target.bounce_scroll = (BounceScroller) finder.findRequiredView(source, R.id.bounce_scroll, "field 'bounce_scroll'");
    target.iv_header = (ImageView) finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
    target.ll_container = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.scrollView = (ScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.mFtvProName = (FontTextView) finder.findRequiredView(source, R.id.ftv_pro_name, "field 'mFtvProName'");
    target.ftv_archievement_value = (FontTextView) finder.findRequiredView(source, R.id.ftv_archievement_value, "field 'ftv_archievement_value'");
    target.mFtvHeightValue = (FontTextView) finder.findRequiredView(source, R.id.ftv_height_value, "field 'mFtvHeightValue'");
    target.mFtvWeightValue = (FontTextView) finder.findRequiredView(source, R.id.ftv_weight_value, "field 'mFtvWeightValue'");
    target.mFtvBirthdateValue = (FontTextView) finder.findRequiredView(source, R.id.ftv_birthdate_value, "field 'mFtvBirthdateValue'");
    target.mFtvTurnedProValue = (FontTextView) finder.findRequiredView(source, R.id.ftv_turned_pro_value, "field 'mFtvTurnedProValue'");
    target.mFtvPositionValue = (FontTextView) finder.findRequiredView(source, R.id.ftv_position_value, "field 'mFtvPositionValue'");
    target.mFtvBatsValue = (FontTextView) finder.findRequiredView(source, R.id.ftv_bats_value, "field 'mFtvBatsValue'");
    target.mFtvBatValue = (FontTextView) finder.findRequiredView(source, R.id.ftv_bat_value, "field 'mFtvBatValue'");
    target.mLlInfoContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_info_container, "field 'mLlInfoContainer'");
    target.mLlProInfoContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_pro_info_container, "field 'mLlProInfoContainer'");
    target.mFtvPosition = (FontTextView) finder.findRequiredView(source, R.id.ftv_position, "field 'mFtvPosition'");
    target.mFtvBat = (FontTextView) finder.findRequiredView(source, R.id.ftv_bat, "field 'mFtvBat'");
    target.mFtvBats = (FontTextView) finder.findRequiredView(source, R.id.ftv_bats, "field 'mFtvBats'");
    // One lookup serves both the banner field and its click listener, so the message names both of
    // them.
    view = finder.findRequiredView(source, R.id.fl_bottom_banner, "field 'fl_bottom_banner' and method 'goZeppShop'");
    target.fl_bottom_banner = (FrameLayout) view;
    // DebouncingOnClickListener collapses quick repeated taps into one doClick, so a double tap
    // does not open the link twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.goZeppShop();
        }
      });
    // The show-info icon is bound only for its click and is stored in no field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_show_info, "method 'showInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.showInfo();
        }
      });
  }

  /**
   * Nulls each field that inject assigned so the fragment holds no views after its view is
   * destroyed. The click listeners stay on the views themselves.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.content.TrainingContentProDetailListFragment target) {
    target.bounce_scroll = null;
    target.iv_header = null;
    target.ll_container = null;
    target.scrollView = null;
    target.mFtvProName = null;
    target.ftv_archievement_value = null;
    target.mFtvHeightValue = null;
    target.mFtvWeightValue = null;
    target.mFtvBirthdateValue = null;
    target.mFtvTurnedProValue = null;
    target.mFtvPositionValue = null;
    target.mFtvBatsValue = null;
    target.mFtvBatValue = null;
    target.mLlInfoContainer = null;
    target.mLlProInfoContainer = null;
    target.mFtvPosition = null;
    target.mFtvBat = null;
    target.mFtvBats = null;
    target.fl_bottom_banner = null;
  }
}
