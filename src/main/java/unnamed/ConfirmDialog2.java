/*
 * A common dialog with a title, content text and up to three stacked buttons: top, bottom and a
 * third one below. The views are looked up once in the constructor, and each setter writes to one
 * view, so setters work both before and after show(). The style methods change only button
 * backgrounds, text color and the third button's visibility. The alias block at the end maps
 * call-site names such as message, positive/negative and confirm/cancel onto the base setters. The
 * back key cancels by default, but a touch outside the dialog does not.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.z3a.common.R;

public class ConfirmDialog2 extends Dialog {

    private Context context;
    private TextView titleView;
    private TextView contentView;
    private Button topButton;
    private Button bottomButton;
    /**
     * The third button below the bottom one. Only setTripleButtonStyle makes it visible here.
     */
    private Button blewBottomButton;
    private ImageView iconView;

    public ConfirmDialog2(Context context) {
        super(context, R.style.theme_common_dialog);
        this.context = context;

        View root = LayoutInflater.from(context).inflate(R.layout.common_dialog, null);

        titleView = (TextView) root.findViewById(R.id.tv_title);
        contentView = (TextView) root.findViewById(R.id.tv_content);
        topButton = (Button) root.findViewById(R.id.btn_top);
        bottomButton = (Button) root.findViewById(R.id.btn_bottom);
        blewBottomButton = (Button)root.findViewById(R.id.btn_blew_bottom);
        iconView = (ImageView)root.findViewById(R.id.iv_icon);
        // The views were found on the inflated root before it is installed, so no lookup depends
        // on the dialog's own content.
        setContentView(root);

        setCancelable(true);
        // Only the back key can cancel at first. hideCloseButton turns that off as well, which
        // leaves the buttons as the only way out.
        setCanceledOnTouchOutside(false);


    }

    /**
     * The default two-button look. setTwoButtons and build both apply it.
     */
    public void setPrimaryStyle(){
        topButton.setBackgroundResource(R.drawable.common_dialog_button_bg_1);
        bottomButton.setBackgroundResource(R.drawable.common_dialog_button_bg_2);
    }

    public void setSecondaryStyle(){
        topButton.setBackgroundResource(R.drawable.common_dialog_button_bg_3);
        bottomButton.setBackgroundResource(R.drawable.common_dialog_button_bg_4);
    }

    public void setAltStyle(){
        topButton.setBackgroundResource(R.drawable.common_dialog_button_bg_3);
        bottomButton.setBackgroundResource(R.drawable.common_dialog_button_bg_2);
    }

    /**
     * Black top-button text to go with the selector background.
     */
    public void setDarkTextStyle(){
        topButton.setTextColor(Color.BLACK);
        topButton.setBackgroundResource(R.drawable.common_bg_selector_4);
        bottomButton.setBackgroundResource(R.drawable.common_dialog_button_bg_2);
    }

    /**
     * Reveals the third button and styles all three. Its text and click handler come from
     * setBlewBottomButtonRes and setBlewBottomButtonListener.
     */
    public void setTripleButtonStyle(){
        topButton.setTextColor(Color.BLACK);
        topButton.setBackgroundResource(R.drawable.common_bg_selector_4);
        bottomButton.setBackgroundResource(R.drawable.common_dialog_button_bg_1);
        blewBottomButton.setVisibility(View.VISIBLE);
        blewBottomButton.setBackgroundResource(R.drawable.common_dialog_button_bg_2);
    }

    public void setTitleText(String text){
        titleView.setText(text);
    }

    /**
     * Both setTitle overrides write to titleView in the layout, not to the window title.
     */
    @Override
    public void setTitle(int resId){
        titleView.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title){
        titleView.setText(title);
    }

    public void setContentText(CharSequence text){
        contentView.setText(text);
    }

    public void setContentRes(int resId){
        contentView.setText(resId);
    }

    public void setTopButtonRes(int resId){
        topButton.setText(resId);
    }

    public void setBottomButtonRes(int resId){
        bottomButton.setText(resId);
    }

    public void setBlewBottomButtonRes(int resId){
        blewBottomButton.setText(resId);
    }

    public void setTopButtonText(String text){
        topButton.setText(text);
    }

    public void setBottomButtonText(String text){
        bottomButton.setText(text);
    }

    /**
     * Returns the content TextView, not the dialog's root view.
     */
    public TextView getContentView(){return contentView;}

    /**
     * No button handler here dismisses the dialog. The listener passed in decides whether to call
     * dismiss.
     */
    public void setTopButtonListener(View.OnClickListener listener){
        topButton.setOnClickListener(listener);
    }

    public void setBottomButtonListener(View.OnClickListener listener){
        bottomButton.setOnClickListener(listener);
    }

    public void setBlewBottomButtonListener(View.OnClickListener listener){
        blewBottomButton.setOnClickListener(listener);
    }

    public void hideTopButton(){
        topButton.setVisibility(View.GONE);
    }

    // The call sites use these names for the members above: the message is the content text, the
    // positive (confirm) button is the top one and the negative (cancel) button the bottom one.
    public void setMessage(int resId) { setContentRes(resId); }
    public void setMessage(CharSequence text) { setContentText(text); }
    public TextView getMessageView() { return getContentView(); }
    public void setPositiveText(int resId) { setTopButtonRes(resId); }
    public void setPositiveText(String text) { setTopButtonText(text); }
    public void setNegativeText(int resId) { setBottomButtonRes(resId); }
    public void setNegativeText(String text) { setBottomButtonText(text); }
    public void setCancelText(int resId) { setBottomButtonRes(resId); }
    public void setConfirmText(int resId) { setTopButtonRes(resId); }
    public void setPositiveListener(View.OnClickListener listener) { setTopButtonListener(listener); }
    public void setPositiveClickListener(View.OnClickListener listener) { setTopButtonListener(listener); }
    public void setConfirmListener(View.OnClickListener listener) { setTopButtonListener(listener); }
    public void setNegativeListener(View.OnClickListener listener) { setBottomButtonListener(listener); }
    public void setCancelListener(View.OnClickListener listener) { setBottomButtonListener(listener); }
    /**
     * Changes only backgrounds. Button visibility stays as it is.
     */
    public void setTwoButtons() { setPrimaryStyle(); }
    // The close button is the back key: shown, it cancels the dialog; hidden, only a button closes it.
    public void showCloseButton() { setCancelable(true); }
    public void hideCloseButton() { setCancelable(false); }
    /**
     * Hides the bottom (negative) button and leaves the top one. No method here shows it again.
     */
    public void setSingleButton() { bottomButton.setVisibility(View.GONE); }
    public void enableTitle() { titleView.setVisibility(View.VISIBLE); }
    // The views are made in the constructor; build gives the two buttons their standard style.
    public void build() { setPrimaryStyle(); }
}
