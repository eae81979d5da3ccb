/*
 * Debounced click listener holding its CompareVideoFragment; each accepted click on the bound view
 * calls downLoadVideo to request the missing swing videos.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CompareVideoFragmentViewInjectorClosure2 extends DebouncingOnClickListener {
    final CompareVideoFragment fragment;

    CompareVideoFragmentViewInjectorClosure2(CompareVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void doClick(View v) {
        fragment.downLoadVideo();
    }
}
