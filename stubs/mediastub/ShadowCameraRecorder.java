/*
 * Stand-in for the phone's camera recorder (android.media.MediaRecorder; Robolectric's own shadow
 * only keeps the settings): a Robolectric shadow, registered in robolectric.properties, that writes
 * the recording to the output file the app sets when it is stopped, as an MP4 with one H.264 video
 * track of the set size and frame rate (a key frame each second) lasting as long as it recorded
 * (by the wall clock, which the app times its clips with), and that tells the info listener when
 * the set maximum duration has passed on the main looper. The frames carry no picture.
 */
package mediastub;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.builder.Fragmenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@Implements(MediaRecorder.class)
public class ShadowCameraRecorder extends ShadowMediaRecorder {

    @RealObject
    private MediaRecorder recorder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;
    private final Runnable maxDurationReached = new Runnable() {
        @Override
        public void run() {
            if (getInfoListener() != null) {
                getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
            }
        }
    };

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = System.currentTimeMillis();
        if (getMaxDuration() > 0) {
            handler.postDelayed(maxDurationReached, getMaxDuration());
        }
    }

    @Implementation
    @Override
    protected void stop() {
        handler.removeCallbacks(maxDurationReached);
        long millis = System.currentTimeMillis() - startedAt;
        if (getMaxDuration() > 0) {
            // The platform stops recording by itself once the maximum duration passes; here
            // recording goes on and only the written clip is cut to that length.
            millis = Math.min(millis, getMaxDuration());
        }
        super.stop();
        try {
            write(millis);
        } catch (IOException e) {
            throw new RuntimeException("stop failed", e);
        }
    }

    @Implementation
    @Override
    protected void reset() {
        handler.removeCallbacks(maxDurationReached);
        super.reset();
    }

    private void write(long millis) throws IOException {
        final int fps = getVideoFrameRate() > 0 ? getVideoFrameRate() : 30;
        // Even a stop right after start writes one frame, where the platform throws a
        // RuntimeException if no data arrived.
        final int count = (int) Math.max(1, millis * fps / 1000);
        final TrackMetaData meta = new TrackMetaData();
        meta.setTimescale(fps);
        meta.setWidth(getVideoWidth() > 0 ? getVideoWidth() : 1280);
        meta.setHeight(getVideoHeight() > 0 ? getVideoHeight() : 720);
        final SampleDescriptionBox stsd = new SampleDescriptionBox();
        VisualSampleEntry avc1 = new VisualSampleEntry("avc1");
        avc1.setWidth((int) meta.getWidth());
        avc1.setHeight((int) meta.getHeight());
        stsd.addBox(avc1);
        final List<Sample> frames = new ArrayList<>();
        final long[] durations = new long[count];
        final long[] keyFrames = new long[(count + fps - 1) / fps];
        for (int i = 0; i < count; i++) {
            frames.add(new SampleImpl(ByteBuffer.wrap(new byte[]{0, 0, 0, 1, (byte) (i % fps == 0 ? 0x65 : 0x41)})));
            durations[i] = 1;
            if (i % fps == 0) {
                keyFrames[i / fps] = i + 1;
            }
        }
        Movie movie = new Movie();
        movie.addTrack(new AbstractTrack("camera") {
            public SampleDescriptionBox getSampleDescriptionBox() { return stsd; }
            public long[] getSampleDurations() { return durations; }
            public long[] getSyncSamples() { return keyFrames; }
            public TrackMetaData getTrackMetaData() { return meta; }
            public String getHandler() { return "vide"; }
            public List<Sample> getSamples() { return frames; }
            public void close() { }
        });
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            DefaultMp4Builder builder = new DefaultMp4Builder();
            builder.setFragmenter(new Fragmenter() { // one chunk: the default one leaves a clip under 2 s without any
                public long[] sampleNumbers(Track track) { return new long[]{1}; }
            });
            builder.build(movie).writeContainer(out.getChannel());
        }
    }
}
