/*
 * Abstract player API. CppProxy, the implementation shown, forwards every method to a native
 * function and passes its handle nativeRef first, so the native side knows which object to act on.
 * Instances come from the native factory createXplayer, because CppProxy's constructor is private.
 * Callers such as GLView call init once, with the surface size, before calling tick on every
 * frame. Input methods such as rotate and translate can then arrive between frames. destroy
 * releases the native object at most once; finalize calls it as a fallback. Every forwarding
 * method asserts that the object has not been destroyed.
 */
package com.ixbetia.virtualengine.djinni;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** \file
*  
* 
* File provides the core enrty class Xplayer.
*/
public abstract class Xplayer {

    /**
     * GLView calls this from onSurfaceChanged on the GL thread, passing the surface size, RIGHT,
     * DT_ANDROID and its root path.
     */
    public abstract void init(int screenWidth, int screenHeight, VeHandType veHandType, VeDeviceType veDeviceType, String path);

    public abstract void close();

    /**
     * GLView calls this from onDrawFrame, so it runs once per rendered frame on the GL thread.
     */
    public abstract void tick();

    public abstract void play();

    public abstract void pause();

    public abstract void resume();

    public abstract void seekTo(float time);

    /**
     * The three float lists, the fragment list and the enums cross to native code as references.
     * dataLength is passed separately and not taken from any list size, so the caller must keep it
     * consistent with the lists.
     */
    public abstract void setDataSource(int type_id, VeHandType hand, VeBatType bat, float bat_length, int version, float rhythm, float viewAngle, float fps, ArrayList<Float> ax, ArrayList<Float> ay, ArrayList<Float> az, ArrayList<VeAnimFragment> frag, int dataLength);

    /**
     * GLView sends one non-zero angle per drag step, either +2 or -2.
     */
    public abstract void rotate(float xangle, float yangle, float zangle);

    /**
     * Zoom in or out,including fovy
     */
    public abstract void translate(float change, float zoomX, float zoomY);

    /**
     * Move slightly camera's position or fovy's value
     * 
     * @param change [-1.0,1.0]
     * @param isSmooth Do or dont't smooth move
     */
    public abstract void translateSmooth(float change, boolean isSmooth);

    /**
     * Rotation of the camera view を変更
     */
    public abstract void rotateCameraToNextView(VeAxisType axis, int viewCount, float speed);

    /**
     * Show current setted views' of actors
     */
    public abstract void rotateActorsToNextView(VeAxisType axis, int viewCount, float speed);

    /**
     * The proxy keeps no Java reference to the listener; it passes the listener straight to native
     * code.
     */
    public abstract void setListener(XplayerListener varListener);

    public abstract void resize(int screenWidth, int screenHeight);

    /**
     * The answer comes straight from native state; Java caches nothing.
     */
    public abstract boolean finished();

    public abstract void setMode(VeSceneMode mode);

    public abstract void setSwingType(VeSwingType varSwingType);

    public abstract void screenshot();

    /**
     * set the camera moving radius(view mode player only)
     */
    public abstract void setCameraMovementRange(float varMovingRange, float varHalfCircleRange);

    /**
     * Set the camera original view options of pitch angle +/-(0~PI/2),and field of view
     */
    public abstract void setCameraOptions(VeCameraOptions varOptions);

    /**
     * turn on/off the human's mesh,IK style's skeleton will remained.
     */
    public abstract void setActorMeshVisibility(boolean varEnable, int varSourceID);

    /**
     * Implemented in native code; the library that provides it must be loaded before the first
     * call, or the JVM throws UnsatisfiedLinkError.
     */
    public static native Xplayer createXplayer(VeSportType type);

    /**
     * Thin JNI wrapper. It holds no Java-side player state beyond the handle and the destroyed
     * flag.
     */
    static final class CppProxy extends Xplayer {

        /**
         * Handle to the native object; the constructor guarantees it is never 0.
         */
        private final long nativeRef;

