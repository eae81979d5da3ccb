/*
 * Builds its content in code as a vertical stack: a title, a horizontal progress bar and a text
 * line. The three views are kept in final fields, so setTitle, setProgress and setProgressText
 * update them in place while the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a title, a bar filled to a percentage and a line of text under it.
 */
public class PercentProgressDialog extends Dialog {
    private final TextView titleView;
    private final ProgressBar bar;
    private final TextView textView;

    public PercentProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp is converted to pixels with the screen density, and the cast truncates; at density
        // 1.5 this gives 24 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 lets setProgress take a percentage directly; ProgressBar clamps values
        // outside 0 to 100.
        bar.setMax(100);
        textView = new TextView(context);
        layout.addView(titleView);
        // Only the bar is stretched to full width; the two text views use the default LinearLayout
        // params.
        layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(textView);
        setContentView(layout);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setProgress(int percent) {
        bar.setProgress(percent);
    }

    public void setProgressText(String text) {
        textView.setText(text);
    }
}
