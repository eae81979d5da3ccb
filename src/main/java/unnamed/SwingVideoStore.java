/*
 * Looks up a swing video by swing server id and user, and saves videos and swings.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;

public interface SwingVideoStore {

    SwingVideo getSwingVideo(long swing_s_id, long pUserId);

    void saveSwingVideo(SwingVideo video, long userId);

    void saveSwing(Swing swing);

}
