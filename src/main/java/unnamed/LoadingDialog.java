/*
 * Builds a dialog from the common loading layout and keeps the layout, its progress bar and its
 * message text view in final fields, so callers can change the text or hide either view after
 * construction. Touching outside the window does not close it. Other cancel behaviour is left as
 * Dialog sets it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbetia.z3a.common.R;

/**
 * Modal dialog with a spinner and an optional message. Callers hide its parts through the
 * getters to show less (only the spinner, or nothing while input is blocked).
 */
public class LoadingDialog extends Dialog {

    private final View contentView;
    private final ProgressBar progressView;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        // The layout is inflated with no parent, so the attributes on its root's own layout params
        // are not applied against any container.
        super(context, R.style.theme_common_loading_dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.common_loading_dialog, null);
        // These lookups search the inflated tree directly, so they work before setContentView
        // attaches it to the window.
        progressView = (ProgressBar) contentView.findViewById(R.id.pb_loading);
        messageView = (TextView) contentView.findViewById(R.id.tv_loading_message);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public View getView() {
        return contentView;
    }

    /**
     * Both this alias and getRootView return the same inflated layout as getView.
     */
    public View getContentView() {
        return getView();
    }

    public View getRootView() {
        return getView();
    }

    public ProgressBar getProgressView() {
        return progressView;
    }

    public TextView getMessageView() {
        return messageView;
    }
}
