/*
 * Runs the help screen. After the layout is inflated and views are bound, initViews fills the
 * title and version text, shows the mlb_view section only when SportResources.isFeatureEnabled()
 * is true, and ties a switch to the static BitmapCache.hasCachedBitmap flag. The click handlers
 * open a URL through BitmapEncoder.openUrl, start another activity, or finish. Feedback is started
 * for a result, and a success result shows a toast. For signed-in users whose email ends with a
 * fixed domain suffix, version taps are timed in clickTimestamps and can reveal the hidden layout
 * holding that switch.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.ble.ui.activity.ChooseZeppSensorActivity;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.util.UserManager;

import java.util.Locale;

import unnamed.BitmapCache;
import unnamed.BitmapEncoder;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.SportResources;
import unnamed.UiTextUtil;

public class HelpActivity extends BaseActivity {

    @InjectView(R.id.bottom_line)
    View mTopLine;

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_version)
    TextView mTvVersion;
    @InjectView(R.id.switch_getall)
    ShSwitchView mShSwitchView;

    @InjectView(R.id.layout_getall_hit_club)
    View mLayoutGetAllHitClub;
    @InjectView(R.id.mlb_view)
    LinearLayout mlb_view;
    /**
     * Holds the times of the last five version taps from SystemClock.uptimeMillis, oldest at index
     * 0. It is allocated in initViews and stays zero-filled until five taps have been made.
     */
    private long[] clickTimestamps; // max 5 times
    /**
     * Request code that onActivityResult matches to pick out the feedback screen's result.
     */
    private final int feedbackRequestCode = 10;
    /**
     * Total version taps counted by checkEasterEgg; it is never reset while the activity lives.
     */
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);
        // Binding must follow setContentView so the finder can reach the ids in the inflated
        // layout.
        ButterKnife.inject(this);

        initViews();
    }


    private void initViews() {
        // The length of 5 sets how many taps must fall inside the time window in checkEasterEgg.
        clickTimestamps = new long[5]; // max 5 times
        mTopLine.setVisibility(View.VISIBLE);

        mIvBack.setImageResource(R.drawable.common_topnav_back);
        mTvTitle.setText(getString(R.string.str_common_help));
        mTvVersion.setText(UiTextUtil.getVersionInfo(this));

        if (SportResources.isFeatureEnabled()) {
            mlb_view.setVisibility(View.VISIBLE);
        } else {
            mlb_view.setVisibility(View.GONE);
        }
        // The switch's layout starts hidden even when the flag is on; only checkEasterEgg shows
        // it.
        mLayoutGetAllHitClub.setVisibility(View.GONE);
        // The switch shows the current static flag, so a value set earlier, even by another
        // instance, appears here.
        mShSwitchView.setOn(BitmapCache.hasCachedBitmap);
        mShSwitchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Writes the new state straight back to the static flag, which outlives this
                // activity.
                if (isOn) {
                    BitmapCache.hasCachedBitmap = true;
                } else {
                    BitmapCache.hasCachedBitmap = false;
                }
            }
        });
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_guide_connect)
    public void onGuideConnectClick() {
        Intent intent = new Intent(this, ChooseZeppSensorActivity.class);
        // This extra tells the sensor chooser it was opened from here, using its BLE page-from
        // constant.
        intent.putExtra("key_page_from", ChooseZeppSensorActivity.PAGE_FROM_BLE);
        startActivity(intent);
    }

    private String getSupportUrl() {
        return this.getString(R.string.help_support_url);
    }

    private String getUserGuideUrl() {
        return this.getString(R.string.user_guide_url);
    }


    @OnClick(R.id.rl_tutorials)
    public void onTutorialsClick() {
    }

    @OnClick(R.id.rl_user_guide)
    public void onUserGuideClick() {
        BitmapEncoder.openUrl(this, this.getUserGuideUrl());
    }

    @OnClick(R.id.rl_customer_support)
    public void onCustomerSupport() {
        BitmapEncoder.openUrl(this, this.getSupportUrl());
    }

    @OnClick(R.id.rl_terms_and_privacy)
    public void onPrivacyPolicy() {
        // Only the language part of the default locale is compared, so ja_JP and ja both pick the
        // Japanese page. Any language other than Chinese, Japanese or Korean falls back to the
        // English page.
        Locale locale = Locale.getDefault();
        String url=null;
        if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            url =  "http://www.company.example/zh-cn/privacy/";
        } else if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            url =  "http://www.company.example/ja-jp/privacy/";
        } else if (locale.getLanguage().equals(Locale.KOREA.getLanguage())) {
            url =  "http://www.company.example/ko-kr/privacy/";
        } else {
            url =  "http://www.company.example/en-us/privacy/";
        }
        BitmapEncoder.openUrl(this, url);
    }


    @OnClick(R.id.tv_feedback)
    public void onFeedBackClick() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        // The result comes back to onActivityResult tagged with feedbackRequestCode.
        startActivityForResult(intent, feedbackRequestCode);
        // Replaces the default transition: the feedback screen slides in from the bottom while
        // this one fades out.
        this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and RESULT_OK must match, so a cancelled feedback screen shows no
        // toast.
        if (requestCode == feedbackRequestCode && resultCode == RESULT_OK) {
            MessageDialogs.showToast(this, R.drawable.toast_confirm, getString(R.string.str_common_got_it));
        }

    }

    @OnClick(R.id.tv_version)
    public void onVersionClick() {
        // getCurrentUser is called anew for each check, and the chain stops at the first null. A
        // signed-out user, or one without an email, never reaches checkEasterEgg.
        if (UserManager.getInstance().getCurrentUser() != null
                && UserManager.getInstance().getCurrentUser().getEmail() != null &&
                UserManager.getInstance().getCurrentUser().getEmail().endsWith("company.example")) {

            this.checkEasterEgg();
        }
    }

    // Five clicks within two seconds reveal the hidden hit-club switch.
    public void checkEasterEgg() {
        // Shifts the window left by one, dropping the oldest time, and the newest tap goes into
        // the last slot. Example: after taps at 1000, 1300, 1600, 1900 and 2200 ms, slot 0 holds
        // 1000, and the check at about 2200 gives 1200 <= 2000, so the layout shows. If the first
        // tap had been at 100, the gap of 2100 keeps it hidden until a later tap narrows the
        // window.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        clickCount++;
        // Shows a running count only for taps 3, 4 and 5; later taps still shift the window but
        // show no count.
        if (clickCount > 2 && clickCount < 6) {
            MessageDialogs.showToast(this, R.drawable.toast_confirm, "click " + clickCount + " times");
        }
        // Once the five newest taps span at most 2000 ms the layout is shown; nothing here hides
        // it again.
        if (SystemClock.uptimeMillis() - clickTimestamps[0] <= 2000) {
            Logger2.debug(TAG, "show get all hit club view");
            mLayoutGetAllHitClub.setVisibility(View.VISIBLE);
        }
    }

}
