/*
 * Runs the sign-up screen: it checks the typed email, starts email, Facebook or WeChat sign-up
 * through the injected ActivityPresenter, and turns the outcome into navigation, toasts or an
 * account-exists dialog. Views are bound in onCreateView, and onViewCreated builds the
 * LoginComponent with the host's presenter and reads the preset email, which setupViews in
 * onActivityCreated then puts in the field. Results arrive as SuccessResult and ResponseResult
 * events on the main thread while the fragment is registered, between onStart and onStop, and
 * through the SignUpView callbacks. dialogCancelled is cleared at each new attempt and silences
 * messages and navigation after a cancel. existingAccountType carries the dialog's retry choice to
 * its button.
 */
package com.ixbetia.eagle.ui.fragment.register;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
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
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.SignUpResponse;
import com.ixbetia.eagle.ui.activity.login.LoginHomeActivity;
import com.ixbetia.eagle.ui.activity.register.AddAccountActivity;

import javax.inject.Inject;

import unnamed.ActivityLauncher;
import unnamed.ActivityPresenter;
import unnamed.AppPreferences;
import unnamed.BitmapCache;
import unnamed.BitmapEncoder;
import unnamed.ConfirmDialog2;
import de.greenrobot.event.EventBus;
import unnamed.LoadingDialog;
import unnamed.LoggingFragment2;
import unnamed.LoginComponent;
import unnamed.SignModule;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.SignUpView;
import unnamed.UiTextUtil;

/**
 * Sign-up screen inside LoginHomeActivity: email, Facebook and WeChat sign-up, with results coming
 * from the presenter and through EventBus events.
 */
public class SignUpFragment extends LoggingFragment2 implements SignUpView
{
    @InjectView( R.id.layout_top_bar )
    RelativeLayout mLayoutTopBar;
    @InjectView( R.id.iv_top_bar_left )
    ImageView mIvBack;
    @InjectView( R.id.tv_top_bar_title )
    TextView mTvTitle;
    @InjectView( R.id.tv_eimal_address )
    EditText mEtEmail;
    @InjectView( R.id.iv_wechat )
    ImageView mIvWechat;
    @InjectView( R.id.rl_wechat )
    RelativeLayout mLayoutWechat;

    /**
     * Host activity, cast in onAttach; any other host fails there with a ClassCastException.
     */
    private LoginHomeActivity loginActivity;
    private LoadingDialog loadingDialog;
    /**
     * Preset email from the arguments; it is null when there are no arguments or no KEY_EMAIL
     * value.
     */
    private String email = null;

    /**
     * Set to true only by the loading dialog's cancel listener, and back to false at the start of
     * each sign-up attempt. While it is true, showMessage, showMessageRes, onLoginResult and
     * showAccountExistsDialog do nothing.
     */
    private boolean dialogCancelled;

    /**
     * 1 means Facebook, 2 means WeChat and 3 means email. showAccountExistsDialog sets it, and the
     * dialog's OK button reads it to pick the retry.
     */
    private int existingAccountType;

    @Inject
    public ActivityPresenter signUpPresenter;

    /**
     * Builds a new fragment with the email stored under KEY_EMAIL; no state of this instance is
     * used.
     */
    public Fragment newInstance( String email )
    {
        Bundle args = new Bundle();
        args.putString( "KEY_EMAIL", email );

        Fragment fragment = new SignUpFragment();
        fragment.setArguments( args );
        return fragment;
    }


    @Override
    public void onAttach( Activity activity )
    {
        super.onAttach( activity );
        loginActivity = (LoginHomeActivity) activity;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Re-enables the WeChat row, which onWeChatClick disables during a WeChat attempt.
        mLayoutWechat.setEnabled( true );
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View view = inflater.inflate( R.layout.fragment_signup, container, false );
        ButterKnife.inject( this, view );
        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        ZeppApplication application = (ZeppApplication) getActivity().getApplication();
        // Injection happens here, so signUpPresenter is still null until onViewCreated has run.
        SignModule loginModule = new SignModule( this,
                loginActivity.getPresenter()
        );

        LoginComponent.builder()
                .setZeppComponent( application.getBthHelper() )
                .setLoginModule( loginModule )
                .build().injectSignUp( SignUpFragment.this );

        Bundle arguments = getArguments();
        // When arguments are present, a cached bitmap that is set and not recycled becomes the
        // background, and the preset email is read.
        if( arguments != null )
        {
            if( BitmapCache.cachedBitmap != null && !BitmapCache.cachedBitmap.isRecycled() )
            {
                view.setBackground( new BitmapDrawable( BitmapCache.cachedBitmap ) );
            }
            email = arguments.getString( "KEY_EMAIL" );
        }

    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );

