/*
 * Lets the user request a password reset by email inside LoginHomeActivity. It validates the
 * entered address and passes it to the injected presenter, which Dagger builds in
 * onActivityCreated with this fragment given to its module. The presenter's onStart and onStop
 * follow the fragment's own. Through the ResetPasswordView methods, it shows or hides a loading
 * dialog, clears the field and restores the activity's home buttons and reset hint, or toasts an
 * error. The field's color and typeface change with whether it holds text.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.activity.login.LoginHomeActivity;

import javax.inject.Inject;

import unnamed.BitmapCache;
import unnamed.BitmapEncoder;
import unnamed.DaggerResetPasswordComponent;
import unnamed.FontCache;
import unnamed.LoadingDialog;
import unnamed.LoggingFragment2;
import unnamed.MessageDialogs;
import unnamed.MessageView;
import unnamed.ResetPasswordModule;
import unnamed.ResetPasswordView;
import unnamed.UiTextUtil;

public class ResetPasswordFragment extends LoggingFragment2
        implements ResetPasswordView
{
    @InjectView(R.id.layout_top_bar)
    RelativeLayout mLayout;

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;

    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;

    @InjectView(R.id.tv_eimal_address)
    EditText mEtEmail;

    /**
     * Set by the Dagger injection in onActivityCreated and null before that; onStart uses it, and
     * the fragment lifecycle calls onActivityCreated first.
     */
    @Inject
    public MessageView presenter;

    private LoadingDialog loadingDialog;
    private LoginHomeActivity activity;

    public ResetPasswordFragment newInstance()
    {
        Bundle args = new Bundle();
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The cast means the fragment can only be attached to a LoginHomeActivity; any other host
        // makes onAttach throw ClassCastException.
        this.activity = (LoginHomeActivity) activity;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating with a null parent discards the layout parameters that the XML root declares.
        View view = inflater.inflate(R.layout.fragment_reset_password,null);
        ButterKnife.inject(this,view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        /* set background */
        if (BitmapCache.cachedBitmap != null && !BitmapCache.cachedBitmap.isRecycled())
        {
            // Uses the shared cached bitmap as the background only when one exists and hasn't been
            // recycled, because drawing a recycled bitmap throws.
            view.setBackground(new BitmapDrawable(BitmapCache.cachedBitmap));
        }

        mEtEmail.addTextChangedListener(new TextWatcher()
        {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override public void afterTextChanged(Editable s)
            {
               // Non-empty text is shown in green with typeface 2 from FontCache, and empty text
               // in white with typeface 1; the alpha is the same in both branches.
               if(!TextUtils.isEmpty(s.toString())){
                   mEtEmail.setTextColor(getResources().getColor(R.color.common_green));
                   mEtEmail.setAlpha(2.1313619E09F);
                   mEtEmail.setTypeface(FontCache.getInstance().getTypeface(getActivity(), 2));
               }else{
                   mEtEmail.setTextColor(getResources().getColor(R.color.white));
                   mEtEmail.setAlpha(2.1313619E09F);
                   mEtEmail.setTypeface(FontCache.getInstance().getTypeface(getActivity(), 1));
               }
            }
        });

        mEtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Any editor action submits, whatever its actionId; returning false lets the
                // system still apply its default handling.
                submitEmail();
                return false;
            }
        });

    }

    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Must run before setupViews and before onStart, which uses presenter; the application's
        // getBthHelper result serves as the parent component.
        DaggerResetPasswordComponent
                .builder()
                .setZeppComponent(((ZeppApplication) getActivity().getApplication()).getBthHelper())
                .setResetPwdModule(new ResetPasswordModule(this))
                .build()
                .injectResetPasswordFragment(this);

        setupViews();
    }

    private void setupViews()
    {
        mLayout.setBackground(null);
        mIvBack.setImageResource(R.drawable.common_topnav_x_white);
        mTvTitle.setText(activity.getString(R.string.str_common_resetpwd));
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick()
    {
        activity.onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick()
    {
        submitEmail();
    }

    private void submitEmail()
    {
        // Checks run in order. An empty address (after trimming) shows a "can not be empty" toast,
        // an address failing BitmapEncoder.isValidEmail shows an invalid-email toast, and only a
        // valid address reaches the presenter. For example, "  " trims to empty and stops at the
        // first check.
        activity.hideKeyboard();
        String email = mEtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email))
        {
			MessageDialogs.showIconToast(activity, R.drawable.toast_warning,
                    getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_email)));
            return;
        }
        else if (!BitmapEncoder.isValidEmail(email))
        {
			MessageDialogs.showIconToast(activity, R.drawable.toast_warning, getString(R.string.str_common_invalid_email));
            return;
        }
        else
        {
            presenter.showText(email);
        }

    }

    @Override public void onStart()
    {
        super.onStart();
        presenter.onStart();
    }

    @Override public void onStop()
    {
        super.onStop();
        presenter.onStop();
    }

    @Override public void showLoading()
    {
        // Created on the first call and reused afterwards; its view is set to GONE right after
        // creation.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.getView().setVisibility(View.GONE);
        }
        loadingDialog.show();
    }

    @Override public void hideLoading()
    {
        loadingDialog.dismiss();
    }

    @Override public void resetFields()
    {
        // Clearing the text also fires the TextWatcher, which switches the field back to white and
        // typeface 1.
        mEtEmail.setText("");
        activity.showHomeButtons();
        activity.showResetPasswordHint();
    }

    @Override public void showError(Exception e)
    {
        // UiTextUtil turns the exception into display text, which is shown with the same warning
        // toast as the validation errors.
        String errorMessage = UiTextUtil.getErrorMessage(e);
		MessageDialogs.showIconToast(activity, R.drawable.toast_warning, errorMessage);
    }

}
