package unnamed;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Season;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Reads season stats and game dates from the view and saves a season whose type comes from
 * showError.
 */
public class SeasonEditPresenter2 implements LoadingView {
	private SeasonEditView   seasonView;

	private int seasonType;

	public SeasonEditPresenter2(SeasonEditView seasonView) {
		this.seasonView = seasonView;
	}

	@Override
	public void showError(int type) {
		seasonType = type;
	}

	/**
	 * Validates the dates, then saves the season locally, queues it for cloud sync and merges it
	 * with the other seasons.
	 */
	@Override
	public void hideLoading() {
		int atBats = seasonView.getAtBats();
		int hits = seasonView.getHits();
		int rbi = seasonView.getRunsBattedIn();
		int hr = seasonView.getHomeRuns();

		Date lastGameDate = seasonView.getLastGameDate();
		Date nextGameDate = seasonView.getNextGameDate();

		// The range is valid when the last game is on or before the next game. The else branch
		// below is reached only if the invalid case is not next-before-last.
		if (!isValidDateRange(lastGameDate, nextGameDate)) {
			// Both dates must be non-null, or these calls throw.
			if (nextGameDate.before(lastGameDate)) {
				seasonView.showError(R.string.s_next_game_date_can_not_before);
			} else {
				seasonView.showSeason(null);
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
			// The database id is set on the season before it goes to cloud sync and merging, so
			// those steps can refer to the stored row.
			long dbId = DBManager.getInstance().saveSeason(season);
			season.set_id(dbId);
			CloudSyncManager.getInstance().addGame(season);

			List<Season> updateSeasons = CoachManager.getInstance().mergeSeason(season);
			DBManager.getInstance().saveSeasons(updateSeasons);
			seasonView.showSeason(season);
		}
	}

	private boolean isValidDateRange(Date lastGameDate, Date nextGameDate) {
		return !lastGameDate.after(nextGameDate);
	}
}
