/*
 * Fragment that pages through one day's swings in a ViewPager. When the view is created, it
 * rebuilds swingList from the fragment arguments by looking up the requested swing and then every
 * swing that user has on that swing's date. It hands the list to a SwingPagerAdapter and opens the
 * pager at currentIndex. Callers can later swap the list with setSwingList and push it with
 * refreshUI, and can attach a page-change listener before or after the pager exists.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.entity.SwingData;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends LoggingFragment2 {

    private static final String TAG = DashboardFragment.class.getSimpleName();

    /**
     * Handed to the adapter in onViewCreated and again in refreshUI; setSwingList replaces it and
     * loadSwingsFromArguments clears and refills it.
     */
    private List<SwingData> swingList = new ArrayList<>();

    private boolean isSwingInto;

    /**
     * -1 means no page chosen yet; onViewCreated then uses the last index of swingList.
     */
    private int currentIndex = -1;

    private SwingPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData from arguments
        loadSwingsFromArguments();

        // Read after the list is built and used only when creating the adapter; it is false when
        // the argument is absent.
        isSwingInto = getArguments().getBoolean("is_swing_into", false);

        // setup pager adapter
        pagerAdapter = new SwingPagerAdapter(getChildFragmentManager(), isSwingInto);
        pagerAdapter.setSwingList(swingList);
        // This id is resolved from com.ixbetia.ble.R, while the layout is inflated from
        // com.ixbetia.eagle.R.
        viewPager = (ViewPager) view.findViewById(com.ixbetia.ble.R.id.pager);
        viewPager.setAdapter(pagerAdapter);

        // add the external listener of page change
        if (pageChangeListener != null) {
            // Covers a listener stored by setPageChangeListener before the pager existed; a
            // listener set later is added there directly.
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        // set current item
        if (currentIndex < 0) {
            // Falls back to the last entry; with an empty swingList this gives -1, which is passed
            // on to setCurrentItem as is.
            this.currentIndex = swingList.size() - 1;
        }

        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    /**
     * Fills swingList and currentIndex in one of two modes chosen by KEY_DASHBOARD_FROM_REVIEW.
     * Review mode holds only stored swings. The other mode always ends with a placeholder
     * SwingData(true, null), either alone or after the day's swings. getArguments() is
     * dereferenced without a check, so the fragment must have arguments.
     */
    public void loadSwingsFromArguments() {
        // -1 when the argument is absent, which leads to the fallback branches below.
        int swingIndex = getArguments().getInt("KEY_DASHBOARD_SWING_INDEX", -1);
        // getBoolean without a default returns false when the key is absent, so a missing key
        // selects the non-review branch.
        if (getArguments().getBoolean("KEY_DASHBOARD_FROM_REVIEW")) {

            Logger2.debug(TAG, "getArguments swingIndex=%d", swingIndex);
            if (swingIndex >= 0) {
                // Both ids default to 0 when absent from the arguments.
                long currentUserId = getArguments().getLong("request_user_id");
                long swingLId = getArguments().getLong("request_swing_id");

                Logger2.debug(TAG, "getArguments swingIndex=%d, user id = %d, swing L id = %d", swingIndex, currentUserId, swingLId);

                // The requested swing is looked up only to learn its date; the list is then built
                // from all swings of that user on that date.
                Swing swing = DBManager.getInstance().getSwingByUserAndLId(currentUserId, swingLId);
                // Requested swing not found: the list is emptied and index 0 is chosen, so the
                // pager ends up with no pages.
                if (swing == null) {
                    if (swingList == null)
                        swingList = new ArrayList<>();
                    swingList.clear();
                    currentIndex = 0;
                    Logger2.debug(TAG, "initData user id = %d, swing L id = %d, swing == null", currentUserId, swingLId);
                } else {
                    // get today's swings
                    List<Swing> todaySwings = DBManager.getInstance().getSwingsOnDate(currentUserId, swing.getYear(), swing.getMonth(), swing.getDay());
                    Logger2.debug(TAG, "initData user id = %d, swing L id = %d, todaySwings size = %d, swing index = %d", currentUserId, swingLId, todaySwings.size(), swingIndex);
                    // store to swing list
                    if (swingList == null)
                        swingList = new ArrayList<>();
                    swingList.clear();
                    // Each swing of that date is wrapped as a non-placeholder SwingData, keeping
                    // the order getSwingsOnDate returned.
                    for (int i = 0; i < todaySwings.size(); i++) {
                        Swing todaySwing = todaySwings.get(i);
                        SwingData swingData = new SwingData(false, todaySwing);
                        swingList.add(swingData);
                    }

                    // current item
                    currentIndex = swingIndex;
                    // currentIndex took swingIndex as given, so the argument is a position in that
                    // day's list; for example, 2 selects the third swing of the date.
                    Logger2.debug(TAG, "getArguments mCurrentItemIndex=%d, swing size = %d", currentIndex, swingList.size());
                }

            } else {
                // No index given: swingList is left as it was, which keeps a list set earlier
                // through setSwingList, and its last entry is chosen; an empty list gives -1.
                currentIndex = swingList.size() - 1;
            }
        } else {
            Logger2.debug(TAG, "getArguments swingIndex=%d", swingIndex);
            long currentUserId = getArguments().getLong("request_user_id");
            long swingLId = getArguments().getLong("request_swing_id");

            Logger2.debug(TAG, "getArguments swingIndex=%d, user id = %d, swing L id = %d", swingIndex, currentUserId, swingLId);

            Swing swing = DBManager.getInstance().getSwingByUserAndLId(currentUserId, swingLId);
            // A negative index or an unknown swing leaves a single placeholder page at index 0.
            if (swingIndex < 0 || swing == null) {
                swingList.clear();
                // add placeholder item into list
                swingList.add(new SwingData(true, null));
                currentIndex = 0;
            } else {
                // get today's swings
                List<Swing> todaySwings = DBManager.getInstance().getSwingsOnDate(currentUserId, swing.getYear(), swing.getMonth(), swing.getDay());
                Logger2.debug(TAG, "initData user id = %d, swing L id = %d, todaySwings size = %d, swing index = %d", currentUserId, swingLId, todaySwings.size(), swingIndex);
                // store to swing list
                if (swingList == null)
                    swingList = new ArrayList<>();
                swingList.clear();
                // Same as in review mode, but a placeholder is appended after the swings. For
                // example, four swings on that date give five entries: indices 0 to 3 are swings
                // and 4 is the placeholder.
                for (int i = 0; i < todaySwings.size(); i++) {
                    Swing todaySwing = todaySwings.get(i);
                    SwingData swingData = new SwingData(false, todaySwing);
                    swingList.add(swingData);
                }

                // add placeholder item into list
                swingList.add(new SwingData(true, null));
                // current item
                currentIndex = swingIndex;
                Logger2.debug(TAG, "getArguments mCurrentItemIndex=%d, swing size = %d", currentIndex, swingList.size());
            }
        }

    }

    /**
     * Replaces only the reference; the adapter and pager see the new list at the next refreshUI.
     * If set before onViewCreated, the review branch without an index keeps it, while every other
     * branch clears that same list object and refills it.
     */
    public void setSwingList(List<SwingData> swingList) {
        this.swingList = swingList;
    }

    /**
     * Needs onViewCreated to have run, because pagerAdapter and viewPager are created there. The
     * condition handed to Logger2.check admits position up to and including swingList.size().
     */
    public void refreshUI(int position) {
        Logger2.info(TAG, "[refreshUI] position = %d", position);
        Logger2.check(position <= swingList.size());

        pagerAdapter.setSwingList(swingList);
        // The notify must follow setSwingList and come before setCurrentItem, so the pager
        // re-reads the page count before moving.
        pagerAdapter.notifyDataSetChanged();

        viewPager.setCurrentItem(position);
    }

    /**
     * Stores the listener so onViewCreated can attach it, and attaches it at once if the pager
     * already exists; each call adds a listener without removing any earlier one.
     */
    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this.pageChangeListener);
        }
    }

    /**
     * Returns the field's list itself, so changes the caller makes show up at the next refreshUI.
     */
    public List<SwingData> getSwingList() {
        return swingList;
    }
}
