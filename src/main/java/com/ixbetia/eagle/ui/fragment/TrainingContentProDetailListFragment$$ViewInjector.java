/*
 * Binds the fragment's annotated view fields to views in an inflated layout, wires its two click
 * handlers, and later clears those fields. ButterKnife.inject calls inject after the fragment
 * inflates its layout, and ButterKnife.reset calls reset from onDestroyView, so the fields are
 * only non-null between those two calls. Each lookup uses the resource id from the matching
 * @InjectView or @OnClick annotation, plus a description the finder puts in its error message.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.ixbetia.z3a.common.view.BounceScroller;
import com.ixbetia.z3a.common.view.FontTextView;

public class TrainingContentProDetailListFragment$$ViewInjector
{

    public TrainingContentProDetailListFragment$$ViewInjector()
    {
    }

    /**
     * Each view comes from findRequiredView, which fails with the given description if obj holds
     * no view with that id, and is then cast to the field's type, so a view of another class
     * throws ClassCastException here. obj is the root view the fragment passed to
     * ButterKnife.inject.
     */
    public static void inject(ButterKnife.Finder finder, TrainingContentProDetailListFragment fragment, Object obj)
    {
        fragment.bounce_scroll = (BounceScroller)finder.findRequiredView(obj, 2131625006, "field 'bounce_scroll'");
        fragment.iv_header = (ImageView)finder.findRequiredView(obj, 2131625005, "field 'iv_header'");
        fragment.ll_container = (LinearLayout)finder.findRequiredView(obj, 2131625103, "field 'll_container'");
        fragment.scrollView = (ScrollView)finder.findRequiredView(obj, 2131624147, "field 'scrollView'");
        fragment.mFtvProName = (FontTextView)finder.findRequiredView(obj, 2131624795, "field 'mFtvProName'");
        fragment.ftv_archievement_value = (FontTextView)finder.findRequiredView(obj, 2131624797, "field 'ftv_archievement_value'");
        fragment.mFtvHeightValue = (FontTextView)finder.findRequiredView(obj, 2131625126, "field 'mFtvHeightValue'");
        fragment.mFtvWeightValue = (FontTextView)finder.findRequiredView(obj, 2131625127, "field 'mFtvWeightValue'");
        fragment.mFtvBirthdateValue = (FontTextView)finder.findRequiredView(obj, 2131625128, "field 'mFtvBirthdateValue'");
        fragment.mFtvTurnedProValue = (FontTextView)finder.findRequiredView(obj, 2131625129, "field 'mFtvTurnedProValue'");
        fragment.mFtvPositionValue = (FontTextView)finder.findRequiredView(obj, 2131625132, "field 'mFtvPositionValue'");
        fragment.mFtvBatsValue = (FontTextView)finder.findRequiredView(obj, 2131625133, "field 'mFtvBatsValue'");
        fragment.mFtvBatValue = (FontTextView)finder.findRequiredView(obj, 2131625135, "field 'mFtvBatValue'");
        fragment.mLlInfoContainer = (LinearLayout)finder.findRequiredView(obj, 2131624799, "field 'mLlInfoContainer'");
        fragment.mLlProInfoContainer = (LinearLayout)finder.findRequiredView(obj, 2131624796, "field 'mLlProInfoContainer'");
        fragment.mFtvPosition = (FontTextView)finder.findRequiredView(obj, 2131625130, "field 'mFtvPosition'");
        fragment.mFtvBat = (FontTextView)finder.findRequiredView(obj, 2131625131, "field 'mFtvBat'");
        fragment.mFtvBats = (FontTextView)finder.findRequiredView(obj, 2131625134, "field 'mFtvBats'");
        // The banner is both a field and a click target, so one lookup serves both, and its
        // description names both the field and the method.
        View view = finder.findRequiredView(obj, 2131625104, "field 'fl_bottom_banner' and method 'goZeppShop'");
        fragment.fl_bottom_banner = (FrameLayout)view;
        view.setOnClickListener(new TrainingContentProDetailListFragment$$ViewInjector$1(fragment));
        // The info toggle is only needed for its click, so it gets a listener but is not kept in a
        // field.
        finder.findRequiredView(obj, 2131624798, "method 'showInfo'").setOnClickListener(
                new TrainingContentProDetailListFragment$$ViewInjector$2(fragment));
    }

    /**
     * Nulls each field that inject set so the fragment keeps no references to a destroyed layout;
     * the click listeners are not removed here.
     */
    public static void reset(TrainingContentProDetailListFragment fragment)
    {
        fragment.bounce_scroll = null;
        fragment.iv_header = null;
        fragment.ll_container = null;
        fragment.scrollView = null;
        fragment.mFtvProName = null;
        fragment.ftv_archievement_value = null;
        fragment.mFtvHeightValue = null;
        fragment.mFtvWeightValue = null;
        fragment.mFtvBirthdateValue = null;
        fragment.mFtvTurnedProValue = null;
        fragment.mFtvPositionValue = null;
        fragment.mFtvBatsValue = null;
        fragment.mFtvBatValue = null;
        fragment.mLlInfoContainer = null;
        fragment.mLlProInfoContainer = null;
        fragment.mFtvPosition = null;
        fragment.mFtvBat = null;
        fragment.mFtvBats = null;
        fragment.fl_bottom_banner = null;
    }
}
