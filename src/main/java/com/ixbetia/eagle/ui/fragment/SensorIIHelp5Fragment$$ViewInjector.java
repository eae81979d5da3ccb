/*
 * Binds SensorIIHelp5Fragment's single data-syncing HelpViewItem by id and clears it in reset.
 */
package com.ixbetia.eagle.ui.fragment;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

public class SensorIIHelp5Fragment$$ViewInjector
{
	/**
	 * Fails with a message naming mDataSyncing if the source lacks R.id.data_syncing.
	 */
	public static void inject(final ButterKnife.Finder finder, final SensorIIHelp5Fragment target, Object source)
	{
		target.mDataSyncing = (HelpViewItem) finder.findRequiredView(source, R.id.data_syncing, "field 'mDataSyncing'");
	}

	public static void reset(SensorIIHelp5Fragment target)
	{
		target.mDataSyncing = null;
	}
}
