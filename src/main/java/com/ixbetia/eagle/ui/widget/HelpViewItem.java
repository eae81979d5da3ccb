/*
 * A RelativeLayout that fills three child views, a sensor image, a hint icon and a hint title,
 * with the values passed to showSensorHint. The child references are looked up by id on the first
 * call, not in the constructors. The accessor pairs expose these references or let callers replace
 * them.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbetia.eagle.R;

public class HelpViewItem extends RelativeLayout {

    private ImageView sensor;
    private ImageView sensor_hint_icon;
    private TextView sensor_hint_title;

    public HelpViewItem(Context context) {
        super(context);
    }

    public HelpViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The layout must already contain children with these three ids; findViewById returns null for
     * any id it cannot find.
     */
    private void initViews() {
        sensor = (ImageView) this.findViewById(R.id.sensor);
        sensor_hint_icon = (ImageView) this.findViewById(R.id.sensor_hint_icon);
        sensor_hint_title = (TextView) this.findViewById(R.id.sensor_hint_title);
    }

    public void showSensorHint(int sensorImage, int sensorIcon, String title) {
        // Only sensor is tested. If setSensor supplied a view beforehand, the lookup is skipped,
        // so the other two references must also have been set through their setters.
        if (sensor == null) {
            initViews();
        }

        sensor.setImageResource(sensorImage);
        sensor_hint_icon.setImageResource(sensorIcon);
        sensor_hint_title.setText(title);
    }

    /**
     * Returns null until showSensorHint or setSensor has run.
     */
    public ImageView getSensor() {
        return sensor;
    }

    public void setSensor(ImageView sensor) {
        this.sensor = sensor;
    }

    public ImageView getSensor_hint_icon() {
        return sensor_hint_icon;
    }

    public void setSensor_hint_icon(ImageView sensor_hint_icon) {
        this.sensor_hint_icon = sensor_hint_icon;
    }

    public TextView getSensor_hint_title() {
        return sensor_hint_title;
    }

    public void setSensor_hint_title(TextView sensor_hint_title) {
        this.sensor_hint_title = sensor_hint_title;
    }

}
