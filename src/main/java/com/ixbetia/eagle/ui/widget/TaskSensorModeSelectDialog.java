/*
 * A dialog with two actions: okay just dismisses, and no-sensor opens a URL from a string resource
 * through BitmapEncoder.openUrl and then dismisses.
 */
package com.ixbetia.eagle.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;

import unnamed.BitmapEncoder;

public class TaskSensorModeSelectDialog extends Dialog
{
    /**
     * Null until onCreate stores getContext(), so onNoSensorClick only works once the dialog has
     * been created.
     */
    private Context context;
    @InjectView(R.id.iv_top_triangle) ImageView mIvTriangle;
    @InjectView(R.id.layout_task_dialog_root) LinearLayout mLayoutRoot;

    @OnClick(R.id.tv_okay)
    public void onOkayClick()
    {
        dismiss();
    }

    @OnClick(R.id.layout_no_sensor)
    public void onNoSensorClick()
    {
        String url = context.getResources().getString(R.string.dont_have_sensor_url);
        BitmapEncoder.openUrl(context,url);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    protected TaskSensorModeSelectDialog(Context context)
    {
        super(context);
    }
}
