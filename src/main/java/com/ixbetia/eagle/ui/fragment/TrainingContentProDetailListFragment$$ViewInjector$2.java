/*
 * Click listener that the view injector puts on the info toggle view; each click its debouncing
 * base class lets through is passed on to the fragment's showInfo.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrainingContentProDetailListFragment$$ViewInjector$2 extends DebouncingOnClickListener
{

    final TrainingContentProDetailListFragment fragment;

    @Override
    public void doClick(View view)
    {
        fragment.showInfo();
    }

    TrainingContentProDetailListFragment$$ViewInjector$2(TrainingContentProDetailListFragment target)
    {
        fragment = target;
    }
}
