/*
 * Hosts the camera preview surface and ties the camera and recording lifecycle to it. The
 * constructor registers the view as its own surface callback and sets the shared camera mode to
 * AUTO or MANUAL depending on the Bluetooth connection. If camera and audio permission are
 * missing, it requests them from a background thread and finishes the activity when they are
 * declined. Both surfaceCreated and a permission grant go through openCamera, which starts the
 * preview, notifies the listener and may start recording after a delay. surfaceDestroyed stops
 * recording and releases the camera. The context must be an Activity.
 */
package com.ixbetia.eagle.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixbetia.BthManager;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.permission.PermissionManager;
import com.ixbetia.eagle.video_recorder.CameraMode;

import unnamed.CameraManager;
import unnamed.CameraModeHolder;
import unnamed.ConfirmDialog;
import unnamed.Logger2;

public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

	private String logTag = CameraPreviewView.class.getSimpleName();
	private SurfaceHolder holder;
	/**
	 * Set to false in surfaceCreated and to true in surfaceDestroyed. The delayed recording start
	 * checks it so that recording does not begin after the surface is gone.
	 */
	private boolean destroyed;
	private boolean trackVideo;

	public CameraPreviewView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reads the boolean isTrackVideo attribute from the app's resource namespace. When it is
		// true, openCamera never starts recording automatically.
		trackVideo = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "isTrackVideo", false);


		holder = getHolder();
		init();

		// The permission check and request run on a new thread. When permissions are granted, the
		// callback calls openCamera with the holder field, which surfaceCreated keeps up to date.
		new Thread(){
			@Override
			public void run() {
				if (!PermissionManager.getInstance(context).hasPermissions(context,  Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
					PermissionManager.getInstance(context).requestPermissions(
							context,
							ZeppApplication.getContext().getString(R.string.s_use_video_with_zepp),
							ZeppApplication.getContext().getString(R.string.s_give_the_zepp_app_permission_to),
							new PermissionManager.PermissionGrantCallback() {
								@Override
								public void onAllGranted() {
									openCamera(holder);
								}
							}, new ConfirmDialog.PermissionCallback() {
						@Override
						public void onConfirm() {
							((Activity) context).finish();
						}

						@Override
						public void onCancel() {
							((Activity) context).finish();
						}
					},
							Manifest.permission.CAMERA,
							Manifest.permission.RECORD_AUDIO
					);
				}
			}
		}.start();

	}

	private SurfaceListener listener;

	private void init(){
		holder.addCallback(this);
		Logger2.debug(logTag,"CameraPreviewView init");
		if(BthManager.getInstance().isConnected()){
			CameraModeHolder.getInstance().setCameraMode(CameraMode.AUTO);
		}else{
			CameraModeHolder.getInstance().setCameraMode(CameraMode.MANUAL);
		}
	}

	public SurfaceHolder getSurfaceHolder() {
		return holder;
	}

	private void openCamera(final SurfaceHolder holder) {
		// Does nothing unless both permissions are held, so a surface created before the grant
		// waits for the grant callback to call this again.
		if(PermissionManager.getInstance(getContext()).hasPermissions(getContext(),  Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)){
			// If camera setup fails, the host activity is finished, and neither the preview nor
			// the listener callbacks run.
			if(!CameraManager.getInstance().initCamera((Activity)getContext(), holder)){
				((Activity)getContext()).finish();
			} else {
				if (listener != null) {
					// onCameraPrepared fires after the camera is set up but before the preview
					// starts. onCameraStarted fires afterwards, and only when recording is not
					// already running.
					listener.onCameraPrepared();
				}
				CameraManager.getInstance().startPreview();
				Logger2.debug(logTag,"surfaceCreated_initCamera_time= "+System.currentTimeMillis());
				if (!CameraModeHolder.getInstance().isRecording()) {
					if (BthManager.getInstance().isConnected() && (CameraModeHolder.getInstance().getCameraMode() == CameraMode.AUTO)
							&&!trackVideo) {
							// Recording starts automatically only when Bluetooth is connected, the
							// mode is AUTO and this is not a track-video view. The Handler uses
							// the calling thread's looper. The 1000 ms delay is skipped if the
							// surface is destroyed in the meantime.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if (!destroyed) {
										CameraModeHolder.getInstance().startRecording();
									}
								}
							}, 1000 );
					}
					Logger2.debug(logTag, "surfaceCreated_end_time= " + System.currentTimeMillis());

					if (listener != null) {
						listener.onCameraStarted();
					}
				}
			}
		}

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger2.debug(logTag,"surfaceCreated_start_time= "+System.currentTimeMillis());

		destroyed = false;
		// Keeps the newest holder so that a later permission grant opens the camera on the current
		// surface.
		this.holder = holder;
		openCamera(this.holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		Logger2.debug(logTag,"surfaceChanged=%d, format, w, h = %d, %d, %d", System.currentTimeMillis(), format, w, h);
		if(listener != null) {
			// Size changes reach the listener only once both permissions are held.
			if (PermissionManager.getInstance(getContext()).hasPermissions(getContext(), Manifest.permission.CAMERA,
					Manifest.permission.RECORD_AUDIO)) {
				listener.onSurfaceChanged(format, w, h);
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		destroyed = true;
		// Recording is stopped and the camera released only when permissions are held, which
		// matches the only case in which openCamera sets the camera up.
		if(PermissionManager.getInstance(getContext()).hasPermissions(getContext(),  Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
			CameraModeHolder.getInstance().stopRecording();
			CameraManager.getInstance().releaseCamera();
		}
	}

	/**
	 * The single listener receives all three SurfaceListener callbacks. Passing null turns them
	 * off.
	 */
	public void setmSurfaceListener(SurfaceListener mSurfaceListener) {
		this.listener = mSurfaceListener;
	}

	public interface SurfaceListener {
		public void onSurfaceChanged(int format, int w, int h);

		public void onCameraStarted();

		public void onCameraPrepared();
	}

	public void postRefresh() {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 50);

	}
}
