package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows a ConfirmDialog2 with a title, a message and a confirm and a cancel button, and reports
 * the button pressed to a PermissionCallback. Pressing a button closes the dialog.
 */
public class ConfirmDialog {

    /**
     * Set by create() for every dialog built here, including the single-button one; setDuration
     * acts on it.
     */
    private static ConfirmDialog2 current;

    /**
     * Told which button was pressed. The cancel button calls onCancelClicked and the confirm
     * button onSettingsClicked; by default each hands on to its other names, so a caller
     * overrides whichever name it uses.
     */
    public static abstract class PermissionCallback {
        public void onCancelClicked() {
            onCancel();
        }

        public void onCancel() {
            onDenied();
        }

        public void onDenied() {
        }

        public void onSettingsClicked() {
            onConfirm();
        }

        public void onConfirm() {
            onGranted();
        }

        public void onGranted() {
        }
    }

    /** Message with one button that closes it. */
    public static ConfirmDialog2 show(Context context, String title, String message) {
        final ConfirmDialog2 dialog = create(context, title, message);
        // One button only: the top button becomes OK and the bottom one is hidden below.
        dialog.setTopButtonRes(android.R.string.ok);
        dialog.setTopButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(com.ixbetia.z3a.common.R.id.btn_bottom).setVisibility(View.GONE);
        dialog.show();
        return dialog;
    }

    public static ConfirmDialog2 show(Context context, String title, String message, String confirmText,
            String cancelText, PermissionCallback callback) {
        // Argument order differs: this overload takes confirm before cancel, showConfirmDialog
        // takes cancel before confirm.
        return showConfirmDialog(context, title, message, cancelText, confirmText, callback);
    }

    public static ConfirmDialog2 showConfirmDialog(Context context, String title, String message, String cancelText,
            String confirmText, final PermissionCallback callback) {
        final ConfirmDialog2 dialog = create(context, title, message);
        dialog.setTopButtonText(confirmText);
        dialog.setBottomButtonText(cancelText);
        dialog.setTopButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so the dialog is closed even if the callback
                // throws or shows another dialog.
                dialog.dismiss();
                // A null callback is allowed; the button then only closes the dialog.
                if (callback != null) {
                    callback.onSettingsClicked();
                }
            }
        });
        dialog.setBottomButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancelClicked();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /** The dialog shown last closes itself after this many seconds. */
    public static void setDuration(int seconds) {
        // Read into a local so the delayed task closes this dialog, not whichever is current when
        // it fires.
        final ConfirmDialog2 dialog = current;
        if (dialog == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may already have closed it with a button.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, seconds * 1000L);
    }

    private static ConfirmDialog2 create(Context context, String title, String message) {
        ConfirmDialog2 dialog = new ConfirmDialog2(context);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        dialog.setPrimaryStyle();
        // The latest dialog replaces the earlier one here, so setDuration never reaches an older
        // dialog.
        current = dialog;
        return dialog;
    }
}
