/*
 * Delegates swing operations to the analysis service, except getSwing, which reads from DBManager
 * directly.
 */
package unnamed;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;

public class SwingDataPresenter implements SwingDataContract {
  SwingAnalysisService repository;

    public SwingDataPresenter(SwingAnalysisService repository) {

        this.repository = repository;
    }

    @Override
    public void deleteSwing(long swingId) {
        repository.deleteSwingAnalysis(swingId);
    }

    @Override
    public void setClub(long lSwingId, Club club) {
        repository.attachClub(lSwingId, club);
    }

    /**
     * Returns DBManager's latest video swing for the given id instead of asking the service.
     */
    @Override
    public Swing getSwing(long lSwingId) {
        return DBManager.getInstance().getLatestVideoSwing(lSwingId);
    }

    /**
     * The score is the service's average speed for this swing and user.
     */
    @Override
    public double computeScore(long lSwingId, long lUserId) {
        return repository.getAverageSpeed(lSwingId, lUserId);
    }

    /**
     * The rank is the service's speed level for the given linear speed.
     */
    @Override
    public int toRank(double mLinearSpeed) {
        return repository.toSpeedLevel(mLinearSpeed);
    }

    @Override
    public String getDefaultName() {
        return repository.getReportTitle();
    }

    /**
     * Saving runs the service's analyzeSwingVideo with the same three arguments.
     */
    @Override
    public void saveVideo(SwingVideo video, long swingId, long lUserId) {
        repository.analyzeSwingVideo(video, swingId, lUserId);
    }
}
