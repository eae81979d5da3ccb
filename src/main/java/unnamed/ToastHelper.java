/*
 * Shows short toasts in two styles: an icon over a message from the common icon layout, centred,
 * or plain text; the remaining overloads only forward to these two.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbetia.z3a.common.R;

/**
 * Shows short toasts, either plain text or an icon above a message in the app's toast layout.
 */
public class ToastHelper {

    public static void show(Context context, int iconRes, int messageRes) {
        // The message id is resolved to text with the given context before the icon toast is
        // built.
        show(context, iconRes, context.getString(messageRes));
    }

    public static void show(Context context, int iconRes, String message) {
        // The layout is inflated without a parent, so any layout parameters on its root are
        // ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.common_icon_toast, null);
        ((ImageView) view.findViewById(R.id.iv_toast_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_toast_message)).setText(message);
        // The toast is built on the application context, so it does not hold on to the passed
        // context, which may be an activity.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, int iconRes, String message) {
        show(context, iconRes, message);
    }

    public static void showIconToast(Context context, int iconRes, String message) {
        show(context, iconRes, message);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
