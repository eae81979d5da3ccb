/*
 * Binds the fragment's view fields and click handler from a source object through a ButterKnife
 * finder, and clears those fields again in reset.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

public class AbsRecylerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder paramFinder, final AbsRecylerFragment paramAbsRecylerFragment, Object paramObject) {
    // Optional lookups may leave the field null, which is why the fragment null-checks
    // mRecyclerview; required lookups pass the quoted description for the case where the view is
    // absent.
    paramAbsRecylerFragment.mRecyclerview = ((XRecyclerView)paramFinder.findOptionalView(paramObject, 2131624693));
    paramAbsRecylerFragment.bottom_banner_view = ((RelativeLayout)paramFinder.findRequiredView(paramObject, 2131624775, "field 'bottom_banner_view'"));
    paramAbsRecylerFragment.bottom_banner_text = ((TextView)paramFinder.findRequiredView(paramObject, 2131624776, "field 'bottom_banner_text'"));
    paramAbsRecylerFragment.ptrClassicFrameLayout = ((PtrClassicFrameLayout)paramFinder.findOptionalView(paramObject, 2131624712));
    paramAbsRecylerFragment.new_post_tag_view = ((LinearLayout)paramFinder.findRequiredView(paramObject, 2131624778, "field 'new_post_tag_view'"));
    // This view is not kept in a field; its debounced click listener calls hiddenBannerView on the
    // fragment captured at inject time.
    paramFinder.findRequiredView(paramObject, 2131624777, "method 'hiddenBannerView'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView) {
        paramAbsRecylerFragment.hiddenBannerView();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listener set during inject stays on its view.
   */
  public static void reset(AbsRecylerFragment paramAbsRecylerFragment) {
    paramAbsRecylerFragment.mRecyclerview = null;
    paramAbsRecylerFragment.bottom_banner_view = null;
    paramAbsRecylerFragment.bottom_banner_text = null;
    paramAbsRecylerFragment.ptrClassicFrameLayout = null;
    paramAbsRecylerFragment.new_post_tag_view = null;
  }
}
