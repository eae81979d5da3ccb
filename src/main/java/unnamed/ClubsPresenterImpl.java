/*
 * Shows a user's clubs. getSwings() reads them from the database and flattens them into list
 * items, with a header before each run of clubs of one type. loadSwings() shows loading and asks
 * the interactor to refresh. The outcome arrives as a FlagEvent, delivered only between onStart()
 * and onStop().
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;

import java.util.ArrayList;
import java.util.List;

public class ClubsPresenterImpl implements SwingHistoryView {

    private static final String TAG = ClubsPresenterImpl.class.getSimpleName();

    private final ClubsView view;
    private final ClubsInteractor userInteractor;


    public ClubsPresenterImpl(ClubsView view, ClubsInteractor userInteractor) {
        this.view = view;
        this.userInteractor = userInteractor;
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public List<ClubListItem> getSwings(User user, boolean showCaddie) {
        // If the database returns null, the result is null rather than an empty list.
        List<ClubListItem> groups = null;
        List<Club> clubList = DBManager.getInstance().getClubsByUser(user);
        if (clubList != null) {
            groups = new ArrayList<>();
            int type = -1, index, parentIndex = 0;
            // a header item starts each run of clubs of the same type
            for (int i = 0; i < clubList.size(); i++) {
                Club club = clubList.get(i);
                // Types A, A, B become header A, A, A, header B, B. One header per type holds only
                // if clubs arrive grouped by type; a type that recurs later gets a second header.
                if (type != club.getType1()) {
                    type = club.getType1();
                    index = i + parentIndex++;
                    groups.add(new ClubListItem(true, club.getType1_name(), null));
                }
                groups.add(new ClubListItem(false, club.getType1_name(), club));
            }
        }

        return groups;
    }

    @Override
    public void loadSwings(User user) {
        this.view.showLoading();
        this.userInteractor.onUser(user);
    }

    /**
     * Loading is hidden whatever the outcome, and the list is refreshed only when the flag is
     * true.
     */
    public void onEventMainThread(FlagEvent event) {
        Logger2.logDebug(TAG, "onEventMainThread event.isSuccess=" + event.flag);
        if (event.flag) {
            this.view.refreshUI();
        }
        this.view.hideLoading();
    }
}
