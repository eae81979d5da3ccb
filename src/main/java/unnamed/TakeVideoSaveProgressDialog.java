/*
 * A dialog that shows a progress layout while a taken video is saved; back and outside taps cannot
 * close it, so its owner must dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.ixbetia.eagle.R;

public class TakeVideoSaveProgressDialog extends Dialog {
    public TakeVideoSaveProgressDialog(Context context) {
        super(context, R.style.theme_take_video_progress_dialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.take_video_save_progress_dialog, null));
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }
}
