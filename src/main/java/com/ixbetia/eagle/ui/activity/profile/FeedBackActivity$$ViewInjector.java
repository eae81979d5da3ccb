/*
 * Binds the feedback screen's seven views onto FeedBackActivity's fields and routes three events
 * to it. A tap on the top-right text calls onSubmitClick, a tap on the top-bar left icon calls
 * onBackClick, and each text change in the content field calls onFeedBackContentChanged. Every
 * lookup is required, so a layout without any of the seven ids fails with findRequiredView's
 * exception naming the quoted field. reset nulls those same fields.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class FeedBackActivity$$ViewInjector {
    public static void inject(Finder finder, final FeedBackActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_right, "field 'mTvSubmit' and method 'onSubmitClick'");
        target.mTvSubmit = (TextView) view;
        // Debounced, so a fast double tap on submit calls onSubmitClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSubmitClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_topbar_left, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_topbar_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.feedback_content, "field 'mEtContent' and method 'onFeedBackContentChanged'");
        target.mEtContent = (EditText) view;
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onFeedBackContentChanged(s);
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void afterTextChanged(Editable editable) {
            }
        });
        view = finder.findRequiredView(source, R.id.feedback_text_count, "field 'mTvTextCount'");
        target.mTvTextCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.v_topbar_bottom_line, "field 'mTopLine'");
        target.mTopLine = view;
        view = finder.findRequiredView(source, R.id.tv_feed_back_hint, "field 'tv_feed_back_hint'");
        target.tv_feed_back_hint = (FontTextView) view;
    }

    /**
     * Drops the activity's references only; the click and text listeners stay attached to their
     * views.
     */
    public static void reset(FeedBackActivity target) {
        target.mTvSubmit = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mEtContent = null;
        target.mTvTextCount = null;
        target.mTopLine = null;
        target.tv_feed_back_hint = null;
    }
}
