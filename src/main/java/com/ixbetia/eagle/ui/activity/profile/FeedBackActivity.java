/*
 * Collects free-text feedback and sends it through the injected presenter; when launched with type
 * 1 the screen is titled for contacting a coach. onCreate builds FeedBackComponent from the
 * application's component before setting the layout, and initViews then reads the type and target
 * id from the intent. Submitting passes the trimmed, non-empty text to presenter.showMessage. The
 * SessionView callbacks show or hide a loading dialog, toast errors, or on success finish with
 * RESULT_OK. A cancelled flag lets the user back out of the dialog without a later success closing
 * the screen.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import javax.inject.Inject;

import unnamed.LoadingDialog;
import unnamed.ToastHelper;
import unnamed.UiTextUtil;
import unnamed.RatingPrompt;
import unnamed.FeedBackComponent;
import unnamed.NotificationView;
import unnamed.SessionView;
import unnamed.ShareModule;

/**
 * Feedback Activity
 */
public class FeedBackActivity extends BaseActivity implements SessionView {
    @Inject public NotificationView presenter;
    @InjectView(R.id.iv_topbar_left) ImageView mIvBack;
    @InjectView(R.id.tv_topbar_title) TextView mTvTitle;
    @InjectView(R.id.feedback_content) EditText mEtContent;
    @InjectView(R.id.feedback_text_count) TextView mTvTextCount;
    @InjectView(R.id.v_topbar_bottom_line) View mTopLine;
    @InjectView(R.id.tv_feed_back_hint) FontTextView tv_feed_back_hint;
    @InjectView(R.id.top_right) TextView mTvSubmit;
    public int type = 0;
    private String targetId = null;
    private LoadingDialog loadingDialog;//等待加载对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZeppApplication zeppEaglecation = (ZeppApplication) getApplication();
        FeedBackComponent.builder()
                .setZeppComponent(zeppEaglecation.getAppComponent())
                .setFeedBackModule(new ShareModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.feed_back_activity);
        ButterKnife.inject(this);
        initViews();
    }


    private void initViews() {
        mTopLine.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.back_icon);
        mTvTitle.setText(getString(R.string.feedback_title));
        mTvSubmit.setText(getString(R.string.Life_Submit));
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // The int extra is turned into a string, so a missing extra gives "0" rather than null.
        targetId = String.valueOf(intent.getIntExtra(RatingPrompt.feedbackIntentKey, 0));

        if (type == 1) {
            mTvTitle.setText(getString(R.string.contact_coach));
            mTvSubmit.setText(getString(R.string.Life_Submit));
            tv_feed_back_hint.setText(getString(R.string.contact_coach_hint));
        }

        mTvSubmit.setTextColor(getResources().getColor(R.color.second_text_in_dark));
    }

    @OnClick(R.id.iv_topbar_left)
    public void onBackClick() {
        finish();
        overridePendingTransition(0, R.anim.exit_slide_down);
    }

    @OnClick(R.id.top_right)
    public void onSubmitClick() {
        // Clears a cancel left over from an earlier attempt, so that this submission's success is
        // acted on.
        cancelled = false;
        String feedbackContent = mEtContent.getText().toString().trim();
        // Whitespace-only input is empty after trim and only brings up the reminder toast.
        if (!TextUtils.isEmpty(feedbackContent)) {
            presenter.showMessage(feedbackContent, type, targetId);
        } else {
            ToastHelper.showIconToast(this, R.drawable.remind, getString(R.string.verification_feed_back_content));
        }
    }

    @OnTextChanged(value = R.id.feedback_content)
    public void onFeedBackContentChanged(CharSequence s) {
        int limit = 140;
        // Shows how many characters remain out of 140; 20 typed characters show 120.
        mTvTextCount.setText(String.format("%s", new Object[]{Integer.valueOf(limit - s.length())}));
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. Its message view is hidden, and it can be cancelled
        // with back but not by a touch outside.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.getMessageView().setVisibility(View.GONE);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    //用户取消
                    cancelled = true;
                }
            });
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    boolean cancelled = false;

    @Override
    public void onShareSuccess() {
        // A success that arrives after the user cancelled the dialog is ignored and leaves the
        // screen open.
        if (cancelled) {
            return;
        }
        // When a target id is present, the rating prompt's state and counters are reset before
        // success is reported.
        if (!TextUtils.isEmpty(targetId)) {
            RatingPrompt.resetRatingState();
            RatingPrompt.resetCounters();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(Exception error) {
        String msg = UiTextUtil.getErrorMessage(error);
        ToastHelper.showIconToast(this, R.drawable.remind, msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ties the presenter's start and stop to the activity's visible period.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here; auto-repeats from a held key go to the
        // default handling. Returning true skips the default back behaviour, so onBackClick's
        // slide-down exit is used instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
