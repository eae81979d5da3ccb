package com.ixbetia.eagle.domain.repository;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

import java.util.List;

import unnamed.CompareChooseDaySwingInteractor;

public interface HistorySwingBaseRepository {

    /**
     * Canonical class name, usable as a logging tag or a registry key.
     */
    String canonicalName = HistorySwingBaseRepository.class.getCanonicalName();
    //Define the swing history fetching type which indicates the historyFetchedCallback callback is for retrieving which type request
    enum HistoryFetchSwingType{
        /**
         * Tells the shared history callback whether a single-day or a multi-day filtered request
         * finished.
         */
        FETCH_SWING_SINGLE_DATE,
        FETCH_SWING_MULTIPLE_DATE
    }

    /**
     * Synchronous, unlike the callback-based fetches, so avoid calling it on the main thread.
     */
    List<Swing> fetchSwings(long startTimeStamp, long endTimeStamp, long userId);


    List<BatSummary> fetchBatSummaries(long startTimeStamp);

    /**
     * Fetch swing history by since time.
     *
     *
     * @param since time stamp for fetching swing data
     */
    void fetchSwingsSince(User user, long since, final CompareChooseDaySwingInteractor.Callback callback);

    /**
     * Fetch swing history of the user
     *
     * @param callback - called when operation is completed
     */
    void fetchSwings(User user, CompareChooseDaySwingInteractor.Callback callback);

    /**
     * Fetch swing history matching the given filter
     *
     * @param callback - called when operation is completed
     */
    void fetchSwingsWithFilter(User user, JsonObject jsonFilter, CompareChooseDaySwingInteractor.Callback callback,
                                        HistoryFetchSwingType fetchSingleDateSwing,
                                        long specificDatePassedInFromUI);

    /**
     * Paged fetch; which page number comes first is decided by the implementation.
     */
    void fetchSwingsPage(final User user, final int pageNumber, CompareChooseDaySwingInteractor.Callback historyCallback);

    void syncSwingHistory(User user, CompareChooseDaySwingInteractor.Callback historyCallback);

    /**
     * The day offsets are counted from since and mark the start and end of the range.
     */
    void fetchSwingsInRange(final User user, final long since, final int startDayOffset,
                            final int endDayOffset, CompareChooseDaySwingInteractor.Callback callback);

    List<CommonListItemModel> buildListItems(List<CommonListItemModel> currentDataList, User user,
                                             int month);
}
