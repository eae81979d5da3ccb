/*
 * Help screen with a top bar, a version label and rows that launch the various help destinations.
 * onCreate binds the views, then fills the bar, version text and conditional layout. The row
 * handlers either start other activities or pass a string resource to EmailValidator.open.
 * Feedback is started for a result under feedbackRequestCode, and onActivityResult shows a
 * thank-you toast only when that request returns RESULT_OK.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.ble.ui.activity.ChooseZeppSensorActivity;

import unnamed.DefaultBatImage;
import unnamed.EmailValidator;
import unnamed.ToastHelper;
import unnamed.UserNameFormatter;

/**
 *
 * This is help activity which contains User Guide connect guide, customer support and feedback
 */
public class HelpActivity extends BaseActivity {

    @InjectView(R.id.top_bar_left)
    ImageView mIvBack;

    @InjectView(R.id.top_bar_title)
    TextView mTvTitle;

    @InjectView(R.id.tv_version)
    TextView mTvVersion;

    @InjectView(R.id.top_divider)
    View mTopLine;

    @InjectView(R.id.menu_title_bar_detail)
    LinearLayout mlb_view;

    /**
     * Ties the feedback launch to the check in onActivityResult; both places read this one field,
     * so they cannot drift apart.
     */
    private final int feedbackRequestCode = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.inject(this);
        setupViews();
    }
    private void setupViews() {
        mTopLine.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.nav_back_selector);
        mTvTitle.setText(getString(R.string.help));
        mTvVersion.setText(UserNameFormatter.getVersionName(this));
        // Checked once at creation: the layout is shown, or removed from the layout entirely with
        // GONE, according to DefaultBatImage.isLbVisible.
        if (DefaultBatImage.isLbVisible()) {
            mlb_view.setVisibility(View.VISIBLE);
        } else {
            mlb_view.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.top_bar_left)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.ll_guide_connect)
    public void onGuideConnectClick() {
        Intent intent = new Intent(HelpActivity.this, ChooseZeppSensorActivity.class);
        // Tags the launch with FROM_HELP under the key_page_from extra.
        intent.putExtra("key_page_from", ChooseZeppSensorActivity.FROM_HELP);
        startActivity(intent);
    }

    private String getSupportText() {
        return getString(R.string.customer_support_text);
    }

    private String getUserGuideText() { return getString(R.string.z3a_user_guide); }

    @OnClick(R.id.ll_tutorials)
    public void onTutorialsClick() {
    }

    @OnClick(R.id.ll_user_guide)
    public void onUserGuideClick() {
        EmailValidator.open(this, getUserGuideText());
    }

    @OnClick(R.id.ll_customer_support)
    public void onCustomerSupport() {
        EmailValidator.open(this, getSupportText());
    }

    @OnClick(R.id.ll_feedback)
    public void onFeedBackClick() {
        Intent intent = new Intent(HelpActivity.this, FeedBackActivity.class);
        startActivityForResult(intent, feedbackRequestCode);
        // Sets the slide-in enter animation and a no-change exit animation. It must follow the
        // start call directly to apply to this transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.no_change);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any non-OK feedback result pass through silently after the super
        // call.
        if (requestCode == feedbackRequestCode && resultCode == RESULT_OK) {
            ToastHelper.show(this, R.drawable.ic_success, getString(R.string.thanks_for_your_feedback));
        }
    }
}
