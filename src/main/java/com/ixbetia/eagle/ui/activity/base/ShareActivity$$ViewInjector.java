/*
 * Binds ShareActivity's public-status label, public-status icon and share-content edit text by id,
 * with no click handlers. reset nulls all three so the activity stops holding the views. A missing
 * id makes findRequiredView throw, so the layout must define each one.
 */
package com.ixbetia.eagle.ui.activity.base;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

public class ShareActivity$$ViewInjector
{

	public static void inject(ButterKnife.Finder finder, ShareActivity target, Object source)
	{
		target.mTvPublic = (FontTextView) finder.findRequiredView(source, R.id.tv_is_public, "field 'mTvPublic'");
		target.mIvPublic = (ImageView) finder.findRequiredView(source, R.id.iv_is_public, "field 'mIvPublic'");
		target.tv_share_content = (FontEditText) finder.findRequiredView(source, R.id.tv_share_content, "field 'tv_share_content'");
	}

	public static void reset(ShareActivity target)
	{
		target.mTvPublic = null;
		target.mIvPublic = null;
		target.tv_share_content = null;
	}

}
