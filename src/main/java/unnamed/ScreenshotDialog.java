/*
 * A full-screen dialog whose window background is a blurred capture of the owning Activity's
 * screen, showing a title, a body, a close icon and an optional action button. The constructor
 * captures and blurs the screen, sets it as the window background, then calls show(), so creating
 * the dialog also displays it. setCallback reveals the action button; a tap dismisses the dialog,
 * then runs the callback. The raw capture is recycled when the dialog is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.z3a.common.R;

public class ScreenshotDialog extends Dialog {

    // view
    private LinearLayout checkboxLayout;
    private ImageView checkIcon;
    private Button sendEmailButton;
    private TextView bodyView;
    private TextView titleView;

    // data
    private boolean autoDismiss = true;
    private ActionCallback callback;

    public ScreenshotDialog(Context context) {
        super(context, R.style.fullscreendialog);
        // An Activity is required because the capture is taken from its window's decor view. Any
        // other Context throws.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be activity instance.");
        }

        View root = View.inflate(context, R.layout.layout_dialog_screen, null);
        checkboxLayout = (LinearLayout) root.findViewById(R.id.layout_checkbox);
        checkIcon = (ImageView) root.findViewById(R.id.iv_check);
        sendEmailButton = (Button) root.findViewById(R.id.send_email_btn);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        bodyView = (TextView) root.findViewById(R.id.tv_body);

        root.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // set background
        Window window = getWindow();
        // The Activity's decor view is captured and blurred before show(), so the dialog opens
        // over a blurred copy of the screen beneath it.
        Bitmap screenshot = ViewScreenshotter.takeScreenshot(((Activity) context).getWindow()
                .getDecorView());
        Bitmap blurred = ViewScreenshotter.blur(context, screenshot);
        window.setBackgroundDrawable(new BitmapDrawable(context.getResources(), blurred));
        // show() comes before setContentView, so the dialog is already visible when the
        // constructor returns.
        show();
        setContentView(root);

        // Recycles the unblurred capture once the dialog closes.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // release bitmap
                screenshot.recycle();
            }
        });
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /**
     * Writes to the same view as setTitleText.
     */
    public void setHeaderText(String text) {
        titleView.setText(text);
    }

    public void setBodyText(CharSequence text) {
        bodyView.setText(text);
    }

    public void setButtonText(String text) {
        if (sendEmailButton != null) {
            sendEmailButton.setText(text);
        }
    }

    /**
     * Makes the button visible even for a null callback, in which case taps do nothing. On a tap
     * the dialog is dismissed before onAction runs.
     */
    public void setCallback(ActionCallback callback) {
        if (sendEmailButton != null) {
            sendEmailButton.setVisibility(View.VISIBLE);
            this.callback = callback;
            sendEmailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ScreenshotDialog.this.callback != null) {
                        dismiss();
                        ScreenshotDialog.this.callback.onAction();
                    }
                }
            });
        }
    }

    /**
     * Hides the action button; a later setCallback shows it again.
     */
    public void hideButton() {
        sendEmailButton.setVisibility(View.GONE);
    }

    public interface ActionCallback {
        public void onAction();
    }
}
