/*
 * Syncs stored offline swing data from a connected sensor. onResume takes a five-minute dim wake
 * lock, then checkAndStartSync reads the stored data count and finishes the screen at zero.
 * Otherwise it shows a choice dialog (modeOne), a sync-or-discard prompt (offline sync setting
 * on), or starts reading at once. Reading runs loadContent, then the progress dialog, then
 * setFlashContent. BleOfflineDataEvent progress for the current dumpMode fills the dialog, and at
 * 100 onSyncComplete finishes after 200 ms with a result holding the swing count, sync mode and
 * first swing lid. Disconnects, sensor errors and ByteHolder outcomes dismiss dialogs and end the
 * screen.
 */
package com.ixbetia.ble.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;

import com.ixbetia.BthManager;
import com.ixbetia.FlashContent;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;
import com.ixbetia.ble.event.BleOfflineDataEvent;

import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;

import unnamed.AppConfig;
import unnamed.ByteHolder;
import unnamed.ClassicBtManager;
import unnamed.ConfirmDialog2;
import unnamed.ConnectionInfo;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.ModeConstants;
import unnamed.NameValidator;
import unnamed.OfflineDataDialog;
import unnamed.OfflineSyncSettings;
import unnamed.PercentProgressDialog;
import unnamed.BthCommand;
import unnamed.TimestampFlag;

public class OfflineDataActivity extends BthBaseActivity {

	private String logTag = OfflineDataActivity.class.getSimpleName();

	private OfflineDataDialog syncPromptDialog;
	private ConfirmDialog2 discardDialog;
	private Handler handler;
	private PowerManager.WakeLock wakeLock;

	/**
	 * Incremented by onEventBackgroundThread and returned in the result intent by onSyncComplete.
	 */
	private int validSwingCount = 0;
	/**
	 * Only reset to 0 in onCreate; nothing else in this class reads or writes it.
	 */
	public static int offlineSyncState = 0;

	/**
	 * Only read in this class, where it decides whether the completion text shows the swing count.
	 */
	public static boolean fullSwingsSaved = false;
	/**
	 * When true at the delayed finish, saveContent(dumpMode) runs; it is reset to false in
	 * onCreate, in onDestroy and after that finish.
	 */
	public static boolean clearOnFinish = false;

	public static String validSwingCountExtra = "VALID_SWING_COUNT";
	public static String firstSwingLidExtra = "first_offline_swing_lid";

	private LoadingDialog deletingDialog;

	private PercentProgressDialog syncProgressDialog;

	private FlashContent dumpMode;
	private int initialSyncMode = ModeConstants.modeThree;
	/**
	 * Assigned only by the choice dialog's sync buttons, so in other paths the result carries the
	 * int default 0.
	 */
	private int syncMode;

	/**
	 * 0 means no swing time recorded yet; the first enabled TimestampFlag fills it.
	 */
	private long firstSwingLid = 0;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate on the main thread, so the runnable posted in onSyncComplete runs on
		// the main thread; no messages are handled beyond super.
		handler = new Handler() {
			@Override public void handleMessage(final Message msg) {
				super.handleMessage(msg);
			}
		};

