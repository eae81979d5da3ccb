/*
 * Stand-in for the 3D swing player of the native library "zpvirtualengine-native" (not
 * available): a Robolectric shadow answering the native methods of Xplayer and its CppProxy. It
 * keeps the playback state (each tick moves one data frame times the rhythm, reported to the
 * listener as progress 0..1) and the view (rotation, zoom); a screenshot is an RGBA image, rows
 * bottom-up as GL reads them, of the loaded swing path (ax, ay, az) seen from the current view.
 */
package nativestub.virtualengine;

import com.ixbetia.virtualengine.djinni.VeAnimFragment;
import com.ixbetia.virtualengine.djinni.VeAxisType;
import com.ixbetia.virtualengine.djinni.VeBatType;
import com.ixbetia.virtualengine.djinni.VeCameraOptions;
import com.ixbetia.virtualengine.djinni.VeDeviceType;
import com.ixbetia.virtualengine.djinni.VeHandType;
import com.ixbetia.virtualengine.djinni.VeSceneMode;
import com.ixbetia.virtualengine.djinni.VeSportType;
import com.ixbetia.virtualengine.djinni.VeSwingType;
import com.ixbetia.virtualengine.djinni.Xplayer;
import com.ixbetia.virtualengine.djinni.XplayerListener;

import nativestub.platform.NativeObjects;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Implements(className = "com.ixbetia.virtualengine.djinni.Xplayer$CppProxy", isInAndroidSdk = false)
public class ShadowXplayer {
    private static final class Source {
        ArrayList<Float> ax, ay, az;
        int length;
        float rhythm;
    }

    private final Map<Integer, Source> sources = new HashMap<>();
    private XplayerListener listener;
    private int width, height;
    private float frame;
    private boolean playing, finished;
    private float angleX, angleY, angleZ, zoom = 1;
    private VeSceneMode mode;
    private VeSwingType swingType;

    private int length() {
        int n = 0;
        for (Source s : sources.values()) n = Math.max(n, s.length);
        return n;
    }

    private float progress() {
        int n = length();
        return n <= 1 ? 1 : Math.min(1, frame / (n - 1));
    }

    @Implementation
    protected void native_init(long ref, int screenWidth, int screenHeight, VeHandType hand, VeDeviceType device, String path) {
        width = screenWidth;
        height = screenHeight;
        if (listener != null) listener.playerReady();
    }

    @Implementation
    protected void native_close(long ref) {
        sources.clear();
        playing = false;
    }

    @Implementation
    protected void native_tick(long ref) {
        if (!playing || length() == 0) return;
        float rhythm = 1;
        for (Source s : sources.values()) rhythm = s.rhythm > 0 ? s.rhythm : 1;
        frame += rhythm;
        float p = progress();
        if (p >= 1) {
            playing = false;
            finished = true;
        }
        if (listener != null) listener.didPlay(p);
    }

    @Implementation
    protected void native_play(long ref) {
        frame = 0;
        finished = false;
        playing = true;
    }

    @Implementation
    protected void native_pause(long ref) {
        playing = false;
    }

    @Implementation
    protected void native_resume(long ref) {
        playing = !finished;
    }

    @Implementation
    protected void native_seekTo(long ref, float time) {
        frame = Math.max(0, Math.min(1, time)) * Math.max(0, length() - 1);
        finished = time >= 1;
    }

    @Implementation
    protected void native_setDataSource(long ref, int typeId, VeHandType hand, VeBatType bat, float batLength, int version,
            float rhythm, float viewAngle, float fps, ArrayList<Float> ax, ArrayList<Float> ay, ArrayList<Float> az,
            ArrayList<VeAnimFragment> frag, int dataLength) {
        Source s = new Source();
        s.ax = ax;
        s.ay = ay;
        s.az = az;
        s.length = Math.min(dataLength, Math.min(size(ax), Math.min(size(ay), size(az))));
        s.rhythm = rhythm;
        sources.put(typeId, s);
        frame = 0;
        finished = false;
    }

