/*
 * Binds three views of a ShareActivity to its fields and clears them again. inject uses
 * ButterKnife's Finder to look each view up in source by its id, and reset sets the same three
 * fields back to null.
 */
package com.ixbetia.eagle.ui.activity;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

public class ShareActivity$$ViewInjector
{
    /**
     * findRequiredView fails when an id is absent from source; the quoted text names the field in
     * that failure.
     */
    public static void inject(ButterKnife.Finder finder, final ShareActivity target, Object source)
    {
        target.mTvPublic = (FontTextView) finder.findRequiredView(source, R.id.swing_public, "field 'mTvPublic'");
        target.mIvPublic = (ImageView) finder.findRequiredView(source, R.id.swing_public_button, "field 'mIvPublic'");
        target.tv_share_content = (FontEditText) finder.findRequiredView(source, R.id.tv_share_content, "field 'tv_share_content'");
    }

    public static void reset(ShareActivity target)
    {
        target.mTvPublic = null;
        target.mIvPublic = null;
        target.tv_share_content = null;
    }
}
