/*
 * Declares looking up a swing video by swing and video id, saving swings, and attaching a video to
 * a swing.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;

public interface SwingVideoRepository {
    SwingVideo getSwingVideo(long swingId,long videoId);
    void saveSwing(Swing swing);

    void attachSwingVideo(SwingVideo swingVideo, long swingId);
}
