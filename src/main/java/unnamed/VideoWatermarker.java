/*
 * Adds a watermark to a video off the main thread. A single shared instance loads the native
 * library when the class initializes. addWatermark calls VideoUtilsImpl.addWatermarkAtPosition on
 * the io scheduler and emits its boolean once, and the listener receives it on the main thread.
 */
package unnamed;

import android.content.Context;

import com.ixbetia.platform.kantai.HorizontalConstraint;
import com.ixbetia.platform.kantai.Point;
import com.ixbetia.platform.kantai.VerticalConstraint;
import com.ixbetia.platform.media.VideoUtilsImpl;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Helper class for adding watermark to the videos.
 */
public class VideoWatermarker {

    public interface WatermarkListener {
        void onResult(boolean result);
    }

    /**
     * Created on the first getInstance call.
     */
    private static VideoWatermarker instance;
    private String tag = VideoWatermarker.class.getSimpleName();


    static {
        // If the library is missing, loading fails with UnsatisfiedLinkError during class
        // initialization, before any instance exists.
        System.loadLibrary("zplkantai-native");
    }

    public static VideoWatermarker getInstance() {
        if (instance == null) {
            instance = new VideoWatermarker();
        }

        return instance;
    }

    /**
     * Runs the watermarking on the io scheduler and reports the boolean result on the main thread.
     * Errors go to onError, which reports a false result to the listener.
     */
    public void addWatermark(final Context context, final String inputPath, final String outputPath, final String watermarkRes, final WatermarkListener listener) {
        Logger2.debug(tag, "startWatermark");
        Logger2.debug(tag, "input_path= " + inputPath + " =out_path= " + outputPath + " =water_res= " + watermarkRes);

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                emitResult(subscriber);
            }

            public void emitResult(Subscriber<? super Object> subscriber) {
                // bottom right corner
                int watermarkWidth = (int) (DimensionConverter.getInstance().getScale(context)*10);
                int rightCorner = watermarkWidth;

                VideoUtilsImpl videoUtils = new VideoUtilsImpl(context);
                boolean result = videoUtils.addWatermarkAtPosition(new Point(rightCorner, rightCorner),
                        VerticalConstraint.FIRST_BOTTOM_SECOND_BOTTOM,
                        HorizontalConstraint.FIRST_RIGHT_SECOND_RIGHT, inputPath, watermarkRes, outputPath);

                Logger2.debug(tag, "result= " + result);
                // Emits exactly one result and then completes, so onNext fires once.
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    // Nothing to do here; the listener already got the result in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null listener is skipped here and in onNext.
                        Logger2.debug(tag, "error= " + e);
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }

                    @Override
                    public void onNext(Object obj) {
                        if (listener != null) {
                            // The emitted value is always a Boolean, so the cast holds.
                            listener.onResult((Boolean) obj);
                        }
                    }
                });
    }
}
