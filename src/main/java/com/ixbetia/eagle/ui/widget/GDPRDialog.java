/*
 * A dialog that asks for consent before the app can be used. It cannot be cancelled, so the user
 * leaves it only by accepting or by a confirmed logout. The accept button's enabled state follows
 * the terms checkbox, which can be toggled directly or through its surrounding frame. Accepting
 * stores the acceptance flag in AppPreferences and closes the dialog. Logging out opens a
 * confirmation dialog whose confirm button clears user data, opens SubLoginActivity, resets the
 * flag and closes both dialogs. The terms title shows a clickable span that opens the terms web
 * page.
 */
package com.ixbetia.eagle.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.login.SubLoginActivity;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.AppPreferences;
import unnamed.ConfirmDialog2;
import unnamed.SpanUtil;

public class GDPRDialog extends Dialog {

    @InjectView(R.id.iv_check_terms)
    CheckBox                  mCheckTerms;
    @InjectView(R.id.btn_accept)
    FontButton                mBtnAccept;
    @InjectView(R.id.tv_title_terms)
    FontTextView              mTvTitleTerms;
    @InjectView(R.id.fl_check_terms)
    FrameLayout               mFlCheckTerms;

    private Context           context;

    public GDPRDialog(@NonNull Context context) {
        super(context, R.style.theme_common_dialog);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View           view     = inflater.inflate(R.layout.layout_gdpr_dialog, null);
        // Binding has to happen before the listener setup below, because that code dereferences
        // the injected fields.
        ButterKnife.inject(this, view);
        setContentView(view);
        // Back presses and outside touches cannot close the dialog, so the accept and logout
        // handlers are the only exits.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The constructor does not set the button's initial enabled state; it keeps whatever the
        // layout gives it until the checkbox is first toggled.
        mCheckTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCheckTerms.isChecked()) {
                    mBtnAccept.setEnabled(true);
                } else {
                    mBtnAccept.setEnabled(false);
                }
            }
        });

        mTvTitleTerms.setLinksClickable(true);
        // Without LinkMovementMethod the ClickableSpan set on the next line would not receive
        // taps.
        mTvTitleTerms.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTitleTerms.setText(buildTermsSpannable());
        mFlCheckTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setChecked does not fire the checkbox's OnClickListener, so this handler updates
                // the accept button itself after flipping the state.
                mCheckTerms.setChecked(!mCheckTerms.isChecked());
                if (mCheckTerms.isChecked()) {
                    mBtnAccept.setEnabled(true);
                } else {
                    mBtnAccept.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.btn_accept)
    public void onClickAccept() {
        AppPreferences.getInstance().setAcceptGdpr(true);
        dismiss();
    }

    @OnClick(R.id.btn_logout)
    public void onClickLogout() {
        final ConfirmDialog2 dialog = new ConfirmDialog2(context);
        dialog.setTitle(R.string.str_common_attention);
        dialog.setContentRes(R.string.str_my_account_signout_message);
        dialog.setTopButtonRes(R.string.str_common_logout);
        dialog.setBottomButtonText(context.getString(R.string.s_cancel).toUpperCase());
        dialog.setAltStyle();
        dialog.setTopButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance().resetAllData();
                Intent intent = new Intent();
                // If SubLoginActivity is already in the task, the activities above it are finished
                // and the existing instance is reused rather than a new one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(context, SubLoginActivity.class);
                context.startActivity(intent);
                // The acceptance flag is reset so that consent is no longer recorded after logout.
                AppPreferences.getInstance().setAcceptGdpr(false);
                dialog.dismiss();
                // Both the confirmation dialog and this consent dialog are closed.
                dismiss();
            }
        });
        dialog.setBottomButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @NonNull
    private SpannableString buildTermsSpannable() {
        return SpanUtil.createClickableSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                String webPage = context.getString(R.string.zepp_terms_web_url);
                Intent i       = new Intent(Intent.ACTION_VIEW, Uri.parse(webPage));
                // NEW_TASK allows the browser intent to start even when the dialog's context is
                // not an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }, context.getResources().getString(R.string.s_by_signup_login), context.getResources().getString(R.string.s_term_of_services));
    }
}
