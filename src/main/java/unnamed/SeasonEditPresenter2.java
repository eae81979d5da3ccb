package unnamed;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Season;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads season stats and game dates from the view and saves a season whose type comes from
 * showError.
 */
public class SeasonEditPresenter2 implements LoadingView {
	private RecordGameView   seasonView;

	private int seasonType;

	public SeasonEditPresenter2(RecordGameView seasonView) {
		this.seasonView = seasonView;
	}

	@Override
	public void showError(int type) {
		seasonType = type;
	}

	/**
	 * Validates the dates, then saves the game locally (a type-2 row, which the season's totals add
	 * until the cloud's answer takes it in) and queues it for cloud sync.
	 */
	@Override
	public void hideLoading() {
		int atBats = seasonView.getAtBatCount();
		int hits = seasonView.getHitCount();
		int rbi = seasonView.getRunsBattedInCount();
		int hr = seasonView.getHomeRunCount();

		Date lastGameDate = seasonView.getThisGameDate();
		Date nextGameDate = seasonView.getNextGameDate();

		// The range is valid when the last game is on or before the next game. The else branch
		// below is reached only if the invalid case is not next-before-last.
		if (!isValidDateRange(lastGameDate, nextGameDate)) {
			// Both dates must be non-null, or these calls throw.
			if (nextGameDate.before(lastGameDate)) {
				seasonView.showMessage(R.string.s_next_game_date_can_not_before);
			} else {
				seasonView.onGameRecorded(null);
			}
		} else {
			Season season = new Season();
			season.setSeason(seasonType);
			season.setAt_bats(atBats);
			season.setHits(hits);
			season.setRuns_batted_in(rbi);
			season.setHome_runs(hr);

			// Dates are stored as yyyy-MM-dd text. For example, 5 March 2021 is stored as
			// "2021-03-05".
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			season.setLast_game_date(df.format(lastGameDate));
			season.setNext_game_date(df.format(nextGameDate));
			season.setType(2);
			// The database id is set on the season before it goes to cloud sync, so that step can
			// refer to the stored row.
			long dbId = DBManager.getInstance().saveSeason(season);
			season.set_id(dbId);
			CloudSyncManager.getInstance().addGame(season);
			seasonView.onGameRecorded(season);
		}
	}

	private boolean isValidDateRange(Date lastGameDate, Date nextGameDate) {
		return !lastGameDate.after(nextGameDate);
	}
}
