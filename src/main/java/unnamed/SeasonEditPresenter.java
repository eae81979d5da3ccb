/*
 * Edits a season's batting statistics. updateProgress loads a stored season of type 1 into the
 * view's fields. hideProgress validates the fields, saves the season, hands it to cloud sync and
 * finishes the screen. The season kept in the field decides whether saving updates a stored record
 * or creates a new one.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Season;

public class SeasonEditPresenter implements ProgressView {
    private SeasonView view;
    private Season season;

    public SeasonEditPresenter(SeasonView view) {
        this.view = view;
    }

    @Override
    public void updateProgress(int id) {
        // An id of -1 loads nothing, so the fields stay as the view has them and saving creates a
        // new record.
        if (id != -1) {
            season = DBManager.getInstance().getSeason(id, 1);
            if (season != null) {
                view.setAtBatText(""+season.getAt_bats());
                view.setHitsText(""+season.getHits());
                view.setRunsBatText(""+season.getRuns_batted_in());
                view.setHomeRunText(""+season.getHome_runs());
                view.setThisYearText(""+season.getSeason());
            }
        }
    }

    @Override
    public void hideProgress() {
        String formatString = getString(R.string.str_var_can_not_be_empty);
        // Checks run in field order and only the first empty field is reported, with its
        // capitalized name put into the shared format string.
        if( TextUtils.isEmpty(view.getAtBatText())){
            view.showToast(String.format(formatString, TextFormat.capitalizeFirst(getString(com.ixbetia.ble.R.string.s_at_bats))));
        } else if (TextUtils.isEmpty(view.getHitsText())) {
            view.showToast(String.format(formatString, TextFormat.capitalizeFirst(getString(com.ixbetia.ble.R.string.s_hits))));
        }  else if (TextUtils.isEmpty(view.getRunsBatText())) {
            view.showToast(String.format(formatString, TextFormat.capitalizeFirst(getString(com.ixbetia.ble.R.string.s_runs_batted_in))));
        }  else if (TextUtils.isEmpty(view.getHomeRunText())) {
            view.showToast(String.format(formatString, TextFormat.capitalizeFirst(getString(com.ixbetia.ble.R.string.s_home_runs))));
        } else {
            int at_bats = Integer.valueOf(view.getAtBatText());
            int hits = Integer.valueOf(view.getHitsText());
            int runs_batted_in = Integer.valueOf(view.getRunsBatText());
            int home_runs = Integer.valueOf(view.getHomeRunText());
            int year = Integer.valueOf(view.getThisYearText());
            Season season = null;
            // An edited season is fetched again by its season value rather than reused, then every
            // field is overwritten from the view, and type is set to 1.
            if (this.season != null) {
                season = DBManager.getInstance().getSeason(this.season.getSeason(), 1);
            } else {
                season = new Season();
            }
            season.setAt_bats(at_bats);
            season.setHits(hits);
            season.setHome_runs(home_runs);
            season.setRuns_batted_in(runs_batted_in);
            season.setSeason(year);
            season.setType(1);

            // The id returned by saveSeason is set on the record before it is handed to cloud
            // sync.
            long _id = DBManager.getInstance().saveSeason(season);
            season.set_id(_id);

            CloudSyncManager.getInstance().updateSeason(season);
            view.finishWithSuccess();
        }
    }

    private String getString(int id) {
        return view.getContext().getResources().getString(id);
    }
}
