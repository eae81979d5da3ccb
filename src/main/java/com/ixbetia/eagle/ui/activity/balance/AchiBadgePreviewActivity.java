/*
 * Full-screen preview of a badge number and its unit text, both taken from intent extras. A
 * missing "badge_value" shows 0. Tapping the cancle view closes the screen with a fade.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.z3a.common.view.FontTextView;

public class AchiBadgePreviewActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achi_badge_preview);
        // Must follow setContentView and come before the setText calls, since the injected views
        // are null until this runs.
        ButterKnife.inject(this);
        badgeNumber = getIntent().getIntExtra("badge_value", 0);
        badgeUnits = getIntent().getStringExtra("badge_units");
        badgeValue.setText(String.valueOf(badgeNumber));
        badgeBottomTv.setText(badgeUnits);

    }

    @InjectView(R.id.badge_value)
    FontTextView badgeValue;
    @InjectView(R.id.badge_bottom_tv)
    FontTextView badgeBottomTv;
    private int badgeNumber;
    private String badgeUnits;

    @OnClick(R.id.cancle)
    public void onClick() {
        finish();
        // Called right after finish() so the fade replaces the default exit animation for this
        // close.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
