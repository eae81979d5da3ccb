/*
 * Stand-in for the video and audio impact detectors of the native library "zpplatform-native"
 * (not available): Robolectric shadows answering the native methods of ImpactDetector,
 * ImpactDetectionFrame and ImpactAudioDetector (and their static create methods). No model file
 * is read. Video: the luma of each frame is compared with the previous one; the box of the
 * changed pixels is the player area, and a run of busy frames (more than 2 % changed) that ends
 * is reported as an impact segment. Audio: a sharp peak (over half of full scale and over 4 times
 * the RMS of the buffer) is an impact.
 */
package nativestub.platform;

import com.ixbetia.platform.CameraPosition;
import com.ixbetia.platform.HandSide;
import com.ixbetia.platform.ImageRotation;
import com.ixbetia.platform.ImpactAudioDetector;
import com.ixbetia.platform.ImpactAudioModelContext;
import com.ixbetia.platform.ImpactDetectionFrame;
import com.ixbetia.platform.ImpactDetectionModelType;
import com.ixbetia.platform.ImpactDetector;
import com.ixbetia.platform.ImpactDetectorContext;
import com.ixbetia.platform.ImpactDetectorDelegate;
import com.ixbetia.platform.ImpactSegment;
import com.ixbetia.platform.PixelFormatType;
import com.ixbetia.platform.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;

public class ShadowImpactDetectors {
    static final int PIXEL_CHANGE = 30;
    static final float BUSY_SHARE = 0.02f;

    @Implements(className = "com.ixbetia.platform.ImpactDetectionFrame$CppProxy", isInAndroidSdk = false)
    public static class ShadowFrame {
        int width, height;
        byte[] pixels;

        @Implementation
        protected void native_setWidth(long ref, int width) {
            this.width = width;
        }

        @Implementation
        protected void native_setHeight(long ref, int height) {
            this.height = height;
        }

        @Implementation
        protected void native_setPixelData(long ref, byte[] pixel) {
            this.pixels = pixel;
        }

        @Implementation
        protected void nativeDestroy(long ref) {
        }
    }

    @Implements(value = ImpactDetectionFrame.class, isInAndroidSdk = false)
    public static class ShadowFrameFactory {
        @Implementation
        protected static ImpactDetectionFrame createImpactDetectionFrame() {
            return NativeObjects.proxy(ImpactDetectionFrame.class);
        }
    }

    @Implements(className = "com.ixbetia.platform.ImpactDetector$CppProxy", isInAndroidSdk = false)
    public static class ShadowDetector {
        ImpactDetectorContext context;
        ImpactDetectorDelegate delegate;
        private int[] previous;
        private int frameIndex = -1, busyFrom = -1;

        @Implementation
        protected void native_setDetectionModel(long ref, ImpactDetectionModelType modelType) {
        }

        @Implementation
        protected void native_setCameraPosition(long ref, CameraPosition cameraPosition) {
        }

        @Implementation
        protected void native_setPlayerPreferredHand(long ref, HandSide preferredHand) {
        }

        @Implementation
        protected void native_setExpectedRotation(long ref, ImageRotation expectedRotation) {
        }

        @Implementation
        protected void native_startNewSession(long ref) {
            previous = null;
            frameIndex = -1;
            busyFrom = -1;
        }

        @Implementation
        protected void native_cancelCurrentSession(long ref) {
            native_startNewSession(ref);
        }

