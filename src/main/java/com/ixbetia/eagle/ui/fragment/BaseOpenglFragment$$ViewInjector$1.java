/*
 * Forwards a click on the left-arrow view to the fragment's onLeftArrowClick; the ButterKnife
 * DebouncingOnClickListener base filters out repeated clicks before doClick runs.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseOpenglFragment$$ViewInjector$1 extends DebouncingOnClickListener {
	final BaseOpenglFragment fragment;

	BaseOpenglFragment$$ViewInjector$1(BaseOpenglFragment baseOpenglFragment) {
		fragment = baseOpenglFragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onLeftArrowClick();
		
	}
}