        // This runs after onViewCreated has read email, so the preset is ready to fill the field.
        setupViews();
    }

    private void setupViews()
    {

        mLayoutTopBar.setBackground( null );
        mIvBack.setImageResource( R.drawable.common_topnav_x_white );
        mTvTitle.setText( getString( R.string.str_common_sign_up ) );

        // Only the icon shows as disabled; the row stays clickable, so onWeChatClick can explain
        // the problem with a toast.
        if( !ZeppApplication.getWxApi().isWXAppInstalled() )
        {
            mIvWechat.setImageResource( R.drawable.onboarding_wechat_disable );
        }

        if( !TextUtils.isEmpty( email ) )
        {
            mEtEmail.setText( email );
        }

        // Any editor action submits the form. Returning false leaves the default IME handling in
        // place.
        mEtEmail.setOnEditorActionListener( new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction( TextView v, int actionId, KeyEvent event )
            {
                onSignUpClick();
                return false;
            }
        } );
    }

    @OnClick( R.id.iv_top_bar_left )
    public void onBackClick()
    {
        loginActivity.onBackPressed();
    }

    @OnClick( R.id.btn_signup )
    public void onSignUpClick()
    {
        // The field is read again here, so edits made after the preset are used; this local
        // shadows the email field.
        String email = mEtEmail.getText().toString().trim();
        if( TextUtils.isEmpty( email ) )
        {
            MessageDialogs
                    .showToast( loginActivity, R.drawable.toast_warning, getString( R.string.str_var_can_not_be_empty,
                            getString( R.string.str_common_email ) ) );
        }
        else if( !BitmapEncoder.isValidEmail( email ) )
        {
            MessageDialogs
                    .showToast( loginActivity, R.drawable.toast_warning, getString( R.string.str_common_invalid_email ) );
        }
        else
        {
            dialogCancelled = false;
            signUpPresenter.showToast( email );
        }
    }

    @OnClick( R.id.rl_facebook )
    public void onFaceBookClick()
    {
        // Each attempt clears dialogCancelled, so results of this attempt show even after an
        // earlier cancel.
        dialogCancelled = false;
        signUpPresenter.bindActivity( loginActivity );
    }


    @OnClick( R.id.rl_wechat )
    public void onWeChatClick()
    {
        dialogCancelled = false;
        // Checked again at tap time, because the install state may have changed since setupViews
        // ran.
        if( !ZeppApplication.getWxApi().isWXAppInstalled() )
        {
            MessageDialogs.showToast( loginActivity, R.drawable.toast_warning,
                    getString( R.string.str_login_wechat_not_install ) );
        }
        else
        {
            signUpPresenter.dismiss();
            // The row stays disabled until onRequestFinished or the next onResume enables it, so
            // repeated taps cannot start parallel WeChat attempts.
            mLayoutWechat.setEnabled( false );
        }
    }

    private void showAlertDialog( String title, CharSequence message, String okButtonText )
    {
        // Single-button dialog with its close button hidden; the OK button runs the retry chosen
        // by existingAccountType.
        final ConfirmDialog2 dialog = new ConfirmDialog2( loginActivity );
        dialog.setTitle( title );
        dialog.setSingleButton();
        dialog.hideCloseButton();
        dialog.setMessage( message );
        dialog.setPositiveText( okButtonText );
        dialog.setPositiveClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                dialog.dismiss();
                // Example: a ResponseResult whose user has facebook_connected set leads to
                // showAccountExistsDialog(1), and OK here starts Facebook sign-up. Type 3 hands
                // the trimmed email to the host's sign-in screen.
                switch( existingAccountType )
                {
                    case 1:
                        onFaceBookClick();
                        break;
                    case 2:
                        onWeChatClick();
                        break;
                    case 3:
                        loginActivity.showSignIn( mEtEmail.getText().toString().trim() );
                        break;
                }
            }
        } );

        dialog.show();
    }

    @Override
    public void onRequestFinished( String requestTag )
    {
        // Each finished request re-enables the WeChat row that onWeChatClick disabled.
        mLayoutWechat.setEnabled( true );
    }

    @Override
    public void showLoading()
    {
        // The dialog is built once and reused; its content view is hidden, and back presses and
        // outside touches do not cancel it.
        if( loadingDialog == null )
        {
            loadingDialog = new LoadingDialog( loginActivity );
            loadingDialog.getContentView().setVisibility( View.GONE );
            loadingDialog.setCancelable( false );
            loadingDialog.setCanceledOnTouchOutside( false );

            loadingDialog.setOnCancelListener( new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel( DialogInterface dialog )
                {
                    dialogCancelled = true;
                }
            } );
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading()
    {
        // Does nothing if the dialog was never built or is already hidden.
        if( loadingDialog != null && loadingDialog.isShowing() )
        {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage( final String message )
    {
        // The toast is posted to the UI thread, so callers on other threads work too. Empty text,
        // or a cancel after the attempt started, shows nothing.
        if( !dialogCancelled && !TextUtils.isEmpty( message ) )
        {
            loginActivity.runOnUiThread( new Runnable()
            {
                @Override
                public void run()
                {
                    MessageDialogs.showToast( loginActivity, R.drawable.toast_warning, message );
                }
            } );
        }
    }

    @Override
    public void showMessageRes( final int messageResId )
    {
        // A resource id of 0 counts as no message.
        if( !dialogCancelled && messageResId != 0 )
        {
            loginActivity.runOnUiThread( new Runnable()
            {
                @Override
                public void run()
                {
                    MessageDialogs.showToast( loginActivity, R.drawable.toast_warning, getString( messageResId ) );
                }
            } );
        }
    }

    @Override
    public void onLoginResult( final long userId, int status, int loginTpe )
    {

        // Status 1 opens AddAccountActivity, 2 opens the main screen and 3 finishes the host; any
        // other status does nothing.
        if( !dialogCancelled )
        {
            switch( status )
            {
                case 1:
                {
                    Intent intent = new Intent( loginActivity, AddAccountActivity.class );
                    // Login types 2 and 3 get the action login and all others get signup. Example:
                    // a SuccessResult with getCount() equal to 2 sends an intent with the login
                    // action.
                    if( loginTpe == 2 || loginTpe == 3 )
                    {
                        intent.setAction( "login" );
                    }
                    else
                    {
                        intent.setAction( "signup" );
                    }

                    intent.putExtra( "USER_S_ID", userId );
                    intent.putExtra( "email", mEtEmail.getText().toString().trim() );
                    intent.putExtra( "isEditEmail", false );
                    startActivity( intent );
                }
                break;
                // The signed-in user stays current, so the main screen opens as that user.
                case 2:
                    ActivityLauncher.startMain( loginActivity );
                    break;
                case 3:
                    loginActivity.finish();
                    break;
            }
        }
    }

    public void showAccountExistsDialog( int existingAccountType )
    {
        if( !dialogCancelled )
        {
            // Any value other than 1 or 2 falls back to 3, so the OK button always has a retry
            // path.
            switch( existingAccountType )
            {
                case 1:
                    this.existingAccountType = 1;
                    break;
                case 2:
                    this.existingAccountType = 2;
                    break;
                default:
                    this.existingAccountType = 3;
                    break;
            }

            Spannable message = highlightText( getString( R.string.str_zepp_exist ) );

            showAlertDialog( getString( R.string.str_common_acctexist ), message, getString( R.string.str_common_got_it ) );
        }
    }

    private Spannable highlightText( String subString )
    {
        String message = getString( R.string.str_var_signup_facebook_acount_exist );
        // The bold span starts at the first occurrence of subString; if subString is not found,
        // the message is returned without styling.
        int indexOf = message.indexOf( subString );

        Spannable spannable = new SpannableString( message );
        if( indexOf != -1 )
        {
            spannable.setSpan( new StyleSpan( Typeface.BOLD ),
                    indexOf,
                    indexOf + subString.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        }
        return spannable;
    }

    /**
     * EventBus delivers this on the main thread, so it can touch views and start activities
     * directly.
     */
    public void onEventMainThread( ActivityPresenter.SuccessResult successResponse )
    {
        hideLoading();
        // A status of 500 sends the user to add-account setup; any other status, or no response,
        // sends them to main.
        if( successResponse.getResponse() != null &&
                successResponse.getResponse().getStatus() == 500 )
        {
            // signUpPresenter.getCount() supplies the login type that picks the intent action in
            // onLoginResult.
            onLoginResult( 0, 1, signUpPresenter.getCount() );
        }
        else
        {
            onLoginResult( 0, 2, signUpPresenter.getCount() );
        }
        // GDPR acceptance is stored after every success event, whichever branch ran.
        AppPreferences.getInstance().setAcceptGdpr( true );

    }


    public void onEventMainThread( ActivityPresenter.ResponseResult errorResponse )
    {
        hideLoading();
        // The response is cast to SignUpResponse. A null response ends the handler with only the
        // loading dialog hidden.
        SignUpResponse signup = (SignUpResponse) errorResponse.getResponse();
        if( signup != null )
        {

            User user = signup.getUser();
            // A missing user or an id of 0 counts as an error and shows a generic message.
            // Otherwise the account already exists, and the connected service picks the dialog
            // type, with Facebook checked before WeChat.
            if( user == null || user.getId() == 0 )
            {
                showMessage( UiTextUtil.getErrorMessage( new IllegalStateException() ) );
                return;
            }
            else
            {
                if( user.getFacebook_connected() )
                {
                    showAccountExistsDialog( 1 );
                }
                else if( user.getWechat_connected() )
                {
                    showAccountExistsDialog( 2 );
                }
                else
                {
                    showAccountExistsDialog( 3 );
                }
            }
        }
    }


    @Override
    public void onStart()
    {
        super.onStart();
        Logger2.log( "LoginHome", "signUpFragment on start  + isRegister : " + EventBus.getDefault().isRegistered( this ) );
        // EventBus throws when an object registers twice, so registration is checked first.
        if( !EventBus.getDefault().isRegistered( this ) )
        {
            EventBus.getDefault().register( this );
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Logger2.log( "LoginHome", "signUpFragment on stop" );
        // Events posted after onStop are not delivered to this fragment until onStart registers it
        // again.
        EventBus.getDefault().unregister( this );
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

}
