/*
 * Binds the pull-to-refresh frame and the XRecyclerView of AbsRecylerActivity when the layout has
 * them, and clears both in reset.
 */
package com.ixbetia.eagle.ui.activity.base;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class AbsRecylerActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.base.AbsRecylerActivity target, Object source)
	{
		// findOptionalView returns null for a missing id, so either field may be null after
		// binding.
		target.ptrClassicFrameLayout = (demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout) finder.findOptionalView(source, R.id.fragment_ptr_home_ptr_frame);
		target.mRecyclerview = (com.jcodecraeer.xrecyclerview.XRecyclerView) finder.findOptionalView(source, R.id.recyclerview);
	}

	public static void reset(com.ixbetia.eagle.ui.activity.base.AbsRecylerActivity target)
	{
		target.ptrClassicFrameLayout = null;
		target.mRecyclerview = null;
	}
}
