/*
 * OpenGL ES 2 surface that drives an Xplayer. The renderer calls init once when the first surface
 * size arrives, then calls tick on every frame. One-finger drags call rotate in fixed steps, and
 * lifting the finger calls rotateCameraToNextView. Pinches call translate. The flag m_isMoveEvent
 * links these paths: it blocks pinch zoom once a drag has rotated the view, and it decides whether
 * lifting the finger snaps the camera. Touch handling runs on the UI thread and the renderer runs
 * on the GL thread, and both call the same player.
 */
package com.ixbetia.virtualengine;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ixbetia.virtualengine.djinni.VeAxisType;
import com.ixbetia.virtualengine.djinni.VeDeviceType;
import com.ixbetia.virtualengine.djinni.VeHandType;
import com.ixbetia.virtualengine.djinni.Xplayer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLView extends GLSurfaceView {
	/**
	 * 移动的最小精度，意味着移动距离大于SPACE_才有效
	 */
	final private static float SPACE_ = 5f;
	/**
	 * 移动中心点的偏转速度，意味着移动速度无论多快，都应该是这个SPEED
	 */
	final private static float MOVE_SPEED = 2f;

	/**
	 * Speed passed to rotateCameraToNextView when a drag ends.
	 */
	final private static float SMOOTH_SPEED = 5f;

	/**
	 * Size of each pinch step sent to translate; the sign comes from the pinch direction.
	 */
	final private static float TRANSLATE_SPEED = 1f;

	/**
	 * The ‘active pointer’ is the one currently moving our object.
	 */
	private int m_activePointerId = INVALID_POINTER_ID;
	/**
	 * No real pointer has id -1, so findPointerIndex returns -1 for it and later MOVE events are
	 * ignored until a new DOWN.
	 */
	private final static int INVALID_POINTER_ID = -1;
	private final GLRenderer m_renderer;
	private ScaleGestureDetector m_scaleDetector;
	private float m_lastTouchX;
	private float m_lastTouchY;
	private String m_rootPath;
	
	/**
	 * Direction of the latest drag step, always +1 or -1; it is also the viewCount sent when the
	 * finger lifts.
	 */
	private int m_rotateViewCount;
	private Context m_context;

	public void setmContext(Context mContext) {
		this.m_context = mContext;
	}

	private Xplayer m_player;
	/**
	 * Axis chosen by the latest drag step that passed the threshold; it stays null until the first
	 * such step.
	 */
	private VeAxisType m_axisType;

	/**
	 * Becomes true after the first drag step that passes SPACE_; UP, CANCEL and POINTER_UP clear
	 * it.
	 */
	private boolean m_isMoveEvent;

	/**
	 * The player may be null; touch and render code both check for that. rootPath is only
	 * forwarded to init.
	 */
	public GLView(Context context, Xplayer player, String rootPath) {
		super(context);
		setmContext(context);
		m_player = player;
		m_rootPath = rootPath; 

		// GLSurfaceView requires the client version to be set before setRenderer, so this order
		// must stay.
		setEGLContextClientVersion(2);
		this.m_renderer = new GLRenderer();
		this.setRenderer(m_renderer);
		// Continuous mode redraws without requestRender, so tick runs on every frame.
		this.setRenderMode(RENDERMODE_CONTINUOUSLY);
		this.m_scaleDetector = new ScaleGestureDetector(context,
				new ScaleListener());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (m_player == null) {
			// Returning false here means this view gets no further events from the gesture.
			return false;
		}
		// The detector sees each event first, so isInProgress below already reflects this event.
		m_scaleDetector.onTouchEvent(event);

		final int action = event.getAction();

		// Masking removes the pointer-index bits, so POINTER_UP matches whichever finger lifts.
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			final float x = event.getX();
			final float y = event.getY();
			m_lastTouchX = x;
			m_lastTouchY = y;
			// Only the first finger is tracked; later fingers never become the active pointer.
			m_activePointerId = event.getPointerId(0);
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			// Find the index of the active pointer and fetch its position
			final int pointerIndex = event
					.findPointerIndex(m_activePointerId);
			if (pointerIndex >= 0) {
				final float x = event.getX(pointerIndex);
				final float y = event.getY(pointerIndex);
				// Only move if the ScaleGestureDetector isn't processing a
				// gesture.
				if (!m_scaleDetector.isInProgress()) {
					final float dx = x - m_lastTouchX;
					final float dy = y - m_lastTouchY;
					
					// The threshold applies per event, not to the total drag. Example: dx=8, dy=3
					// passes; |dx|>=|dy| picks Y; dx>0 gives count -1; the call is rotate(0,-2,0).
					if ((Math.abs(dx) > SPACE_)||(Math.abs(dy) > SPACE_)){
						m_isMoveEvent = true;
						// A tie, such as dx=dy=6, picks the Y axis.
						if (Math.abs(dx) >= Math.abs(dy)) {
							m_axisType = VeAxisType.Y;
						} else {
							m_axisType = VeAxisType.X;
						}
						if (m_axisType == VeAxisType.X) {
							if (dy > 0) {
								m_rotateViewCount = -1;
							} else {
								m_rotateViewCount = 1;
							}
							// Each step that passes the threshold turns by exactly MOVE_SPEED,
							// however far the finger moved.
							m_player.rotate(m_rotateViewCount*MOVE_SPEED, 0, 0);
						} else if (m_axisType == VeAxisType.Y) {
							if (dx > 0) {
								m_rotateViewCount = -1;
							} else {
								m_rotateViewCount = 1;
							}
							m_player.rotate(0, m_rotateViewCount*MOVE_SPEED, 0);
						}	
					}
				}
				// The last position updates on every move, including small ones and moves during a
				// pinch, so a drag that moves 5 pixels or less per event never rotates.
				m_lastTouchX = x;
				m_lastTouchY = y;
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			m_activePointerId = INVALID_POINTER_ID;
			// The camera snaps only if at least one rotation step happened; it uses the last axis
			// and direction.
			if (m_isMoveEvent){
				m_isMoveEvent = false;
				m_player.rotateCameraToNextView(m_axisType, m_rotateViewCount, SMOOTH_SPEED);
			}
				
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			m_activePointerId = INVALID_POINTER_ID;
			m_isMoveEvent = false;
			break;
		}
		case MotionEvent.ACTION_POINTER_UP: {
			// When a second finger lifts, the flag clears, so the later UP does not snap. The
			// active pointer id is kept.
			m_isMoveEvent = false;
			break;
		}
		}

		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	class GLRenderer implements Renderer {
		/**
		 * Reset when a surface is created, so a new EGL context runs init again; within one
		 * surface, later size changes do not call init.
		 */
		private boolean m_initialized;

		private GLRenderer() {
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			this.m_initialized = false;
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			if (m_player != null) {
				m_player.tick();
			}
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			if (m_player != null && this.m_initialized != true) {
				m_player.init(width, height, VeHandType.RIGHT,
						VeDeviceType.DT_ANDROID, m_rootPath);
				this.m_initialized = true;
			}
		}
	}

	/**
	 * Pinch zooming: moves the camera in or out unless a rotation drag is
	 * in progress.
	 */
	class ScaleListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {

		private ScaleListener() {
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			
			if (m_isMoveEvent==false){
				// A scale factor above 1 (fingers spreading) sends -TRANSLATE_SPEED. A factor of 1
				// or below sends +TRANSLATE_SPEED.
				m_player.translate(0, 0, detector.getScaleFactor() > 1 ? -TRANSLATE_SPEED
						: TRANSLATE_SPEED);
			}
			// Returning true tells the detector the event was used, so the next factor is measured
			// from this span.
			return true;
		}
	}
}
