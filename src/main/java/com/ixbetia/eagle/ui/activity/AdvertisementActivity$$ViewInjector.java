/*
 * Binds the advertisement screen's seven view fields and two click handlers. The back arrow is
 * bound both as a field and as a click target. The learn-more view only gets a listener and is not
 * stored.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.z3a.common.view.FontTextView;

public class AdvertisementActivity$$ViewInjector {
    public static void inject(Finder finder, AdvertisementActivity target, Object source) {
        // The description string appears in the exception findRequiredView throws when the view is
        // absent.
        View backView = finder.findRequiredView(source, 2131624210, "field 'mIvBack' and method 'onBackClick'");
        // The casts throw ClassCastException if the layout holds a different view type under these
        // ids.
        target.mIvBack = (ImageView)backView;
        backView.setOnClickListener(new AdvertisementActivity$$ViewInjector$1(target));
        target.mTvImprove = (FontTextView)finder.findRequiredView(source, 2131624211, "field 'mTvImprove'");
        target.mTvImproveDesc = (FontTextView)finder.findRequiredView(source, 2131624212, "field 'mTvImproveDesc'");
        target.mTvInstant3dData = (FontTextView)finder.findRequiredView(source, 2131624214, "field 'mTvInstant3dData'");
        target.mTvPersonalized = (FontTextView)finder.findRequiredView(source, 2131624215, "field 'mTvPersonalized'");
        target.mTvTrack = (FontTextView)finder.findRequiredView(source, 2131624216, "field 'mTvTrack'");
        target.mIvImprove = (ImageView)finder.findRequiredView(source, 2131624213, "field 'mIvImprove'");
        View view = finder.findRequiredView(source, 2131624217, "method 'onLeanMoreClick'");
        view.setOnClickListener(new AdvertisementActivity$$ViewInjector$2(target));
    }

    /**
     * Clears only the seven stored fields. The listeners set in inject stay on their views.
     */
    public static void reset(AdvertisementActivity target) {
        target.mIvBack = null;
        target.mTvImprove = null;
        target.mTvImproveDesc = null;
        target.mTvInstant3dData = null;
        target.mTvPersonalized = null;
        target.mTvTrack = null;
        target.mIvImprove = null;
    }
}
