/*
 * Debounced click listener holding its CompareVideoFragment; each accepted click on the bound view
 * calls lockVideoClick to toggle lock mode on and off.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CompareVideoFragmentViewInjectorClosure extends DebouncingOnClickListener {
    final CompareVideoFragment fragment;

    CompareVideoFragmentViewInjectorClosure(CompareVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void doClick(View v) {
        fragment.lockVideoClick();
    }
}
