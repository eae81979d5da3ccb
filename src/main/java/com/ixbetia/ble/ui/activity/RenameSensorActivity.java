/*
 * Lets the user edit the connected sensor's nickname and send it over the Bluetooth link. onResume
 * fills the field from the saved instance state or from BthManager's current nickname. It then
 * attaches a TextWatcher that rolls back any edit NameValidator rejects and keeps the save button
 * and remaining-count label in step. save() shows a loading dialog and sends the name's UTF-8
 * bytes; the onEventMainThread handlers react to what follows. A SpareMarker event records the new
 * name through SensorConnectManager and closes, a BthCommand event shows an error, and a
 * connection-state event or a false FlagHolder closes the screen.
 */
package com.ixbetia.ble.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.BleController;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;

import java.io.UnsupportedEncodingException;

import unnamed.SensorConnectManager;
import unnamed.BthCommand;
import unnamed.SpareMarker;
import unnamed.ConnectionInfo;
import unnamed.FlagHolder;
import unnamed.NameValidator;
import unnamed.MessageDialogs;
import unnamed.LoadingDialog;

public class RenameSensorActivity extends BthBaseActivity implements View.OnClickListener {
	EditText nameEdit;
	TextView remainCountText;
	TextView saveButton;
	private LoadingDialog savingDialog;
	/**
	 * Key under which onSaveInstanceState stores the field text and onCreate reads it back into
	 * savedName.
	 */
	private final String nameKey = "key_sensor_name";
	/**
	 * Set only when the activity is recreated; onResume prefers it over the device nickname so an
	 * unsaved edit survives recreation.
	 */
	private String savedName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rename_sensor);
		nameEdit = (EditText) findViewById(R.id.et_sensor_name);
		remainCountText = (TextView) findViewById(R.id.tv_remain);
		saveButton = (TextView) findViewById(R.id.btn_save);
		saveButton.setOnClickListener(this);
		findViewById(R.id.btn_close).setOnClickListener(this);
		// On first launch the bundle is null, savedName stays null, and onResume loads the device
		// nickname instead.
		if (savedInstanceState != null) {
			savedName = savedInstanceState.getString(nameKey);
		}
	}

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_close) {
            close();
        } else if (vId == R.id.btn_save) {
            save();
        }
    }

    public void close() {
        finish();
    }

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With Bluetooth off the screen closes before the field is filled, since saving sends over
		// the Bluetooth link.
		if (!BleController.getInstance().isBluetoothEnabled()) {
			finish();
			return;
		}
		if (TextUtils.isEmpty(savedName)) {
			String currName = BthManager.getInstance().getDeviceNickname();
			// A nickname NameValidator rejects is not shown; the field starts empty with save
			// disabled until the user types a valid name.
			if (NameValidator.isValid(currName)) {
				nameEdit.setText(currName);
			} else {
				saveButton.setEnabled(false);
				nameEdit.setText("");
			}
		} else {
			nameEdit.setText(savedName);
		}
		// Places the cursor after the last character, e.g. index 7 for "Sensor1".
		nameEdit.setSelection(nameEdit.getText().toString().length());
		updateRemainCount();
		nameEdit.addTextChangedListener(new TextWatcher() {
			// Snapshot of the text and edit position taken before each change, so afterTextChanged
			// can undo a rejected edit.
			String lastText = "";
			int cursorPos = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) { // 编辑之前
				lastText = s.toString();
				cursorPos = start;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) { // 内容改变

			}

			@Override
			public void afterTextChanged(Editable s) { // 编辑之后
				// Empty text disables save and warns; non-empty text that fails validation is
				// reverted to lastText.
				if (!s.toString().equals("")) {
					if (!NameValidator.isValid(s.toString())) {
						// cursorPos is copied first because setText below runs this same watcher
						// again, and its beforeTextChanged overwrites cursorPos.
						int cursor = cursorPos;
						// Restoring lastText re-enters afterTextChanged with the previous text,
						// which passed validation before.
						nameEdit.setText(lastText);
						nameEdit.setSelection(cursor);
						MessageDialogs.showToast(RenameSensorActivity.this, R.string.str_common_rename_toast);
						updateRemainCount();
						saveButton.setEnabled(true);
						return;
					}
					saveButton.setEnabled(true);
				} else {
					saveButton.setEnabled(false);
					MessageDialogs.showToast(RenameSensorActivity.this, R.drawable.toast_warning,
							getString(R.string.str_var_can_not_be_empty, ""));
				}
				updateRemainCount();
			}
		});
	}

	/**
	 * Shows how many characters are left, e.g. "Golf" has length 4, so the label reads "8 ".
	 */
	private void updateRemainCount() {
		String editable = nameEdit.getText().toString();
		// Counts down from NameValidator's 12-character limit.
		int diff = 12 - editable.length();
		String str = diff + " ";
		remainCountText.setText(str);
	}

	/**
	 * A false flag closes the screen; a true flag or null is ignored.
	 */
	public void onEventMainThread(FlagHolder sensorState) {
		if (sensorState != null) {
			if (!sensorState.value) {
				finish();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The text kept here is read back in onCreate and shown by onResume in place of the device
		// nickname.
		outState.putString(nameKey, nameEdit.getEditableText().toString());
	}

	/**
	 * The new name is recorded through SensorConnectManager only when this event arrives, not in
	 * save(), using the field text at that moment.
	 */
	public void onEventMainThread(SpareMarker entry) {
		if (entry != null) {
            SensorConnectManager.getInstance().rename(BthManager.getInstance().getAddress(), nameEdit.getEditableText().toString());
			dismissSavingDialog();
			finish();
		}
	}

	/**
	 * The loading dialog is hidden but the screen stays open, so the user can press save again.
	 */
	public void onEventMainThread(BthCommand error) {
		dismissSavingDialog();
		MessageDialogs.showMessage(RenameSensorActivity.this,
				R.drawable.toast_warning, R.string.str_sensor_operate_error);
	}

	/**
	 * Any non-null connection-state event closes the screen; the loading dialog is dismissed first
	 * for the three listed states.
	 */
	public void onEventMainThread(ConnectionInfo state) {
		if (state != null) {
			if (state.state == ConnState.CONNECTED) {
				dismissSavingDialog();
			} else if (state.state == ConnState.DISCONNECTED) {
				dismissSavingDialog();
			} else if (state.state == ConnState.ERROR) {
				dismissSavingDialog();
			}
			finish();
		}
	}

	/**
	 * Does nothing when save() has never created the dialog.
	 */
	private void dismissSavingDialog() {
		if (savingDialog != null)
			savingDialog.dismiss();
	}

	public void save() {
		// The dialog is created once and reused on later saves.
		if (savingDialog == null) {
			savingDialog = new LoadingDialog(RenameSensorActivity.this);
			savingDialog.setMessage(R.string.str_common_saving);
		}
		savingDialog.show();
		try {
			// getBytes with a charset name throws the checked UnsupportedEncodingException; if it
			// does, nothing is sent, so the dialog is dismissed here.
			BthManager.getInstance().sendData(
					nameEdit.getText().toString().getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			dismissSavingDialog();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
