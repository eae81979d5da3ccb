/*
 * Shows a centred, full-width, cancelable dialog with two buttons, one for testing with a sensor
 * and one for testing without. Callers set each button's text and click listener through the
 * setters. The buttons are bound in the constructor, so the setters can be used as soon as the
 * dialog is built.
 */
package com.ixbetia.eagle.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;

public class ChooseTestTypeDialog extends Dialog {

	@InjectView(R.id.bt_test_with_sensor)
	Button bt_test_with_sensor;
	@InjectView(R.id.bt_test_without_sensor)
	Button bt_test_without_sensor;

	public ChooseTestTypeDialog(Context context) {
		super(context, R.style.ShareDialog);
		View contentView = View.inflate(context, R.layout.select_test_type_dialog, null);
		setContentView(contentView);
		// Must come after inflation so the ids resolve against the content view. Until this runs,
		// both button fields are null.
		ButterKnife.inject(this, contentView);

		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setWindowAnimations(R.style.PopWindowAnim);

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Pushes the edited attributes to the window so the full-width, content-height size takes
		// effect.
		onWindowAttributesChanged(lp);
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
	}

	public void setSensorButtonText(String text) {
		bt_test_with_sensor.setText(text);
	}

	public void setNoSensorButtonText(String text) {
		bt_test_without_sensor.setText(text);
	}

	/**
	 * Nothing here dismisses the dialog on click; the given listener decides what happens. The
	 * same holds for the no-sensor button.
	 */
	public void setSensorClickListener(View.OnClickListener listener) {
		bt_test_with_sensor.setOnClickListener(listener);
	}

	public void setNoSensorClickListener(View.OnClickListener listener) {
		bt_test_without_sensor.setOnClickListener(listener);
	}
}
