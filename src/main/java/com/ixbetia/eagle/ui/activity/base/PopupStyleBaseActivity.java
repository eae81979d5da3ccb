package com.ixbetia.eagle.ui.activity.base;

import com.ixbetia.eagle.R;

public class PopupStyleBaseActivity extends BaseActivity
{
	/**
	 * Here is the logic of go back to the previous page
	 */
	@Override
	public void goBack()
	{
		finish();
		overridePendingTransition(R.anim.alpha_in, R.anim.activity_slide_out_bottom);
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed already finishes, so goBack runs after it to apply this screen's
		// exit animation.
		super.onBackPressed();
		goBack();
	}
}
