/*
 * Promotional screen that shows the default bat image. It leaves through one path,
 * closeWithResult, whether the user taps the back arrow, presses the hardware back key or taps
 * learn more. Learn more first records the intent's "type" extra in analytics and opens the link
 * from a string resource.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.AnalyticsTracker;
import unnamed.DefaultBatImage;
import unnamed.EmailValidator;

public class AdvertisementActivity extends Activity {
    @InjectView(2131624210)
    ImageView mIvBack;
    @InjectView(2131624213)
    ImageView mIvImprove;
    @InjectView(2131624211)
    FontTextView mTvImprove;
    @InjectView(2131624212)
    FontTextView mTvImproveDesc;
    @InjectView(2131624214)
    FontTextView mTvInstant3dData;
    @InjectView(2131624215)
    FontTextView mTvPersonalized;
    @InjectView(2131624216)
    FontTextView mTvTrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130968606);
        // Must follow setContentView so the views exist. The image call after it relies on
        // mIvImprove having been injected.
        ButterKnife.inject(this);
        this.mIvImprove.setImageResource(DefaultBatImage.getImageResId());
    }

    @OnClick({2131624210})
    public void onBackClick() {
        this.closeWithResult();
    }

    @OnClick({2131624217})
    public void onLeanMoreClick() {
        AnalyticsTracker.trackLearnMore(this.getIntent().getStringExtra("type"));
        EmailValidator.openUrl(this, this.getString(2131232050));
        this.closeWithResult();
    }

    private void closeWithResult() {
        // -1 is Activity.RESULT_OK, so every exit, including back, reports OK to the caller.
        this.setResult(-1);
        this.finish();
        // Called after finish. The 0 means no enter animation, and the second argument gives the
        // exit animation.
        this.overridePendingTransition(0, 2131034148);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // 4 is KeyEvent.KEYCODE_BACK. Only the first press event closes the screen. Repeats from a
        // held key go to super.
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            this.closeWithResult();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }
}
