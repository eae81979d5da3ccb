/*
 * A dialog showing a horizontal progress bar, a tip line and a progress caption that cannot be
 * cancelled by back key or outside touch. The views are public fields, so callers may also update
 * them directly. setTitle writes to the tip line.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbetia.z3a.common.R;

public class HorizontalProgressDialog extends Dialog {

    public ProgressBar progressBar;
    public TextView tipView;
    public TextView progressTextView;

    public HorizontalProgressDialog(Context context) {
        super(context, R.style.theme_common_progress_dialog);
        setContentView(createView(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private View createView(Context context){
        View v = LayoutInflater.from(context).inflate(R.layout.common_progress_horizontal_dialog, null);
        setCanceledOnTouchOutside(false);
        tipView = (TextView)v.findViewById(R.id.tv_tip);
        progressBar = (ProgressBar)v.findViewById(R.id.tv_progress);
        progressTextView = (TextView)v.findViewById(R.id.tv_progress_text);
        return v;
    }

    /**
     * The value is measured against the bar's maximum, not in percent by itself.
     */
    public void setProgress(int p){
        progressBar.setProgress(p);
    }

    public void setProgressText(String text){
        progressTextView.setText(text);
    }

    /**
     * Redirects the title resource to the tip line instead of the window title.
     */
    @Override
    public void setTitle(int resId) {
        tipView.setText(resId);
    }
}
