/*
 * A full-screen promotion that sets its picture from SportResources and closes with a slide-down
 * animation. Every exit goes through finishWithResult, whether from the back icon, the learn-more
 * link or the back key, so the caller always gets RESULT_OK. Before closing, the learn-more path
 * also logs the "type" extra and opens a URL taken from string resources.
 */
package com.ixbetia.eagle.ui.activity.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BitmapEncoder;
import unnamed.MixpanelTracker;
import unnamed.SportResources;

public class AdvertisementActivity extends BaseActivity {
    @InjectView(R.id.iv_back) ImageView mIvBack;
    @InjectView(R.id.tv_improve) FontTextView mTvImprove;
    @InjectView(R.id.tv_improve_desc) FontTextView mTvImproveDesc;
    @InjectView(R.id.tv_instant_3d_data) FontTextView mTvInstant3dData;
    @InjectView(R.id.tv_personalized) FontTextView mTvPersonalized;
    @InjectView(R.id.tv_track) FontTextView mTvTrack;
    @InjectView(R.id.iv_improve) ImageView mIvImprove;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.inject(this);
        mIvImprove.setImageResource(SportResources.getPromotionGraphic());
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finishWithResult();
    }

    @OnClick(R.id.tv_lean_more)
    public void onLeanMoreClick() {
        // "type" comes from the launching intent and is null when the caller did not set it.
        String type = getIntent().getStringExtra("type");
        MixpanelTracker.trackSensorUpsellPopup(type);
        BitmapEncoder.openUrl(this,
                getString(R.string.dont_have_sensor_url));
        finishWithResult();
    }

    private void finishWithResult() {
        // The result is set before finish so that the caller receives it.
        setResult(RESULT_OK);
        finish();
        // There is no enter animation for the screen underneath; this screen slides out to the
        // bottom.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
