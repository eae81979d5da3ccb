package unnamed;

import com.ixbetia.eagle.data.dao.Season;

import java.util.Date;

/**
 * View of the game recorder (RecordGameActivity), driven by SeasonEditPresenter2.
 */
public interface RecordGameView {
    int getAtBatCount();

    int getHitCount();

    int getRunsBattedInCount();

    int getHomeRunCount();

    Date getThisGameDate();

    Date getNextGameDate();

    /**
     * Receives the season after the game has been added to it.
     */
    void onGameRecorded(Season season);

    void showMessage(int messageId);
}
