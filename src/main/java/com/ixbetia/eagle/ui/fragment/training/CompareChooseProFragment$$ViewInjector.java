/*
 * Binds the pro list fragment's recycler view from the layout to mRecyclerview, and reset clears
 * it again; a missing view id makes findRequiredView throw with the field name in its message.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class CompareChooseProFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.ixbetia.eagle.ui.fragment.training.CompareChooseProFragment target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.training.CompareChooseProFragment target) {
    target.mRecyclerview = null;
  }
}
