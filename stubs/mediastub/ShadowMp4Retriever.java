/*
 * Stand-in for the phone's media metadata reader (android.media.MediaMetadataRetriever; Robolectric's
 * own shadow only knows what a test adds): a Robolectric shadow, registered in
 * robolectric.properties, that reads the duration and the video size of an MP4 file from its boxes
 * (isoparser), for files such as the camera recorder's stand-in writes. What a test adds comes first.
 */
package mediastub;

import android.media.MediaMetadataRetriever;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

@Implements(MediaMetadataRetriever.class)
public class ShadowMp4Retriever extends ShadowMediaMetadataRetriever {

    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        this.path = path;
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        String added = super.extractMetadata(keyCode);
        if (added != null || path == null || !new File(path).isFile()) {
            return added;
        }
        try (IsoFile file = new IsoFile(path)) {
            if (file.getMovieBox() == null) {
                return null;
            }
            MovieHeaderBox movie = file.getMovieBox().getMovieHeaderBox();
            for (TrackBox track : file.getMovieBox().getBoxes(TrackBox.class)) {
                TrackHeaderBox header = track.getTrackHeaderBox();
                if (header.getWidth() > 0) {
                    if (keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) {
                        return String.valueOf((int) header.getWidth());
                    }
                    if (keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) {
                        return String.valueOf((int) header.getHeight());
                    }
                }
            }
            if (keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION) {
                return String.valueOf(movie.getDuration() * 1000 / movie.getTimescale());
            }
            // Any other key gives null for a file here, where the platform reader also answers
            // keys such as the MIME type or rotation.
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
