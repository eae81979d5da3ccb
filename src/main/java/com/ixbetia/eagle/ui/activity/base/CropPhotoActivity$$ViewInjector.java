/*
 * Binds CropPhotoActivity's crop view by id and wires the crop and cancel buttons to its
 * onCropClicked and back methods. The listeners are debouncing, so rapid repeat taps fire once.
 * inject must run after the layout is set, and reset clears only the field while the click
 * listeners stay attached.
 */
package com.ixbetia.eagle.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyft.android.scissors.CropView;
import com.ixbetia.eagle.R;

public class CropPhotoActivity$$ViewInjector
{

	public static void inject(ButterKnife.Finder finder, final CropPhotoActivity target, Object source)
	{
		// findRequiredView throws when the id is absent, so the layout must define every id used
		// here.
		target.cropView = (CropView) finder.findRequiredView(source, R.id.crop_view, "field 'cropView'");
		View view;
		view = finder.findRequiredView(source, R.id.tv_crop, "method 'onCropClicked'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onCropClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_cancel, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.back();
			}
		});
	}

	public static void reset(CropPhotoActivity target)
	{
		target.cropView = null;
	}

}
