/*
 * Stand-in for the ffmpeg-based video processor of the native library "zplkantai-native" (not
 * available): a Robolectric shadow answering the native methods of FfmpegProcessor. addWatermarks
 * checks that the input is an MP4 with a video track and that every watermark image exists, then
 * writes the input's tracks to the output file with the mp4parser library, without re-encoding:
 * the watermark images are not drawn into the frames.
 */
package nativestub.kantai;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.ixbetia.platform.kantai.FfmpegProcessor;
import com.ixbetia.platform.kantai.FfmpegWatermark;

import nativestub.platform.NativeObjects;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@Implements(className = "com.ixbetia.platform.kantai.FfmpegProcessor$CppProxy", isInAndroidSdk = false)
public class ShadowFfmpegProcessor {

    @Implementation
    protected boolean native_addWatermarks(long ref, String inVideo, ArrayList<FfmpegWatermark> watermarks, String outVideo) {
        for (FfmpegWatermark w : watermarks) {
            if (w.getImagePath() == null || !new File(w.getImagePath()).isFile()) return false;
        }
        try {
            Movie movie = MovieCreator.build(inVideo);
            boolean video = false;
            for (Track t : movie.getTracks()) video |= "vide".equals(t.getHandler());
            if (!video) return false;
            Container out = new DefaultMp4Builder().build(movie);
            try (FileOutputStream fos = new FileOutputStream(outVideo)) {
                out.writeContainer(fos.getChannel());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Implementation
    protected void nativeDestroy(long ref) {
    }

    @Implements(value = FfmpegProcessor.class, isInAndroidSdk = false)
    public static class ShadowFactory {
        @Implementation
        protected static FfmpegProcessor createFfmpegProcessor() {
            return NativeObjects.proxy(FfmpegProcessor.class);
        }
    }
}