    private static int size(ArrayList<Float> l) {
        return l == null ? 0 : l.size();
    }

    @Implementation
    protected void native_rotate(long ref, float xangle, float yangle, float zangle) {
        angleX += xangle;
        angleY += yangle;
        angleZ += zangle;
    }

    @Implementation
    protected void native_translate(long ref, float change, float zoomX, float zoomY) {
        zoom = Math.max(0.1f, zoom - 0.1f * (change + zoomY));
    }

    @Implementation
    protected void native_translateSmooth(long ref, float change, boolean isSmooth) {
        zoom = Math.max(0.1f, change);
    }

    @Implementation
    protected void native_rotateCameraToNextView(long ref, VeAxisType axis, int viewCount, float speed) {
        if (axis == VeAxisType.X) angleX = Math.round(angleX / 90f + viewCount) * 90f;
        else if (axis == VeAxisType.Y) angleY = Math.round(angleY / 90f + viewCount) * 90f;
        else angleZ = Math.round(angleZ / 90f + viewCount) * 90f;
    }

    @Implementation
    protected void native_rotateActorsToNextView(long ref, VeAxisType axis, int viewCount, float speed) {
        native_rotateCameraToNextView(ref, axis, -viewCount, speed);
    }

    @Implementation
    protected void native_setListener(long ref, XplayerListener varListener) {
        listener = varListener;
    }

    @Implementation
    protected void native_resize(long ref, int screenWidth, int screenHeight) {
        width = screenWidth;
        height = screenHeight;
    }

    @Implementation
    protected boolean native_finished(long ref) {
        return finished;
    }

    @Implementation
    protected void native_setMode(long ref, VeSceneMode mode) {
        this.mode = mode;
    }

    @Implementation
    protected void native_setSwingType(long ref, VeSwingType varSwingType) {
        swingType = varSwingType;
    }

    @Implementation
    protected void native_setCameraMovementRange(long ref, float varMovingRange, float varHalfCircleRange) {
    }

    @Implementation
    protected void native_setCameraOptions(long ref, VeCameraOptions varOptions) {
    }

    @Implementation
    protected void native_setActorMeshVisibility(long ref, boolean varEnable, int varSourceID) {
    }

    @Implementation
    protected void native_screenshot(long ref) {
        if (listener == null) return;
        int w = Math.max(width, 0), h = Math.max(height, 0);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 3; i < rgba.length; i += 4) rgba[i] = (byte) 0xff;
        double ax = Math.toRadians(angleX), ay = Math.toRadians(angleY);
        for (Source s : sources.values()) {
            float max = 1e-6f;
            for (int i = 0; i < s.length; i++) {
                max = Math.max(max, Math.max(Math.abs(s.ax.get(i)), Math.max(Math.abs(s.ay.get(i)), Math.abs(s.az.get(i)))));
            }
            for (int i = 0; i < s.length; i++) {
                double x = s.ax.get(i) / max, y = s.ay.get(i) / max, z = s.az.get(i) / max;
                double x1 = x * Math.cos(ay) + z * Math.sin(ay), z1 = -x * Math.sin(ay) + z * Math.cos(ay);
                double y1 = y * Math.cos(ax) - z1 * Math.sin(ax);
                int px = (int) Math.round((x1 * zoom * 0.45 + 0.5) * (w - 1));
                int py = (int) Math.round((y1 * zoom * 0.45 + 0.5) * (h - 1));
                if (px < 0 || py < 0 || px >= w || py >= h) continue;
                int o = (py * w + px) * 4;
                rgba[o] = rgba[o + 1] = rgba[o + 2] = (byte) 0xff;
            }
        }
        listener.screenshot(w, h, rgba);
    }

    @Implementation
    protected void nativeDestroy(long ref) {
    }

    @Implements(value = Xplayer.class, isInAndroidSdk = false)
    public static class ShadowFactory {
        @Implementation
        protected static Xplayer createXplayer(VeSportType type) {
            return NativeObjects.proxy(Xplayer.class);
        }
    }
}
