/*
 * Shows short messages either as Crouton banners sliding in at the top of an Activity or as a
 * centred platform Toast. Each banner method funnels into showCustomToast, which cancels earlier
 * banners, inflates a layout with an optional icon and the text, and shows it for a duration in
 * milliseconds. The show, showMessage, showToast and showWarning overloads only choose text from a
 * string id or a String and pass Integer.MIN_VALUE when there is no icon.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbetia.z3a.common.R;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;

/**
 * Helper class to manage some dialogs
 */
public class MessageDialogs {

    public static int defaultDuration = 6000;
    private static Toast toast;

    /**
     * Show a toast
     * @param context content
     * @param messageId id of text message
     */
    public static Crouton showTextToast(Context context, int messageId) {
        // Integer.MIN_VALUE fails the icon > 0 test, so no icon is set.
        return MessageDialogs.showIconTextToast(context, Integer.MIN_VALUE, messageId);
    }

    /**
     * Show a toast with icon
     * @param context content
     * @param icon icon resource id
     * @param messageId id of text message
     */
    public static Crouton showIconTextToast(Context context, int icon, int messageId) {
        return showIconToast(context, icon, context.getString(messageId));
    }

    /**
     * Show a toast with icon
     * @param context content
     * @param icon icon resource id
     * @param message text message to show
     */
    public static Crouton showIconToast(Context context, int icon, String message) {
        // Banners from this path stay 3000 ms.
        return MessageDialogs.showCustomToast(context, icon, message, 3000);
    }

    /**
     * Show a toast that disappears after the given duration.
     * @param duration time to stay
     * @param context context
     * @param messageId message id
     */
    public static Crouton showTimedToast(int duration, Context context, int messageId) {
        return MessageDialogs.showCustomToast(context, Integer.MIN_VALUE, context.getString(messageId), duration);
    }

    /**
     * Returns the shown Crouton, or null when the context is not an Activity, which a banner
     * needs; the layout is still inflated in that case. Tapping the banner hides it early.
     */
    public static Crouton showCustomToast(Context context, int icon, String message, int duration) {
        // Clears earlier banners first so a new message does not wait behind them.
        Crouton.cancelAllCroutons();

        View view = View.inflate(context, R.layout.toast_common_layout, null);
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.ll_toast_container);

        ImageView ivIndicator = (ImageView) layout.findViewById(R.id.iv_toast_indicator);
        TextView tvContent = (TextView) layout.findViewById(R.id.tv_toast_content);

        // Any non-positive icon id leaves the indicator as the layout defines it.
        if (icon > 0) {
            ivIndicator.setBackgroundResource(icon);
        }
        tvContent.setText(message);

        Crouton tmpDialog = null;
        if (context instanceof Activity) {
            // Slides in and out at the top and stays for duration milliseconds.
            final Crouton dialog = Crouton.make((Activity)context, layout, null).
                    setConfiguration(new Configuration.Builder().setInAnimation(R.anim.abc_slide_in_top)
                            .setOutAnimation(R.anim.abc_slide_out_top)
                            .setDuration(duration)
                            .build());
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.hide();
                }
            });

            dialog.show();

            tmpDialog = dialog;
        }

        return tmpDialog;
    }

    // The call sites use these names for the same banners: (icon, text), (icon, string id),
    // (text) or (string id).
    public static Crouton show(Context context, int icon, String message) { return showIconToast(context, icon, message); }
    public static Crouton show(Context context, int icon, int messageId) { return showIconTextToast(context, icon, messageId); }
    public static Crouton show(Context context, String message) { return showIconToast(context, Integer.MIN_VALUE, message); }
    public static Crouton show(Context context, int messageId) { return showTextToast(context, messageId); }
    public static Crouton showMessage(Context context, int icon, String message) { return showIconToast(context, icon, message); }
    public static Crouton showMessage(Context context, int icon, int messageId) { return showIconTextToast(context, icon, messageId); }
    public static Crouton showMessage(Context context, String message) { return showIconToast(context, Integer.MIN_VALUE, message); }
    public static Crouton showToast(Context context, int icon, String message) { return showIconToast(context, icon, message); }
    public static Crouton showToast(Context context, int icon, int messageId) { return showIconTextToast(context, icon, messageId); }
    public static Crouton showToast(Context context, String message) { return showIconToast(context, Integer.MIN_VALUE, message); }
    public static Crouton showToast(Context context, int messageId) { return showTextToast(context, messageId); }
    public static Crouton showToastRes(Context context, int icon, int messageId) { return showIconTextToast(context, icon, messageId); }
    public static Crouton showWarning(Context context, int icon, int messageId) { return showIconTextToast(context, icon, messageId); }
    public static Crouton showWarning(Context context, int icon, String message) { return showIconToast(context, icon, message); }

    /**
     * One Toast is built with the first context and reused by later calls, each with a freshly
     * inflated view, so the centred gravity and short duration set here apply to all of them.
     */
    public static void showCenterToast(Context context, String message) {
        if (toast == null) {
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        View view = View.inflate(context, R.layout.toast_center_layout, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_toast_content);
        tvContent.setText(message);
        toast.setView(view);
        toast.show();
    }
}