        /**
         * Records whether the native object has been released, so destroy and finalize release it
         * at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so only code in Xplayer or native code through JNI can create proxies. A zero
         * handle is rejected with an exception.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet reads and sets the flag in one step, so if two threads, or destroy followed by
         * finalize, race here, only one reaches nativeDestroy.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        /**
         * Fallback for proxies never destroyed explicitly. It runs on the garbage collector's
         * finalizer thread at no guaranteed time, so calling destroy directly frees native memory
         * sooner.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void init(int screenWidth, int screenHeight, VeHandType veHandType, VeDeviceType veDeviceType, String path)
        {
            // The check runs only when Java assertions are enabled; each forwarding method below
            // repeats the same guard.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_init(this.nativeRef, screenWidth, screenHeight, veHandType, veDeviceType, path);
        }
        private native void native_init(long _nativeRef, int screenWidth, int screenHeight, VeHandType veHandType, VeDeviceType veDeviceType, String path);

        @Override
        public void close()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // close is a separate native call from destroy. It does not set the destroyed flag, so
            // the assertions still pass afterwards.
            native_close(this.nativeRef);
        }
        private native void native_close(long _nativeRef);

        @Override
        public void tick()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_tick(this.nativeRef);
        }
        private native void native_tick(long _nativeRef);

        @Override
        public void play()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_play(this.nativeRef);
        }
        private native void native_play(long _nativeRef);

        @Override
        public void pause()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_pause(this.nativeRef);
        }
        private native void native_pause(long _nativeRef);

        @Override
        public void resume()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_resume(this.nativeRef);
        }
        private native void native_resume(long _nativeRef);

        @Override
        public void seekTo(float time)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_seekTo(this.nativeRef, time);
        }
        private native void native_seekTo(long _nativeRef, float time);

        @Override
        public void setDataSource(int type_id, VeHandType hand, VeBatType bat, float bat_length, int version, float rhythm, float viewAngle, float fps, ArrayList<Float> ax, ArrayList<Float> ay, ArrayList<Float> az, ArrayList<VeAnimFragment> frag, int dataLength)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // All arguments go across JNI unchanged; no copies or checks are made on the Java
            // side.
            native_setDataSource(this.nativeRef, type_id, hand, bat, bat_length, version, rhythm, viewAngle, fps, ax, ay, az, frag, dataLength);
        }
        private native void native_setDataSource(long _nativeRef, int type_id, VeHandType hand, VeBatType bat, float bat_length, int version, float rhythm, float viewAngle, float fps, ArrayList<Float> ax, ArrayList<Float> ay, ArrayList<Float> az, ArrayList<VeAnimFragment> frag, int dataLength);

        @Override
        public void rotate(float xangle, float yangle, float zangle)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_rotate(this.nativeRef, xangle, yangle, zangle);
        }
        private native void native_rotate(long _nativeRef, float xangle, float yangle, float zangle);

        @Override
        public void translate(float change, float zoomX, float zoomY)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_translate(this.nativeRef, change, zoomX, zoomY);
        }
        private native void native_translate(long _nativeRef, float change, float zoomX, float zoomY);

        @Override
        public void translateSmooth(float change, boolean isSmooth)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_translateSmooth(this.nativeRef, change, isSmooth);
        }
        private native void native_translateSmooth(long _nativeRef, float change, boolean isSmooth);

        @Override
        public void rotateCameraToNextView(VeAxisType axis, int viewCount, float speed)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // From GLView: the last drag axis, a count of +1 or -1 and a speed of 5.
            native_rotateCameraToNextView(this.nativeRef, axis, viewCount, speed);
        }
        private native void native_rotateCameraToNextView(long _nativeRef, VeAxisType axis, int viewCount, float speed);

        @Override
        public void rotateActorsToNextView(VeAxisType axis, int viewCount, float speed)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_rotateActorsToNextView(this.nativeRef, axis, viewCount, speed);
        }
        private native void native_rotateActorsToNextView(long _nativeRef, VeAxisType axis, int viewCount, float speed);

        @Override
        public void setListener(XplayerListener varListener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setListener(this.nativeRef, varListener);
        }
        private native void native_setListener(long _nativeRef, XplayerListener varListener);

        @Override
        public void resize(int screenWidth, int screenHeight)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_resize(this.nativeRef, screenWidth, screenHeight);
        }
        private native void native_resize(long _nativeRef, int screenWidth, int screenHeight);

        @Override
        public boolean finished()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native boolean unchanged.
            return native_finished(this.nativeRef);
        }
        private native boolean native_finished(long _nativeRef);

        @Override
        public void setMode(VeSceneMode mode)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setMode(this.nativeRef, mode);
        }
        private native void native_setMode(long _nativeRef, VeSceneMode mode);

        @Override
        public void screenshot()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_screenshot(this.nativeRef);
        }
        private native void native_screenshot(long _nativeRef);

        @Override
        public void setSwingType(VeSwingType varSwingType)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setSwingType(this.nativeRef, varSwingType);
        }
        private native void native_setSwingType(long _nativeRef, VeSwingType varSwingType);

        @Override
        public void setCameraMovementRange(float varMovingRange, float varHalfCircleRange)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setCameraMovementRange(this.nativeRef, varMovingRange, varHalfCircleRange);
        }
        private native void native_setCameraMovementRange(long _nativeRef, float varMovingRange, float varHalfCircleRange);

        @Override
        public void setCameraOptions(VeCameraOptions varOptions)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The options object is handed over whole; the Java side reads none of its fields.
            native_setCameraOptions(this.nativeRef, varOptions);
        }
        private native void native_setCameraOptions(long _nativeRef, VeCameraOptions varOptions);

        @Override
        public void setActorMeshVisibility(boolean varEnable, int varSourceID)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Like every method above, it keeps no state of its own, so visibility exists only on
            // the native side.
            native_setActorMeshVisibility(this.nativeRef, varEnable, varSourceID);
        }
        private native void native_setActorMeshVisibility(long _nativeRef, boolean varEnable, int varSourceID);
    }
}
