/*
 * Shows sensor-related dialogs from a single shared helper. showConnectSensorDialog stores the
 * context it is given, and showSensorModeTip later shows its tip on that stored context. The mode
 * tip therefore appears only after a connect-dialog call made with an Activity that is still
 * running. release clears the stored context, and showShareTip uses its own context argument
 * instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.eagle.ui.widget.TaskSensorModeStepDialog;
import com.ixbetia.eagle.util.ConnectSensorDialog;

public class SensorDialogHelper {

    /**
     * Set by showConnectSensorDialog and held until release; only showSensorModeTip reads it.
     */
    private Context context;

    private static SensorDialogHelper instance;

    private SensorDialogHelper() {
    }

    public static SensorDialogHelper getInstance() {

        if (instance == null) {
            instance = new SensorDialogHelper();
        }
        return instance;
    }

    /**
     * Sensor未连接时弹出连接Sensor的对话框
     */
    public void showConnectSensorDialog(Context context,String from, boolean doFinish, String dec) {
        // Stored even when no dialog is shown, so the mode tip can still use it.
        this.context = context;
        // Shown only when the context is a running Activity, no sensor is connected, and the
        // promotion timestamp is unset or more than one day ago.
        boolean showTipDialog = context != null &&
                context instanceof Activity &&
                (AppPreferences.getInstance().getSensorPermotion() == 0L ||
                        System.currentTimeMillis() - AppPreferences.getInstance().getSensorPermotion() > 24 * 60 * 60 * 1000L) &&
                !BthManager.getInstance().isConnected() &&
                !((Activity) context).isFinishing();

        if (showTipDialog) {
            ConnectSensorDialog dialog = new ConnectSensorDialog(context, from, doFinish, dec);
            dialog.show();
        }
    }

    /**
     * 首次提示Sensor模式
     */
    public void showSensorModeTip(ImageView female) {
        // Uses the context stored by showConnectSensorDialog, and only when it is an Activity.
        if (context instanceof Activity && !((Activity) context).isFinishing() && AppPreferences.getInstance().isSensorTip()) {
            TaskSensorModeStepDialog dialog = new TaskSensorModeStepDialog(context, TaskSensorModeStepDialog.Type.SENSOR_TIPS);
            dialog.showHighlight(female);

            // Marks the tip as dismissed right after it is shown.
            AppPreferences.getInstance().dismissSensorTip();
        }
    }

    /**
     * 显示分享提示
     */
    public void showShareTip(Context context, TextView anchorView, String toastContent) {
        // The context must be an Activity, since it is cast without an instanceof check.
        if (context != null && !((Activity) context).isFinishing()) {
            TaskSensorModeStepDialog dialog = new TaskSensorModeStepDialog(context, TaskSensorModeStepDialog.Type.SHARE_TIP, toastContent);
            dialog.showAt(context, anchorView);
        }
    }

    /**
     * Clears the stored context, so showSensorModeTip does nothing until showConnectSensorDialog
     * is called again.
     */
    public void release(){
        this.context = null;
    }
}
