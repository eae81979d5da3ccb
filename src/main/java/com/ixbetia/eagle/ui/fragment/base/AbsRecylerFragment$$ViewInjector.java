/*
 * Binds the views of an AbsRecylerFragment layout to its fields and wires the banner cancel button
 * to the fragment, and reset clears those fields again. inject must run against the inflated view
 * before any field is read. reset only nulls the field references and leaves the click listener on
 * the cancel view in place.
 */
package com.ixbetia.eagle.ui.fragment.base;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class AbsRecylerFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.base.AbsRecylerFragment target, Object source) {
    // findOptionalView is used for the list and the pull-to-refresh frame, so these two fields
    // stay null when the layout lacks those ids. The required lookups fail instead, and their
    // message string names the field in that failure.
    target.mRecyclerview = (com.jcodecraeer.xrecyclerview.XRecyclerView) finder.findOptionalView(source, R.id.recyclerview);
    target.bottom_banner_view = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.bottom_banner_view, "field 'bottom_banner_view'");
    target.bottom_banner_text = (android.widget.TextView) finder.findRequiredView(source, R.id.bottom_banner_text, "field 'bottom_banner_text'");
    target.ptrClassicFrameLayout = (demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout) finder.findOptionalView(source, R.id.fragment_ptr_home_ptr_frame);
    target.new_post_tag_view = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.new_post_tag_view, "field 'new_post_tag_view'");
    // The cancel button is looked up only to attach the listener and is not stored in any field.
    // DebouncingOnClickListener suppresses extra clicks in quick succession before forwarding to
    // hiddenBannerView.
    finder.findRequiredView(source, R.id.bottom_banner_cancel, "method 'hiddenBannerView'").setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.hiddenBannerView();
          }
        });
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.base.AbsRecylerFragment target) {
    target.mRecyclerview = null;
    target.bottom_banner_view = null;
    target.bottom_banner_text = null;
    target.ptrClassicFrameLayout = null;
    target.new_post_tag_view = null;
  }
}
