/*
 * Click listener that the view injector puts on the bottom banner; each click its debouncing base
 * class lets through is passed on to the fragment's goZeppShop.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrainingContentProDetailListFragment$$ViewInjector$1 extends DebouncingOnClickListener
{

    final TrainingContentProDetailListFragment fragment;

    @Override
    public void doClick(View view)
    {
        fragment.goZeppShop();
    }

    TrainingContentProDetailListFragment$$ViewInjector$1(TrainingContentProDetailListFragment target)
    {
        fragment = target;
    }
}
