/*
 * A bottom sheet with three buttons: pick from library, take a photo, and cancel. The layout,
 * click wiring and window placement happen in onCreate, which runs on the first show. The window
 * is pinned to the bottom edge at full width. A choice is sent to a
 * DialogInterface.OnClickListener as index 0 for the library or 1 for the camera, and Cancel
 * dismisses the sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixbetia.z3a.common.R;

public class ShareChooserDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DialogInterface.OnClickListener itemClickListener;

    public ShareChooserDialog(Context context) {
        super(context, R.style.ShareDialog);
        this.context = context;
    }

    /**
     * The views exist only after this runs, so nothing may look them up before the first show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_photo_dialog);
        findViewById(R.id.bt_choose_lib).setOnClickListener(this);
        findViewById(R.id.bt_take_photo).setOnClickListener(this);
        findViewById(R.id.bt_cancle).setOnClickListener(this);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Sends index 0 or 1 and leaves the sheet open; only Cancel dismisses here.
        if(v.getId()==R.id.bt_choose_lib){
            if(itemClickListener!=null){
                itemClickListener.onClick(this,0);
            }
        }else if(v.getId()==R.id.bt_take_photo){
            if(itemClickListener!=null){
                itemClickListener.onClick(this,1);
            }
        }else if(v.getId()==R.id.bt_cancle){
            dismiss();
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after show.
     */
    public void setItemClickListener(DialogInterface.OnClickListener listener){
        this.itemClickListener = listener;
    }
}
