/*
 * Shows a screen that collects an email address, checks it locally, and passes valid addresses to
 * an injected presenter, which reports back through the loading, success and error callbacks. The
 * lifecycle sets things up in order: onAttach stores the host activity, onCreateView inflates and
 * binds the views, onViewCreated applies the blurred background and wires the email field, and
 * onActivityCreated injects the presenter and fills in the header. onStart and onStop start and
 * stop the presenter. Both the submit button and the keyboard's editor action lead into
 * submitEmail.
 */
package com.ixbetia.eagle.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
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
import com.ixbetia.eagle.ui.activity.LoginHomeActivity;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.ResetPasswordComponent;
import unnamed.ResetPasswordModule;
import unnamed.ResetPasswordPresenter;
import unnamed.ResetPasswordView;
import unnamed.UserNameFormatter;
import unnamed.EmailValidator;
import unnamed.FontManager;
import unnamed.ToastHelper;
import unnamed.LoadingDialog2;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordView{

    @InjectView(R.id.community_bg)
    RelativeLayout mLayout;
    @InjectView(R.id.back_iv)
    ImageView mIvBack;
    @InjectView(R.id.title)
    TextView mTvTitle;
    @InjectView(R.id.et_email)
    EditText mEtEmail;

    /**
     * Stays null until onActivityCreated runs the component injection, and onStart and submitEmail
     * both dereference it.
     */
    @Inject
    public ResetPasswordPresenter presenter;

    private Bitmap blurBitmap;
    /**
     * Set in onAttach; the cast throws ClassCastException if the host is not a LoginHomeActivity.
     */
    private LoginHomeActivity activity;
    /**
     * Created lazily by showLoading, so hideLoading expects showLoading to have run first.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * Stores the bitmap under the "blur" key that onViewCreated reads back.
     */
    public ResetPasswordFragment newInstance(Bitmap blur) {

        Bundle args = new Bundle();
        args.putParcelable("blur", blur);
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (LoginHomeActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on arguments placed by newInstance; without them getArguments() returns null.
        blurBitmap = (Bitmap) getArguments().getParcelable("blur");
        view.setBackground(new BitmapDrawable(blurBitmap));

        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text gets the edit color and typeface style 2. Empty text goes back to
                // the default color and style 1, so clearing the field restores its empty look.
                if(!TextUtils.isEmpty(s.toString())){
                    mEtEmail.setTextColor(getResources().getColor(R.color.mycircle_edittext_color));
                    mEtEmail.setAlpha(2.1313619E9F);
                    mEtEmail.setTypeface(FontManager.getInstance().getTypeface(getActivity(), 2));
                } else {
                    mEtEmail.setTextColor(getResources().getColor(R.color.edit_default_bg));
                    mEtEmail.setAlpha(2.1313619E9F);
                    mEtEmail.setTypeface(FontManager.getInstance().getTypeface(getActivity(), 1));
                }
            }
        });

        // Every editor action submits, whatever its actionId, and returning false also lets the
        // default action handling run.
        mEtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitEmail();
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the injection component and injects the presenter into this fragment
        ResetPasswordComponent.builder()
                .appComponent(((ZeppApplication) getActivity().getApplication()).getAppComponent())
                .resetPasswordModule(new ResetPasswordModule(this)).build().inject(this);

        // Runs after injection, and the views it touches were already bound in onCreateView.
        initViews();
    }

    private void initViews() {
        mLayout.setBackground(null);
        mIvBack.setImageResource(R.drawable.back_button);
        mTvTitle.setText(activity.getString(R.string.reset_password_title));
    }

    @OnClick(R.id.back_iv)
    public void onBackClick(){
        activity.onBackPressed();
    }

    @OnClick(R.id.submit)
    public void onSubmitClick(){
        submitEmail();
    }

    final void submitEmail() {
        activity.hideKeyboard();
        String email = mEtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastHelper.show(activity, R.drawable.signup_failed,
                    getString(R.string.cannot_be_empty, getString(R.string.email)));
        } else if (!EmailValidator.isValid(email)) {
            ToastHelper.show(activity, R.drawable.signup_failed, getString(R.string.invalid_email));
        } else {
            presenter.resetPassword(email);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Pairs with presenter.stop in onStop, so the presenter is active only while the fragment
        // is started.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is built once with its message view hidden and then reused on later
            // calls.
            loadingDialog = new LoadingDialog2(activity);
            loadingDialog.getMessageView().setVisibility(View.GONE);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onResetSuccess() {
        // Clearing the field fires the text watcher, which returns the field to its empty styling
        // before the activity navigates home.
        mEtEmail.setText("");
        activity.resetToHome();
        activity.showDialog();
    }

    @Override
    public void showError(Exception e) {
        // Turns the exception into text through UserNameFormatter and shows it with the failure
        // icon used by the validation toasts.
        String msg = UserNameFormatter.getErrorMessage(e);
        ToastHelper.show(activity, R.drawable.signup_failed, msg);
    }
}