		// Registers under the class name; onDestroy removes the same key.
		BthManager.getInstance().getDisconnectHandler().onAddress(OfflineDataActivity.class.getSimpleName());
		// Falls back to modeThree when the launching intent carries no "sensor_sync_mode".
		initialSyncMode = getIntent().getIntExtra("sensor_sync_mode", ModeConstants.modeThree);
		clearOnFinish = false;
		validSwingCount = 0;
		offlineSyncState = 0;

	}

	@Override protected void onResume() {
		// Drops any lock from an earlier resume before taking a new one, so at most one is held;
		// the 300000 ms timeout lets it lapse by itself after five minutes.
		releaseWakeLock();
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "zeppofflinedata");
		wakeLock.acquire(300000L);
		super.onResume();
		// If the sensor dropped while the screen was away, the screen closes instead of syncing.
		if (!BthManager.getInstance().isConnected()) {
			finish();
		} else {
			checkAndStartSync(initialSyncMode);
		}
	}

	private void checkAndStartSync(int syncMode) {
		int count = BthManager.getInstance().getDataCount();
		Logger2.logMessage(logTag, "check offlinedata trackingCnt === ,,, ballStrikingCnt === " + count);
		if (count > 0) {
			// Once data exists, dumpMode is always SWING_3D, and the prompt label is the practice
			// string.
			dumpMode = FlashContent.SWING_3D;
			String syncType = getString(R.string.str_practice);

			// The choice dialog's practice button calls back here with modeThree, so the second
			// pass takes the else branch.
			if (syncMode == ModeConstants.modeOne) {
				showSyncChoiceDialog();
			} else {
				if (OfflineSyncSettings.getInstance(this).isOfflineSync()) {
					showSyncPrompt(syncType);
				} else {
					// The same three steps run from the prompt's sync button and the choice
					// dialog's round button.
					BthManager.getInstance().getDisconnectHandler().loadContent(dumpMode);
					showSyncProgressDialog();
					readOfflineData();
				}
			}

		} else {
			finish();
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		clearOnFinish = false;
		// Name validation is skipped only when the screen was opened in modeTwo.
		if (initialSyncMode != ModeConstants.modeTwo) {
			NameValidator.validate(this);
		}
		BthManager.getInstance().getDisconnectHandler().removeAddress(OfflineDataActivity.class.getSimpleName());
	}

	public void onEventMainThread(final BleOfflineDataEvent event) {
		switch (event.message) {
			case OFFLINE_EVENT_UPDATE_PROGRESS:
				Logger2.logMessage(logTag, dumpMode + " ,,,, offlinedata progress ==== " + event.progress + " ----  " + event.flashContent);

				// Progress for any other flash content is ignored.
				if (event.flashContent == dumpMode) {
					updateSyncProgress(event.progress);
				}
				break;

			default:
				break;
		}
	}

	public void onEventMainThread(final ConnectionInfo event) {
		Logger2.logMessage(logTag, "onEventMainThread() event == " + event);
		if (event != null) {
			// Disconnect or error closes every dialog and the screen; CONNECTED and CONNECTING
			// change nothing.
			if (event.state == ConnState.DISCONNECTED || event.state == ConnState.ERROR) {
				dismissProgressDialog();
				dismissDiscardDialog();
				dismissSyncPrompt();
				finish();
			} else if (event.state == ConnState.CONNECTED) {

			} else if (event.state == ConnState.CONNECTING) {

			}
		}
	}

	public void onEventMainThread(final BthCommand event) {
		// Only first == 3 is handled, with an error toast and a disconnect; other values are
		// ignored.
		if (event.first == 3) {
			showSensorError();
			BthManager.getInstance().disconnect();
		}
	}

	private void readOfflineData() {
		if (BthManager.getInstance().isConnected()) {

			Logger2.logMessage(logTag, "offlinedata  " + "readOfflineData mCurrentDumpMode  ==== " + dumpMode);
			BthManager.getInstance().setFlashContent(dumpMode);

		} else {
			// If the link dropped between the prompt and the tap, the progress dialog already on
			// screen is closed and the screen ends.
			dismissProgressDialog();
			finish();
		}
	}

	public void showSyncPrompt(final String contentText) {
		// Built once and reused; it cannot be cancelled, so the user must pick a button.
		if (syncPromptDialog == null) {
			syncPromptDialog = new OfflineDataDialog(this);
			syncPromptDialog.setCancelable(false);
		}

		syncPromptDialog.showUser(BthManager.getInstance().getListener().getLastAddress(), BthManager.getInstance().getListener().getMessage());

		syncPromptDialog.setTitle(R.string.str_common_sync_data);

		String message = getString(R.string.s_there_may_be, contentText);
		SpannableStringBuilder ssb = new SpannableStringBuilder(message);
		// Bolds the label inside the formatted message. For a message "Sync Practice now" with
		// label "Practice", start is 5 and end 13; a message without the label stays plain.
		int start = message.indexOf(contentText);
		if (start != -1) {
			int end = start + contentText.length();
			ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		syncPromptDialog.setContentText(ssb);
		syncPromptDialog.setBottomButtonText(R.string.str_common_discard);
		syncPromptDialog.setTopButtonText(R.string.str_common_sync_now);
		// Discard goes through a confirmation first, whose cancel button reopens this prompt with
		// the same label.
		syncPromptDialog.setBottomButtonListener(new View.OnClickListener() {
			@Override public void onClick(final View view) {
				syncPromptDialog.dismiss();
				showDiscardConfirm(contentText);
			}
		});
		syncPromptDialog.setTopButtonListener(new View.OnClickListener() {
			@Override public void onClick(final View view) {
				syncPromptDialog.dismiss();
				BthManager.getInstance().getDisconnectHandler().loadContent(dumpMode);
				showSyncProgressDialog();
				readOfflineData();
			}
		});
		syncPromptDialog.show();
	}

	private void showSyncChoiceDialog() {
		final ConfirmDialog2 dialog = new ConfirmDialog2(this);
		dialog.setTitleText(getString(R.string.str_common_sync_data));
		dialog.setContentRes(R.string.s_there_is_swing_data);
		dialog.setTripleButtonStyle();
		dialog.setTopButtonRes(R.string.s_sync_as_a_round);
		dialog.setBottomButtonRes(R.string.s_sync_as_practice);
		dialog.setBlewBottomButtonRes(R.string.str_common_discard);
		dialog.show();
		// Round sets modeTwo and starts reading at once. Practice sets modeThree and re-runs
		// checkAndStartSync, which re-reads the count and then prompts or syncs.
		dialog.setTopButtonListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				dialog.dismiss();
				syncMode = ModeConstants.modeTwo;
				// Set for either sync choice, and cleared in updateSyncProgress once progress
				// reaches 100.
				ModeConstants.enabled = true;
				BthManager.getInstance().getDisconnectHandler().loadContent(dumpMode);
				showSyncProgressDialog();
				readOfflineData();
			}
		});
		dialog.setBottomButtonListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				dialog.dismiss();
				ModeConstants.enabled = true;
				syncMode = ModeConstants.modeThree;
				checkAndStartSync(ModeConstants.modeThree);
			}
		});
		dialog.setBlewBottomButtonListener(new View.OnClickListener() {

			@Override public void onClick(final View v) {
				dialog.dismiss();
				deleteOfflineData();
			}

		});
	}

	public void showSyncProgressDialog() {
		if (syncProgressDialog == null) {
			syncProgressDialog = new PercentProgressDialog(this);
			syncProgressDialog.setCancelable(false);
		}
		// Reset to 0% on each show because the dialog object is reused.
		syncProgressDialog.setProgress(0);
		syncProgressDialog.setProgressText(getString(R.string.end_with_percent_for_d, 0));
		syncProgressDialog.setTitle(R.string.str_offline_sync_data_syncing_title);
		syncProgressDialog.show();
	}

	public void updateSyncProgress(final int progress) {
		// Expects showSyncProgressDialog to have created the dialog. Any value of 100 or more
		// triggers completion and a refresh.
		syncProgressDialog.setProgress(progress);
		syncProgressDialog.setProgressText(getString(R.string.end_with_percent_for_d, progress));
		if (progress >= 100) {
			ModeConstants.enabled = false;
			onSyncComplete();
			BthManager.getInstance().refresh();
		}
	}

	public void onSyncComplete() {
		// Does nothing if the progress dialog is gone, for example after a disconnect dismissed
		// it, so no result is set then.
		if (syncProgressDialog != null && syncProgressDialog.isShowing()) {
			syncProgressDialog.setTitle(R.string.str_offline_sync_data_sync_complete_title);
			syncProgressDialog.setProgress(100);

			if (fullSwingsSaved) {
				// Without fullSwingsSaved, the text keeps the "100%" set by updateSyncProgress.
				syncProgressDialog.setProgressText(getString(R.string.s_full_swings_saved, String.valueOf(validSwingCount)));
			}
			// The finish is delayed 200 ms on the main-thread handler, so the completed title
			// stays visible briefly.
			handler.postDelayed(new Runnable() {
				@Override public void run() {

					BthManager.getInstance().getDisconnectHandler().clearAll();
					if (clearOnFinish) {
						BthManager.getInstance().getDisconnectHandler().saveContent(dumpMode);
					}
					Intent intent = new Intent();
					intent.putExtra(validSwingCountExtra, validSwingCount);
					intent.putExtra("sensor_sync_mode", syncMode);
					intent.putExtra(firstSwingLidExtra, firstSwingLid);
					setResult(AppConfig.RESULT_OFFLINE_SYNC_DONE, intent);
					finish();
					clearOnFinish = false;
				}
			}, 200);

			// Runs at once, before the delayed runnable.
			clearOfflineCount2();
		}
	}

	public void showSensorError() {
		dismissDeletingDialog();
		dismissProgressDialog();
		getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
		// The screen ends only when the toast is removed, not when it appears.
		MessageDialogs.showTimedToast(MessageDialogs.defaultDuration, this, R.string.str_sensor_operate_error).setLifecycleCallback(new LifecycleCallback() {
			@Override public void onDisplayed() {

			}

			@Override public void onRemoved() {
				finish();
			}
		});
	}

	public void showDiscardConfirm(final String contentText) {

		// Created once and reused across prompts.
		if (discardDialog == null) {
			discardDialog = new ConfirmDialog2(this);
		}
		discardDialog.setTitle(R.string.str_offline_discard_attention_title);
		discardDialog.setContentRes(R.string.str_common_discard_des);
		discardDialog.setBottomButtonRes(R.string.s_cancel);
		discardDialog.setTopButtonRes(R.string.str_common_discard);
		discardDialog.setBottomButtonListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				discardDialog.dismiss();
				showSyncPrompt(contentText);
			}
		});
		discardDialog.setTopButtonListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				discardDialog.dismiss();
				deleteOfflineData();
			}
		});
		discardDialog.show();
	}

	public void onEventMainThread(final ByteHolder event) {
		if (event != null) {
			// Value 2 ends the discard path: close the deleting dialog, reset the device, refresh
			// and finish. Only 0 leads to the error and disconnect; 1 and other values are
			// ignored.
			if (event.value == 2) {
				dismissDeletingDialog();
				clearOfflineCount2();
				BthManager.getInstance().refresh();
				finish();
			} else if (event.value != 1 && event.value == 0) {
				showSensorError();
				BthManager.getInstance().disconnect();
			}
		}
	}

	public void deleteOfflineData() {

		if (deletingDialog == null) {
			deletingDialog = new LoadingDialog(this);
			deletingDialog.setMessage(R.string.str_offline_sync_data_deleting_title);
		}
		// The loading dialog stays up until a ByteHolder 2 or an error closes it.
		deletingDialog.show();
		BthManager.getInstance().reconnect();
	}

	private void clearOfflineCount2() {

		Logger2.logMessage(logTag, "clearOfflineCount() offlinedata mCurrentDumpMode ======= " + dumpMode);
		// Only SWING_3D does anything; dumpMode is null if no data was ever found, and then no
		// branch matches.
		if (dumpMode == FlashContent.FLASH_CONTENT_TRACKING) {

		} else if (dumpMode == FlashContent.SWING_3D) {
			BthManager.getInstance().resetDevice();
		} else if (dumpMode == FlashContent.FLASH_CONTENT_BASKETBALL_PRACTICE) {
		}
	}

	/**
	 * Runs on an EventBus background thread. For enabled events at times 500 and 620,
	 * firstSwingLid becomes 500 and the count becomes 2; a real time of 0 counts as unset and is
	 * overwritten by the next one.
	 */
	public void onEventBackgroundThread(final TimestampFlag event) {
		if (event.enabled) {
			if (firstSwingLid == 0) {
				firstSwingLid = event.getTime();
			}
			validSwingCount++;
			Logger2.logInfo(logTag, "validSwingCount= " + validSwingCount);
		}
	}

	private void dismissSyncPrompt() {
		if (syncPromptDialog != null) {
			syncPromptDialog.dismiss();
		}
	}

	private void dismissDiscardDialog() {
		if (discardDialog != null) {
			discardDialog.dismiss();
		}
	}

	private void dismissProgressDialog() {
		if (syncProgressDialog != null) {
			syncProgressDialog.dismiss();
		}
	}

	private void dismissDeletingDialog() {
		if (deletingDialog != null) {
			deletingDialog.dismiss();
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		// Cleared so the next onResume starts without a stale reference.
		wakeLock = null;
	}

	@Override protected void onStop() {
		// Classic Bluetooth syncing and active flags are cleared only for that link type.
		if (BthManager.getInstance().getBthType() == BthManager.BthType.CLASSIC) {
			ClassicBtManager.getInstance().setSyncing(false);
			ClassicBtManager.getInstance().setActive(false);
		}

		releaseWakeLock();
		super.onStop();
		// Any stop, such as going to the background, ends the screen, so a later return does not
		// restart the sync.
		finish();
	}
}