        @Implementation
        protected boolean native_putFrame(long ref, ImpactDetectionFrame frame) {
            ShadowFrame f = (ShadowFrame) Shadow.extract(frame);
            if (f.pixels == null || f.width <= 0 || f.height <= 0) return false;
            frameIndex++;
            int[] luma = luma(f);
            int[] before = previous;
            previous = luma;
            if (before == null || before.length != luma.length) return false;
            int minX = f.width, minY = f.height, maxX = -1, maxY = -1, changed = 0;
            for (int y = 0; y < f.height; y++) {
                for (int x = 0; x < f.width; x++) {
                    int i = y * f.width + x;
                    if (Math.abs(luma[i] - before[i]) > PIXEL_CHANGE) {
                        changed++;
                        minX = Math.min(minX, x);
                        maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y);
                        maxY = Math.max(maxY, y);
                    }
                }
            }
            if (delegate != null) {
                delegate.onPlayerAreaUpdated(changed == 0 ? new Rect(0, 0, 0, 0)
                        : new Rect(minX, minY, maxX - minX + 1, maxY - minY + 1));
            }
            boolean busy = changed > BUSY_SHARE * luma.length;
            if (busy && busyFrom < 0) {
                busyFrom = frameIndex;
            } else if (!busy && busyFrom >= 0) {
                ImpactSegment segment = new ImpactSegment(busyFrom, frameIndex - 1);
                busyFrom = -1;
                if (delegate != null) delegate.onImpactDetected(segment);
                return true;
            }
            return false;
        }

        private int[] luma(ShadowFrame f) {
            int n = f.width * f.height;
            int[] out = new int[n];
            boolean rgb = context != null && context.getPixelFormat() == PixelFormatType.RGB24;
            for (int i = 0; i < n; i++) {
                if (rgb) {
                    int o = i * 3;
                    out[i] = o + 2 < f.pixels.length
                            ? ((f.pixels[o] & 0xff) * 3 + (f.pixels[o + 1] & 0xff) * 6 + (f.pixels[o + 2] & 0xff)) / 10 : 0;
                } else {
                    out[i] = i < f.pixels.length ? f.pixels[i] & 0xff : 0; // NV21: the Y plane comes first
                }
            }
            return out;
        }

        /**
         * Djinni's nativeDestroy deletes the C++ object. Here the detector's context, delegate and
         * last frame stay referenced.
         */
        @Implementation
        protected void nativeDestroy(long ref) {
        }
    }

    @Implements(value = ImpactDetector.class, isInAndroidSdk = false)
    public static class ShadowDetectorFactory {
        @Implementation
        protected static ImpactDetector createImpactDetector(ImpactDetectorContext context, ImpactDetectorDelegate delegate) {
            ImpactDetector detector = NativeObjects.proxy(ImpactDetector.class);
            ShadowDetector shadow = (ShadowDetector) Shadow.extract(detector);
            shadow.context = context;
            shadow.delegate = delegate;
            return detector;
        }
    }

    @Implements(className = "com.ixbetia.platform.ImpactAudioDetector$CppProxy", isInAndroidSdk = false)
    public static class ShadowAudioDetector {
        ImpactAudioModelContext modelContext;

        @Implementation
        protected boolean native_setModelContext(long ref, ImpactAudioModelContext modelContext) {
            this.modelContext = modelContext;
            return modelContext != null;
        }

        @Implementation
        protected boolean native_hasImpact(long ref, ArrayList<Short> audioData) {
            if (audioData == null || audioData.isEmpty()) return false;
            double sumSq = 0;
            int peak = 0;
            for (Short s : audioData) {
                int v = Math.abs((int) s);
                peak = Math.max(peak, v);
                sumSq += (double) v * v;
            }
            double rms = Math.sqrt(sumSq / audioData.size());
            return peak > Short.MAX_VALUE / 2 && peak > 4 * rms;
        }

        @Implementation
        protected void nativeDestroy(long ref) {
        }
    }

    @Implements(value = ImpactAudioDetector.class, isInAndroidSdk = false)
    public static class ShadowAudioDetectorFactory {
        @Implementation
        protected static ImpactAudioDetector createImpactAudioDetector(ImpactAudioModelContext modelContext) {
            ImpactAudioDetector detector = NativeObjects.proxy(ImpactAudioDetector.class);
            ((ShadowAudioDetector) Shadow.extract(detector)).modelContext = modelContext;
            return detector;
        }
    }
}
