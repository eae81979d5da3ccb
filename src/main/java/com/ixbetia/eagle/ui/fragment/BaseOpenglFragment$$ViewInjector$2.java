/*
 * Forwards a click on the right-arrow view to the fragment's onRightArrowClick; the ButterKnife
 * DebouncingOnClickListener base filters out repeated clicks before doClick runs.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseOpenglFragment$$ViewInjector$2 extends DebouncingOnClickListener {
	final BaseOpenglFragment fragment;

	BaseOpenglFragment$$ViewInjector$2(BaseOpenglFragment baseOpenglFragment) {
		fragment = baseOpenglFragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onRightArrowClick();
		
	}
}
