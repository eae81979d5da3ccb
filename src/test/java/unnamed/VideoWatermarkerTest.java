/*
 * Builds a one-second MP4 with mp4parser from a hand-made video track and registers its size with
 * Robolectric's metadata retriever shadow. It then writes a PNG logo and runs VideoWatermarker,
 * driving the main looper until the listener answers. The output is parsed again and must still
 * hold a video track of 30 samples.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoWatermarkerTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** A recorded swing clip: one video track of 30 frames. */
    private File clip() throws Exception {
        final TrackMetaData meta = new TrackMetaData();
        // A timescale of 30 with every sample lasting 1 unit gives 30 frames of 1/30 s each, one
        // second in all.
        meta.setTimescale(30);
        meta.setWidth(640);
        meta.setHeight(480);
        final SampleDescriptionBox stsd = new SampleDescriptionBox();
        stsd.addBox(new VisualSampleEntry("avc1"));
        final List<Sample> frames = new ArrayList<>();
        // Each sample is five bytes with its index last, so no two samples are alike.
        for (int i = 0; i < 30; i++) frames.add(new SampleImpl(ByteBuffer.wrap(new byte[]{0, 0, 0, 1, (byte) i})));
        AbstractTrack track = new AbstractTrack("clip") {
            public SampleDescriptionBox getSampleDescriptionBox() { return stsd; }
            public long[] getSampleDurations() { long[] d = new long[30]; Arrays.fill(d, 1); return d; }
            public TrackMetaData getTrackMetaData() { return meta; }
            // "vide" marks a video track, and the output's first track must carry the same
            // handler.
            public String getHandler() { return "vide"; }
            public List<Sample> getSamples() { return frames; }
            public void close() { }
        };
        Movie movie = new Movie();
        movie.addTrack(track);
        File f = dir.newFile("swing.mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // writeContainer writes the built boxes through the file's channel, and the stream
            // closes once it is done.
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        // Robolectric's retriever answers null for keys not registered for a path, so the width
        // and height are added by hand.
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        return f;
    }

    @Test
    public void watermarkedCopyIsWrittenToTheOutputPath() throws Exception {
        File in = clip();
        File logo = dir.newFile("watermark.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            // A blank 40 by 20 ARGB bitmap saved as PNG serves as the logo.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File out = new File(dir.getRoot(), "watermarked.mp4");
        // A null slot means no answer yet; the array lets the anonymous listener write a result
        // the test can read.
        final Boolean[] result = new Boolean[1];

        VideoWatermarker.getInstance().addWatermark(RuntimeEnvironment.getApplication(), in.getPath(), out.getPath(), logo.getPath(),
                new VideoWatermarker.WatermarkListener() {
                    @Override
                    public void onResult(boolean ok) {
                        result[0] = ok;
                    }
                });
        // Up to 500 rounds of 10 ms, about 5 s in all; a result posted to the main thread reaches
        // the listener only when the looper is idled here.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Comparing with Boolean.TRUE fails both on false and on a timeout that left null.
        assertEquals(Boolean.TRUE, result[0]);
        assertTrue(out.isFile());
        Movie written = MovieCreator.build(out.getPath());
        assertEquals("vide", written.getTracks().get(0).getHandler());
        assertEquals(30, written.getTracks().get(0).getSamples().size());
    }
}
