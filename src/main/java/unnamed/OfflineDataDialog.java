/*
 * Builds a custom-themed dialog from an inflated layout holding a title, content text, two
 * buttons, an icon and an optional user row, and exposes setters that write straight into those
 * views. The constructor must run first, since it finds every view the other methods use. showUser
 * reveals the user row, loads the avatar with Glide and sets the name, while callers supply the
 * button texts and click handlers.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixbetia.BthManager;
import com.ixbetia.ble.R;

public class OfflineDataDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    private Button topButton;
    private ImageView iconView;
    private Button bottomButton;

    /**
     * Held so showUser can pass it to Glide.with when loading the avatar.
     */
    private Context context;

    private View includeUserLayout;
    private View chooseUserLayout;
    private ImageView userIconView;
    private TextView userNameView;


    public OfflineDataDialog(Context context) {
        super(context, R.style.theme_common_dialog);

        this.context = context;

        // Inflated with no parent, so no container shapes the root; setContentView below attaches
        // it to the dialog.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_offline_data_dialog, null);

        titleView = ((TextView) rootView.findViewById(R.id.tv_title));
        contentView = ((TextView) rootView.findViewById(R.id.tv_content));
        topButton = ((Button) rootView.findViewById(R.id.btn_top));
        bottomButton = ((Button) rootView.findViewById(R.id.btn_bottom));
        iconView = ((ImageView) rootView.findViewById(R.id.iv_icon));

        includeUserLayout = rootView.findViewById(R.id.layout_include_user);
        chooseUserLayout = rootView.findViewById(R.id.layout_chooseUser);
        userIconView = ((ImageView) rootView.findViewById(R.id.iv_user_icon));
        userNameView = ((TextView) rootView.findViewById(R.id.tv_userName));


        this.setContentView(rootView);
        // The back key cancels the dialog, but a tap outside it does not.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }


    public void showUser(String iUrl,String  iName){

        // The reveal and the click listener happen only while the row is still GONE, normally on
        // the first call; later calls just refresh the avatar and name.
        if (includeUserLayout.getVisibility() == View.GONE) {
            includeUserLayout.setVisibility(View.VISIBLE);

            chooseUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the choose-user row passes the name SubUserListActivity and the
                    // listener's own start time to the BthManager listener's onDataReceived.
                    BthManager.getInstance().getListener().onDataReceived("SubUserListActivity", BthManager.getInstance().getListener().getStartTime());
                }
            });
        }

        String TAG = getClass().getSimpleName();
        Logger2.logMessage(TAG, " user icon : " + iUrl);
        // The placeholder portrait shows until the image at iUrl has loaded.
        Glide.with(context).load(iUrl)
                .placeholder(R.drawable.common_defaultportrait_128)
                .into(userIconView);
        userNameView.setText(iName);

    }
    /**
     * Overrides Dialog.setTitle(int) so the text goes into the layout's own title view instead of
     * the window title.
     */
    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setContentText(CharSequence content) {
        contentView.setText(content);
    }

    public void setTopButtonText(int textStringId) {
        topButton.setText(textStringId);
    }

    public void setBottomButtonText(int textStringId) {
        bottomButton.setText(textStringId);
    }

    public void setTopButtonListener(View.OnClickListener clickListener) {
        topButton.setOnClickListener(clickListener);
    }

    public void setBottomButtonListener(View.OnClickListener clickListener) {
        bottomButton.setOnClickListener(clickListener);
    }
}
