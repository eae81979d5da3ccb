package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.eagle.R;

/**
 * A dialog with a title and a message, closed by a touch outside it or the back key.
 */
public class PromptDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;

    public PromptDialog(Context context) {
        super(context, R.style.ShareDialog);
        setContentView(R.layout.dialog_prompt);
        // These views exist only after setContentView, so this lookup has to come after it.
        titleView = (TextView) findViewById(R.id.tv_prompt_title);
        messageView = (TextView) findViewById(R.id.tv_prompt_message);
        // The back key closes the dialog as well, because a Dialog is cancelable unless told
        // otherwise.
        setCanceledOnTouchOutside(true);
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setMessageText(int resId) {
        messageView.setText(resId);
    }

    /**
     * Stretches the shown dialog to the screen width.
     */
    public void applyLayout() {
        // Only the width fills the screen; the height still follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
