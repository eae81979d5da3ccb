/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.IOException;

/**
 * Reads an MP4 file's duration (microseconds) and track formats; a missing track gives null.
 */
public class MediaFileInfo {
    private final MediaFactory factory;
    private Movie movie;

    public MediaFileInfo(MediaFactory factory) {
        this.factory = factory;
    }

    public void setDataSource(FileDataSource source) throws IOException {
        movie = MovieCreator.build(source.getPath());
    }

    public long getDuration() {
        return duration(movie);
    }

    static long duration(Movie movie) {
        long max = 0;
        for (Track t : movie.getTracks()) {
            max = Math.max(max, t.getDuration() * 1000000L / t.getTrackMetaData().getTimescale());
        }
        return max;
    }

    public VideoTrackFormat getVideoTrackFormat() {
        for (Track t : movie.getTracks()) {
            if ("vide".equals(t.getHandler())) {
                return new VideoTrackFormat(mime(t.getSampleDescriptionBox(), "video/avc", "avc1", "video/mp4v-es"),
                        (int) t.getTrackMetaData().getWidth(), (int) t.getTrackMetaData().getHeight());
            }
        }
        return null;
    }

    public AudioTrackFormat getAudioTrackFormat() {
        for (Track t : movie.getTracks()) {
            if ("soun".equals(t.getHandler())) {
                return new AudioTrackFormat(mime(t.getSampleDescriptionBox(), "audio/mp4a-latm", "mp4a", "audio/unknown"));
            }
        }
        return null;
    }

    private static String mime(SampleDescriptionBox box, String known, String fourcc, String other) {
        return box != null && !box.getBoxes().isEmpty() && fourcc.equals(box.getBoxes().get(0).getType()) ? known : other;
    }
}
