/*
 * Shows the swing history for one club as a paged list. newInstance stores the club and user;
 * bindData matches the club against its bat summary, stores the result as UserManager's
 * selectedClub and starts the history load. loadData then passes that selected club to the
 * presenter. Later pages are dispatched as BAT_SWING_LIST requests with the current lastUpdateTime
 * and page, and main-thread status events reach onSwingResult until the list is fully loaded.
 */
package unnamed;

import android.os.Bundle;

import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.HistoryRequestType;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

public class ClubSwingListFragment extends HistoryCheckableListFragment {

    /**
     * The club goes under key "club", which bindData reads back, and the user under "USER".
     */
    public static ClubSwingListFragment newInstance(Club club, User user) {
        ClubSwingListFragment fragment = new ClubSwingListFragment();
        Bundle args = new Bundle();
        args.putSerializable("club", club);
        args.putSerializable("USER", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onDataComplete() {
        updateNoDataView();
        // A new adapter is built over the accumulated items on every completion and then attached
        // through setupRecyclerView.
        adapter = new HistoryDayReportAdapter(items, activity, user);
        setupRecyclerView();
    }

    @Override public void bindData() {
        Club club = (Club) getArguments().getSerializable("club");
        // With no club argument nothing is requested and super.bindData is not reached.
        if (club != null) {
            // Get club base info
            List<BatSummary> batSummaries = BatSummaryManager.getInstance().getBatSummariesByType(club.getMaker_id().intValue(),
                    club.getModel_id().intValue(), club.getType1().intValue(), club.getType2().intValue());
            // Only the first matching summary is used; its ids, names, length and thumbnail are
            // copied into a new Club, which is what loadData later sends to the presenter.
            if (batSummaries.size() > 0){
                BatSummary batSummary = batSummaries.get(0);
                Club clubBase = new Club();
                clubBase.setMaker_id(batSummary.getMaker_id());
                clubBase.setModel_id(batSummary.getModel_id());
                clubBase.setType1(batSummary.getType_1());
                clubBase.setType2(batSummary.getType_2());
                clubBase.setType1_name(batSummary.getModel_name());
                clubBase.setMaker_name(batSummary.getMaker_name());
                clubBase.setModel_name(batSummary.getModel_name());
                clubBase.setLength((double) batSummary.getLength());
                clubBase.setThumbnail_url(batSummary.getThumbnail_url());
                UserManager.getInstance().selectedClub = clubBase;
            }else{
                // No match still stores a fresh empty Club, so an earlier club's selection does
                // not carry over.
                UserManager.getInstance().selectedClub = new Club();
            }
            // The history request goes out before the base bindData runs.
            presenter.loadHistory(HistoryRequestType.BAT_SWING_LIST, user, lastUpdateTime, page);
            super.bindData();
        }
    }

    @Override public void loadData() {
        // Relies on bindData having set selectedClub; the value lives in UserManager, so whatever
        // club is stored there when this runs is the one loaded.
        presenter.loadBatSwingListData(user.getId(), lastUpdateTime, UserManager.getInstance().selectedClub, page);
        super.loadData();
    }

    @Override public void loadMore() {
        // The base loadMore runs first, then showLoadingIndicator dispatches the request for the
        // current page.
        super.loadMore();
        showLoadingIndicator();
    }

    @Override public void showLoadingIndicator() {
        super.showLoadingIndicator();
        presenter.dispatchHistoryRequest(HistoryRequestType.BAT_SWING_LIST, user, lastUpdateTime, page);
    }

    @Override public void onEmptyData() {
        updateNoDataView();
    }

    @Override public void showEmptyState() {
        // no action
    }

    public void onEventMainThread(TimedStatusEvent event) {
        // Events arriving after allLoaded are dropped, so a finished list is not extended.
        if (!allLoaded) {
            onSwingResult(event);
        }
    }
}
