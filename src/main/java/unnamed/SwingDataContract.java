/*
 * Reads a swing, derives a score and a rank from speed, gives a default name, and deletes a swing,
 * saves its video or sets its club.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;

public interface SwingDataContract {

    Swing getSwing(long swingId);

    double computeScore(long lSwingId, long lUserId);

    int toRank(double mLinearSpeed);

    String getDefaultName();

    void deleteSwing(long swingId);

    void saveVideo(SwingVideo video, long swingId, long lUserId);

    void setClub(long lSwingId, Club club);
}
