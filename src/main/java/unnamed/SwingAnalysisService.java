/*
 * Declares swing video analysis per user and club, club attachment, deletion, bat-speed levels,
 * average speed and a report title.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.SwingVideo;

public interface SwingAnalysisService {
    void analyzeSwingVideo(SwingVideo video,long userId,long clubId);

    void attachClub(long swingId, Club club);

    void deleteSwingAnalysis(long swingId);

    int toSpeedLevel(double batSpeed);

    double getAverageSpeed(long swingId, long userId);

    String getReportTitle();
}
