/*
 * Base for popup-styled screens, where going back finishes the screen with a slide-down exit
 * animation.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.R;

public class PopupStyleBaseActivity extends BaseActivity {

	@Override
	public void goBack() {
		finish();
		overridePendingTransition(R.anim.no_scale, R.anim.activity_slide_down);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		goBack();
	}
}
