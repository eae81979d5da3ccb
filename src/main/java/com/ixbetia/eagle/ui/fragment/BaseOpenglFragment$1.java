/*
 * Relays page selection from the ViewPager to the fragment: each newly selected index is logged
 * and passed to showSwingAt, which updates the arrows and the GL view. Scroll callbacks are
 * ignored.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v4.view.ViewPager;

import unnamed.Logger;

class BaseOpenglFragment$1 implements ViewPager.OnPageChangeListener {
    final BaseOpenglFragment fragment;

    BaseOpenglFragment$1(BaseOpenglFragment baseOpenglFragment) {
        fragment = baseOpenglFragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int i1) {
    }

    @Override
    public void onPageSelected(int index) {
        Logger.i(fragment.logTag, "[onPageSelected] %d", index);
        fragment.showSwingAt(index);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
