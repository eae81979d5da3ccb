/*
 * Shows one day's swing report as a paged list. newInstance packs the day, the swing and club
 * totals and the user; bindData moves the day to its last second, records the swing total for the
 * user in a map shared with DBManager, and starts the DAY_REPORT load. Later pages go through
 * showLoadingIndicator, which also sends eventPage, a counter that only enabled result events
 * advance. A click event opens the sub-day detail with the stored total and the club count.
 */
package unnamed;

import android.os.Bundle;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.HistoryRequestType;

import java.util.Calendar;
import java.util.HashMap;

public class DayReportFragment extends HistoryCheckableListFragment {

    /**
     * The same map object that DBManager.swingCountByDay held when this class loaded, so writes
     * here are seen through DBManager too; keys are user ids.
     */
    public static HashMap<Long, Integer> swingCountByDay = DBManager.swingCountByDay;
    /**
     * Static, so all instances share it and the most recent bindData wins; read back when a day
     * click opens the detail.
     */
    public static int clubCount = 0;
    /**
     * Page counter for fetchSwingsByDate, starting at 1 and advanced per enabled TimedResultEvent.
     */
    public int eventPage = 1;

    /**
     * A swingCount of -1 tells bindData the total is unknown and must be worked out from the
     * loaded items.
     */
    public static DayReportFragment newInstance(long date, int swingCount, int clubCount, User user) {
        DayReportFragment fragment = new DayReportFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("date", date);
        bundle.putInt("total_swing_count", swingCount);
        bundle.putInt("total_club_count", clubCount);
        bundle.putSerializable("USER", user);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onEmptyData() {
        updateNoDataView();
    }

    @Override public void onDataComplete() {
        updateNoDataView();
        adapter = new HistoryDayReportAdapter(items, activity, user);
        setupRecyclerView();
    }

    @Override public void bindData() {
        Bundle bundle = getArguments();

        startTime = bundle.getLong("date");
        int total = bundle.getInt("total_swing_count");
        clubCount = bundle.getInt("total_club_count");

        Calendar calendar = Calendar.getInstance();
        // clear() drops every field, then year, month and day are set again at 23:59:59, so the
        // time becomes the end of the same local day with zero milliseconds; a morning time
        // becomes 23:59:59.000 that day. That end of day is both startTime and the first
        // lastUpdateTime.
        calendar.clear();
        calendar.setTimeInMillis(startTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(year, month, day, 23, 59, 59);
        startTime = calendar.getTimeInMillis();
        lastUpdateTime = startTime;

        // A known total replaces any count stored for that user.
        if (total != -1) {
            swingCountByDay.put(activity.userId, total);
        }
        presenter.loadHistory(HistoryRequestType.DAY_REPORT, user, startTime, page);
        // An unknown total is read after loadHistory, as the presenter's item count less one: 11
        // items store 10.
        if (total == -1) {
            total = presenter.getItemsForPeriod(0, 0).size() - 1;
            swingCountByDay.put(activity.userId, total);
        }

        super.bindData();
    }

    @Override public void loadData() {
        presenter.loadDayReportData(user.getId(), lastUpdateTime, page);
        super.loadData();
    }

    @Override public void loadMore() {
        super.loadMore();
        showLoadingIndicator();
    }

    @Override public void showLoadingIndicator() {
        super.showLoadingIndicator();
        // eventPage travels alongside page but moves separately, only on enabled result events.
        presenter.fetchSwingsByDate(user, lastUpdateTime, page, eventPage);
    }

    @Override public void showEmptyState() {
        // An empty day removes this user's day summary, keyed by the end-of-day startTime set in
        // bindData.
        DBManager.getInstance().deleteDaySummaryByDate(startTime, user.getId());
    }

    public void onEventMainThread(TimedResultEvent event) {
        // Ignored once allLoaded; an enabled event first advances eventPage so the next fetch asks
        // for the following event page.
        if (!allLoaded) {
            if (event.enabled) {
                eventPage = eventPage + 1;
            }
            onSwingResult(event);
        }
    }

    public void onEventMainThread(DayReportClickEvent event) {
        // Passes the total stored under the current user's id and the shared static clubCount.
        ActivityLauncher.openSubDayReportDetail(activity, event.date, swingCountByDay.get(user.getId()), clubCount, user);
    }
}
