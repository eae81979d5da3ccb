/*
 * Shows a dialog, built only on an Activity context, that the user can close only with its two
 * buttons. The top button opens the sensor management screen with its guide skipped. The bottom
 * button may first finish the host Activity, then starts the advertisement screen for result with
 * request code 100 and a slide-in transition. After either button the click time is saved in
 * AppPreferences and the dialog closes.
 */
package com.ixbetia.eagle.util;

import com.ixbetia.eagle.ui.activity.base.AdvertisementActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.ble.ui.activity.MySensorActivity;
import com.ixbetia.eagle.R;

import unnamed.AppPreferences;
import com.ixbetia.ResourceUtil;

/**
 * 连接传感器弹出框
 */
public class ConnectSensorDialog extends Dialog implements View.OnClickListener {

    /**
     * When true, the bottom button finishes the host Activity before it starts the advertisement
     * screen.
     */
    private final boolean finishOnConfirm;
    /**
     * Passed unchanged as the "type" extra to the advertisement screen.
     */
    private final String typeExtra;
    Context context;
    ImageView sensorIcon;
    TextView tipMessage;

    public ConnectSensorDialog(Context context, String message, boolean finishOnConfirm, String typeExtra) {
        super(context, R.style.theme_common_dialog);
        this.context = context;
        this.finishOnConfirm = finishOnConfirm;
        this.typeExtra = typeExtra;
        // onClick casts context to Activity to finish, start for result and set the transition, so
        // any other Context is rejected here, before any view is inflated.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be activity instance.");
        }
        View mLayout = View.inflate(context, R.layout.activity_connectsensor, null);
        sensorIcon = (ImageView) mLayout.findViewById(R.id.iv_sensorIcon);
        tipMessage = (TextView) mLayout.findViewById(R.id.tv_tipMessage);
        sensorIcon.setImageResource(ResourceUtil.getInstance().getManageSensorIcon());
        mLayout.findViewById(R.id.btn_top).setOnClickListener(this);
        mLayout.findViewById(R.id.btn_bottom).setOnClickListener(this);
        tipMessage.setText(message);
        setContentView(mLayout);
        // Back and outside touches do nothing, so the dialog closes only through onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_top) {//Go to connect sensor
            Intent intent = new Intent(context, MySensorActivity.class);
            intent.putExtra("skipsensorguide", true);
            context.startActivity(intent);
        } else if (v.getId() == R.id.btn_bottom) {//Conitnue using Z3a
            if (finishOnConfirm) {
                ((Activity) context).finish();
            }
            //跳转到AdvertisementActivity，并记录本次点击时间
            ((Activity) context).startActivityForResult(new Intent(context, AdvertisementActivity.class).putExtra("type",typeExtra),100);

            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
        }
        // Runs after either branch, so the saved timestamp marks the latest choice whichever
        // button was pressed.
        AppPreferences.getInstance().setSensorPermotion(System.currentTimeMillis());
        this.dismiss();
    }

}
