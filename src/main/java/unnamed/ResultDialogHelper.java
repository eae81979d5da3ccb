package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ixbetia.eagle.R;

/**
 * Shows a saved swing clip's thumbnail with its score, in the score's colour, over the take-video
 * screen; closing it tells the listener, which dismisses it.
 */
public class ResultDialogHelper {

    /** Told when the user closes the result. */
    public interface ResultDialogListener {
        void registerStateReceiver();
    }

    /**
     * One shared helper, so at most one result dialog is held at a time.
     */
    private static ResultDialogHelper instance;
    private AlertDialog dialog;

    public static synchronized ResultDialogHelper getInstance() {
        if (instance == null) {
            instance = new ResultDialogHelper();
        }
        return instance;
    }

    public void show(Activity activity, Bitmap thumb, String score, int color, String unit,
                     final ResultDialogListener listener) {
        // Closes any earlier result first, so a second show never stacks dialogs.
        dismiss(activity);
        ImageView image = new ImageView(activity);
        // a copy: the screen recycles the thumbnail once its preview badge is made from it
        image.setImageBitmap(thumb.copy(thumb.getConfig(), false));
        image.setBackgroundColor(color);
        dialog = new AlertDialog.Builder(activity)
                .setView(image)
                .setTitle((score + " " + unit).trim())
                .setPositiveButton(R.string.s_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // AlertDialog closes itself after a button click. The field keeps the
                        // closed dialog until dismiss() runs, and a second dismiss does nothing.
                        listener.registerStateReceiver();
                    }
                })
                .show();
    }

    public void dismiss(Activity activity) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared even when no dialog was shown.
        dialog = null;
    }
}
