/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.IOException;

/**
 * One input file of a MediaComposer, with the segment (microseconds, file-relative) to use; no
 * segment means the whole file, an empty one (end not after start) none of it.
 */
public class SourceFile {
    private final String path;
    private final Movie movie;
    private Pair2<Long, Long> segment;

    public SourceFile(String path) throws IOException {
        this.path = path;
        this.movie = MovieCreator.build(path);
    }

    public String getPath() {
        return path;
    }

    Movie getMovie() {
        return movie;
    }

    public long getDuration() {
        return MediaFileInfo.duration(movie);
    }

    public void setSegment(Pair2<Long, Long> segment) {
        this.segment = segment;
    }

    public Pair2<Long, Long> getSegment() {
        return segment;
    }
}
