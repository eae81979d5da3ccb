/*
 * Pushes locally recorded plan histories, test reports, season edits and games to the server
 * through one static ZeppApiService, and pulls seasons, plan histories and non-sensor test reports
 * back into the local database through DBManager. Each fire-and-forget method builds a request,
 * runs the call on the io scheduler and handles the result on the Android main thread. When such a
 * call errors, a pending action feed keyed by user id, a feed type number and the record's id is
 * stored, and a later successful response deletes it. The create...Upload methods build the same
 * requests but return the Observable unsubscribed, leaving threading and handling to the caller.
 * syncPlanHistories pages backwards through history using the last_plan_ts cursor kept on the
 * shared instance.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ActionFeeds;
import com.ixbetia.eagle.data.dao.DrillHistory;
import com.ixbetia.eagle.data.dao.NonSensorTestHistory;
import com.ixbetia.eagle.data.dao.NonSensorTestReport;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.dao.Season;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.entity.PlanHistoryData;
import com.ixbetia.eagle.data.entity.TestReportBean;
import com.ixbetia.eagle.net.request.AddGameRequest;
import com.ixbetia.eagle.net.request.PlanHistoriesRequest;
import com.ixbetia.eagle.net.request.SeasonRequest;
import com.ixbetia.eagle.net.request.SeasonUpdateRequest;
import com.ixbetia.eagle.net.request.UpdatePlanHistoryRequest;
import com.ixbetia.eagle.net.request.UploadNonSensorTestReportRequest;
import com.ixbetia.eagle.net.request.UploadPlanHistoryRequest;
import com.ixbetia.eagle.net.request.UploadTestReportRequest;
import com.ixbetia.eagle.net.response.AddGameResponse;
import com.ixbetia.eagle.net.response.BaseResponse;
import com.ixbetia.eagle.net.response.NonSensorTestReportsResponse;
import com.ixbetia.eagle.net.response.PlanHistoriesResponse;
import com.ixbetia.eagle.net.response.SeasonResponse;
import com.ixbetia.eagle.net.response.UploadNonSensorTestReportResponse;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.net.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lazily created shared manager; getInstance builds it on the first call, and that construction is
 * what fills the static API client used by every network method.
 */
public class CloudSyncManager {
    protected final String logTag = CloudService.class.getSimpleName();
    protected static CloudSyncManager sharedInstance = null;
    /**
     * API client taken from LogUploader's service and cast to ZeppApiService in the constructor;
     * it stays null until getInstance has created the manager.
     */
    protected static ZeppApiService instance = null;

    /**
     * Paging cursor for syncPlanHistories: reset to the current time when page 1 is requested,
     * then moved to the client_created of the last history in each non-empty page so the next page
     * continues from there.
     */
    private long last_plan_ts;

    protected CloudSyncManager() {
        instance = (ZeppApiService) LogUploader.getInstance().getService();
    }

    /**
     * Returns the same object on every call after the first.
     */
    public static CloudSyncManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CloudSyncManager();
        }

        return sharedInstance;
    }

    /**
     * Sends a new plan history with its drill histories. A network error queues feed type 51 for
     * the record's local _id; a 200 response gives the record its server id if it has none, saves
     * it and removes the type-51 feed.
     */
    public void uploadPlanHistory(final PlanHistory ph) {
        UploadPlanHistoryRequest uphs = new UploadPlanHistoryRequest();
        uphs.sport_type = ShareTemplateHelper.getPrimarySportCode();
        PlanHistoryData phd = new PlanHistoryData();
        phd.client_created = ph.getClient_created();
        phd.plan_id = ph.getPlan_id();
        phd.plan_status = ph.getPlan_status();
        phd.finished_at = ph.getFinished_at();

        List<PlanHistoryData.DrillHistoryData> drillHistoryDataList = new ArrayList<>();

        // A null drill list is sent as an empty list.
        if (ph.getDrill_histories() != null) {
            for (DrillHistory dh : ph.getDrill_histories()) {
                PlanHistoryData.DrillHistoryData t_dh = new PlanHistoryData.DrillHistoryData();
                t_dh.drill_id = dh.getDrill_id();
                t_dh.drill_status = dh.getDrill_status();
                t_dh.updated_at = dh.getUpdated_at();
                drillHistoryDataList.add(t_dh);
            }
        }

        phd.drill_histories = drillHistoryDataList;
        uphs.plan_history = phd;

        // Raw Subscriber, so onNext receives Object and casts it; because of observeOn, the
        // database writes in these callbacks run on the main thread.
        instance.uploadPlanHistory(uphs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                DBManager.getInstance().insertActionFeed(UserManager.getInstance().getUserId(), 51, ph.get_id());
            }

            @Override
            public void onNext(Object o) {
                handleResponse((CommonResponse) o);
            }

            public void handleResponse(CommonResponse response) {
                if (response.getStatus() == 200) {
                    // Only a record without a server id is saved here; if it already has one,
                    // nothing is written and any type-51 feed stays queued.
                    if (ph.getId() == null) {
                        ph.setId(response.getId());
                        DBManager.getInstance().savePlanHistoryRecord(ph, false);

                        DBManager.getInstance().deleteActionFeed(UserManager.getInstance().getUserId(), 51, ph.get_id());
                    }
                }
            }
        });
    }

    /**
     * Builds the same payload as uploadPlanHistory but returns the call unsubscribed, so no
     * scheduler is applied, no action feed is written and the server id is not stored.
     */
    public Observable<CommonResponse> createPlanHistoryUpload(final PlanHistory ph) {
        UploadPlanHistoryRequest uphs = new UploadPlanHistoryRequest();
        uphs.sport_type = ShareTemplateHelper.getPrimarySportCode();
        PlanHistoryData phd = new PlanHistoryData();
        phd.client_created = ph.getClient_created();
        phd.plan_id = ph.getPlan_id();
        phd.plan_status = ph.getPlan_status();
        phd.finished_at = ph.getFinished_at();

        List<PlanHistoryData.DrillHistoryData> drillHistoryDataList = new ArrayList<>();

        if (ph.getDrill_histories() != null) {
            for (DrillHistory dh : ph.getDrill_histories()) {
                PlanHistoryData.DrillHistoryData t_dh = new PlanHistoryData.DrillHistoryData();
                t_dh.drill_id = dh.getDrill_id();
                t_dh.drill_status = dh.getDrill_status();
                t_dh.updated_at = dh.getUpdated_at();
                drillHistoryDataList.add(t_dh);
            }
        }

        phd.drill_histories = drillHistoryDataList;
        uphs.plan_history = phd;

        return instance.uploadPlanHistory(uphs);
    }

    /**
     * Sends changes to an already uploaded plan history, using the same payload plus
     * plan_history_id. Errors queue feed type 52; a 200 response saves the record and removes that
     * feed.
     */
    public void updatePlanHistory(final PlanHistory ph) {
        UpdatePlanHistoryRequest uphs = new UpdatePlanHistoryRequest();
        uphs.sport_type = ShareTemplateHelper.getPrimarySportCode();
        PlanHistoryData phd = new PlanHistoryData();
        phd.client_created = ph.getClient_created();
        phd.plan_id = ph.getPlan_id();
        phd.plan_status = ph.getPlan_status();
        phd.finished_at = ph.getFinished_at();

        List<PlanHistoryData.DrillHistoryData> drillHistoryDataList = new ArrayList<>();

        if (ph.getDrill_histories() != null) {
            for (DrillHistory dh : ph.getDrill_histories()) {
                PlanHistoryData.DrillHistoryData t_dh = new PlanHistoryData.DrillHistoryData();
                t_dh.drill_id = dh.getDrill_id();
                t_dh.drill_status = dh.getDrill_status();
                t_dh.updated_at = dh.getUpdated_at();
                drillHistoryDataList.add(t_dh);
            }
        }

        phd.drill_histories = drillHistoryDataList;
        uphs.plan_history = phd;
        uphs.plan_history_id = ph.getId(); // update for plan histories

        instance.updatePlanHistory(uphs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                DBManager.getInstance().insertActionFeed(UserManager.getInstance().getUserId(), 52, ph.get_id());
            }

            @Override
            public void onNext(Object o) {
                handleResponse((CommonResponse) o);
            }

            public void handleResponse(CommonResponse response) {
                if (response.getStatus() == 200) {
                    DBManager.getInstance().savePlanHistoryRecord(ph, false);

                    DBManager.getInstance().deleteActionFeed(UserManager.getInstance().getUserId(), 52, ph.get_id());
                }
            }
        });
    }

    /**
     * Uploads a sensor test report whose stored JSON is parsed into a TestReportBean, with
     * sport_type fixed at 2. Anything thrown while parsing or subscribing is printed and
     * swallowed, and no feed is queued in that case.
     */
    public void uploadTestReport(final TestReport testReport) {
        try {
            final UploadTestReportRequest request = new UploadTestReportRequest();
            request._id = testReport.get_id();
            request.sport_type = 2;
            TestReportBean bean = JsonUtils.fromJson(testReport.getTest_report_data(), TestReportBean.class);
            request.test_report = bean;

            instance.uploadTestReport(request).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network errors queue feed type 79 under the current user and this
                            // report's local _id.
                            DBManager.getInstance().insertActionFeed(UserManager.getInstance().getUserId(),
                                    79, testReport.get_id());
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((CommonResponse) o);
                        }

                        public void handleResponse(CommonResponse response) {
                            if (response != null && response.getStatus() == 200) {
                                // The request's _id finds the local report and receives the server
                                // id; the returned record's own user id and _id then clear the
                                // type-79 feed, which is skipped when no local report matched.
                                TestReport current = DBManager.getInstance().updateTestReportId(request._id, response.getId());
                                if (current != null) {
                                    DBManager.getInstance().deleteActionFeed(current.getUser_id(), 79, current.get_id());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribed variant of uploadTestReport with the same payload; it catches nothing, so an
     * exception from parsing reaches the caller.
     */
    public Observable<CommonResponse> createTestReportUpload(TestReport testReport) {
        final UploadTestReportRequest request = new UploadTestReportRequest();
        request._id = testReport.get_id();
        request.sport_type = 2;
        TestReportBean bean = JsonUtils.fromJson(testReport.getTest_report_data(), TestReportBean.class);
        request.test_report = bean;

        return instance.uploadTestReport(request);
    }

    /**
     * Uploads a ball-count test recorded without a sensor. On success the local history record is
     * deleted and replaced by the report the server returns; errors queue feed type 50.
     */
    public void uploadNonSensorTestReport(final NonSensorTestHistory test_history) {
        UploadNonSensorTestReportRequest request = new UploadNonSensorTestReportRequest();
        request.featured_ball_count = test_history.getFeatured_ball_count();
        request.total_ball_count = test_history.getTotal_ball_count();
        request.training_test_id = test_history.getTraining_test_id();
        request.test_at = test_history.getTest_at();
        request.primary_sport = ShareTemplateHelper.getPrimarySportCode();

        instance.uploadNonSensorTestReport(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Upload failed, save to db and upload later
                DBManager.getInstance().insertActionFeed(test_history.getUser_id(), 50, test_history.get_id());
            }

            @Override
            public void onNext(Object o) {
                handleResponse((UploadNonSensorTestReportResponse) o);
            }

            public void handleResponse(UploadNonSensorTestReportResponse response) {
                if (response != null && response.status == 200) {
                    // DELETE THE LOCAL NonSensorTestHistory
                    DBManager.getInstance().deleteNonSensorTestHistory(test_history.get_id());

                    // SAVE THE NonSensorTestReport
                    NonSensorTestReport test_report = response.test_report;
                    // The server's report takes the local history's user id before it is saved.
                    test_report.setUser_id(test_history.getUser_id());
                    DBManager.getInstance().saveNonSensorTestReport(test_report);

                    // Clears the type-50 feed left by an earlier failed upload of the same
                    // history.
                    DBManager.getInstance().deleteActionFeed(test_history.getUser_id(), 50, test_history.get_id());
                }
            }
        });
    }

    /**
     * Unsubscribed variant of uploadNonSensorTestReport; the local history is neither deleted nor
     * replaced.
     */
    public Observable<UploadNonSensorTestReportResponse> createNonSensorTestReportUpload(NonSensorTestHistory test_history) {
        UploadNonSensorTestReportRequest request = new UploadNonSensorTestReportRequest();
        request.featured_ball_count = test_history.getFeatured_ball_count();
        request.total_ball_count = test_history.getTotal_ball_count();
        request.training_test_id = test_history.getTraining_test_id();
        request.test_at = test_history.getTest_at();
        request.primary_sport = ShareTemplateHelper.getPrimarySportCode();

        return instance.uploadNonSensorTestReport(request);
    }

    /**
     * Fetches the latest and previous season, merges each into local storage as type 1, then posts
     * SyncEvent(true, false). A network error posts SyncEvent(false, false); a response without
     * status 200 posts no event.
     */
    public void syncSeasons() {
        SeasonRequest seasonRequest = new SeasonRequest();
        instance.getLatestSeason(seasonRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SeasonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(logTag, "getLastSeason network error");
                EventBus.getDefault().post(new SyncEvent(false, false));
            }

            @Override
            public void onNext(SeasonResponse response) {
                handleResponse(response);
            }

            public void handleResponse(SeasonResponse response) {
                if (response != null && response.getStatus() == 200) {
                    Season s = response.getLatest_season();
                    if (s != null) {
                        // Type 1 matches the type used in every local season lookup in this class.
                        s.setType(1);
                        // Any pending type-80 feed for the user, whatever season it names, sends
                        // the latest season through the timestamp check instead of a plain
                        // replace.
                        List<ActionFeeds> actionFeeds = DBManager.getInstance().getActionFeeds(UserManager.getInstance().getUserId(), 80);
                        // no pending update operation
                        if (actionFeeds == null || actionFeeds.size() == 0) {
                            // With no pending edits the server copy wins: the existing row for
                            // that season value is deleted and the server season saved.
                            Season cs = DBManager.getInstance().getSeason(s.getSeason(), 1);
                            if (cs != null) {
                                DBManager.getInstance().deleteSeason(s.getSeason());
                            }
                            DBManager.getInstance().saveSeason(s);
                        } else {
                            // pending local update: compare the updated_at timestamps before replacing
                            updateLocalSeason(s);
                        }
                    }

                    s = response.getPrevious_season();
                    if (s != null) {
                        s.setType(1);

                        // check whether previous season is in modified list
                        ActionFeeds af = DBManager.getInstance().getActionFeed(UserManager.getInstance().getUserId(), 80, s.getSeason());
                        // The previous season looks for a feed whose object id is its season
                        // value, so only a pending edit tied to that value triggers the timestamp
                        // check.
                        if (af == null) {
                            Season cs = DBManager.getInstance().getSeason(s.getSeason(), 1);
                            if (cs != null) {
                                DBManager.getInstance().deleteSeason(s.getSeason());
                            }
                            DBManager.getInstance().saveSeason(s);
                        } else {
                            updateLocalSeason(s);
                        }
                    }

                    // Posted after both seasons are processed, also when either of them is null.
                    EventBus.getDefault().post(new SyncEvent(true, false));
                }
            }
        });
    }

    /**
     * Keeps a pending local edit unless the server copy is newer: with local updated_at_ts 100 and
     * server 150 the server season overwrites it, while a server value of 100 or less leaves the
     * local row. With no local row the server season is saved.
     */
    private void updateLocalSeason(Season s) {
        Season cs = DBManager.getInstance().getSeason(s.getSeason(), 1);
        if (cs != null) {
            // replaced only when the server season has the later timestamp
            if (cs.getUpdated_at_ts() < s.getUpdated_at_ts()) {
                DBManager.getInstance().updateSeason(s);
            }
        } else {
            DBManager.getInstance().saveSeason(s);
        }
    }

    /**
     * Sends a locally edited season. The type-80 feed is written before the call and read back
     * into af, so the failure paths insert a feed only when that read found none, and a 200
     * response clears the queued season updates.
     */
    public void updateSeason(Season s) {
        // queue the update first; the queued feeds are cleared once the server confirms
        DBManager.getInstance().insertActionFeed(UserManager.getInstance().getUserId(), 80, s.get_id());
        // Captured by the subscriber; non-null means a feed for this season is stored and will be
        // cleaned up on success.
        final ActionFeeds af = DBManager.getInstance().getActionFeed(UserManager.getInstance().getUserId(), 80, s.get_id());

        SeasonUpdateRequest updateRequest = new SeasonUpdateRequest(s);
        instance.updateSeason(updateRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (af == null) {
                    DBManager.getInstance().insertActionFeed(UserManager.getInstance().getUserId(), 80, s.get_id());
                }
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse response) {
                if (response == null || response.getStatus() != 200) {
                    if (af == null) {
                        DBManager.getInstance().insertActionFeed(UserManager.getInstance().getUserId(), 80, s.get_id());
                    }
                } else {
                    // update the local action feed
                    if (af != null) {
                        // Every type-80 feed of the user is removed, not only the one for this
                        // season.
                        List<ActionFeeds> afs = DBManager.getInstance().getActionFeeds(UserManager.getInstance().getUserId(), 80);
                        if (afs != null) {
                            for (ActionFeeds f : afs) {
                                // remove all queued season updates
                                DBManager.getInstance().deleteActionFeed(UserManager.getInstance().getUserId(), 80, f.getFeed_object_id());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a new game for season s. It only reads the type-81 feed; an error or a non-200
     * response inserts one when none exists, so a retried game does not add duplicates. On 200 the
     * local season record is deleted, the server's latest season is written, the feed removed and
     * SyncEvent(true, true) posted.
     */
    public void addGame(Season s) {
        final ActionFeeds af = DBManager.getInstance().getActionFeed(UserManager.getInstance().getUserId(), 81, s.get_id());

        AddGameRequest addGameRequest = new AddGameRequest(s);
        instance.addGame(addGameRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (af == null) {
                    DBManager.getInstance().insertActionFeed(UserManager.getInstance().getUserId(), 81, s.get_id());
                }
            }

            @Override
            public void onNext(Object response) {
                handleResponse((AddGameResponse) response);
            }

            public void handleResponse(AddGameResponse response) {
                if (response != null && response.getStatus() == 200) {
                    // The local season record is removed before the server's latest season is
                    // written with updateSeason.
                    DBManager.getInstance().deleteSeasonRecord(s);
                    if (response.getLatest_season() != null) {
                        DBManager.getInstance().updateSeason(response.getLatest_season());
                    }

                    if (af != null) {
                        DBManager.getInstance().deleteActionFeed(UserManager.getInstance().getUserId(), 81, s.get_id());
                    }

                    EventBus.getDefault().post(new SyncEvent(true, true));
                } else if (af == null) {
                    DBManager.getInstance().insertActionFeed(UserManager.getInstance().getUserId(), 81, s.get_id());
                }
            }
        });
    }

    /**
     * Fetches one page of up to 30 plan histories from the cursor, merges each into the local
     * database, deletes local histories in the page's time range that the server did not return,
     * and hands the local page to the callback. A null or empty page calls onSuccess(null);
     * network errors call onFailure. Pages must start at 1 and go in order, since the cursor is
     * shared.
     */
    public void syncPlanHistories(final int pageIndex, final PlanHistoryCallback<List<PlanHistory>> callback) {
        final int limit = 30;
        // Page 1 restarts the cursor at now; later pages reuse the value left by the previous
        // response.
        if (pageIndex == 1) {
            last_plan_ts = System.currentTimeMillis();
        }
        PlanHistoriesRequest request = new PlanHistoriesRequest(last_plan_ts, null, limit);
        instance.fetchPlanHistories(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onNext(Object o) {
                handleResponse((PlanHistoriesResponse) o);
            }

            public void handleResponse(PlanHistoriesResponse response) {
                if (response != null && response.plan_histories != null && response.plan_histories.size() > 0) {
                    List<PlanHistory> planHistories = response.plan_histories;
                    StringBuilder serverIds = new StringBuilder();
                    for (PlanHistory ph : planHistories) {
                        ph.setUser_id(UserManager.getInstance().getUserId());

                        // Ids are joined into a comma-separated string; the check below matches
                        // each id whole, so for example id 12 does not match 112.
                        serverIds.append(ph.getId()).append(",");

                        // A history already stored under the same server id is merged by
                        // CoachManager; otherwise it is saved as a new record.
                        PlanHistory localPh = DBManager.getInstance().getPlanHistoryById(ph.getId());
                        if (localPh != null) {
                            CoachManager.getInstance().mergePlanHistory(localPh, ph);
                        } else {
                            DBManager.getInstance().savePlanHistoryRecord(ph, false);
                        }
                    }

                    // For a page whose first item has client_created 5000 and last 3000, startTs
                    // is 5000, endTs 3000, and the next request uses 3000 as its timestamp.
                    long startTs = response.plan_histories.get(0).getClient_created();
                    long endTs = response.plan_histories.get(response.plan_histories.size() - 1).getClient_created();

                    last_plan_ts = endTs;

                    // The local page for the same range, paged by pageIndex and limit, is both the
                    // list checked for deletions and the list passed to the callback.
                    List<PlanHistory> remoteHistories = DBManager.getInstance().getPlanHistoriesInRange(startTs, endTs, pageIndex, limit);

                    // delete local histories not exist remote
                    if (remoteHistories != null) {
                        for (PlanHistory ph : remoteHistories) {
                            // The leading comma lets the first id match too: with server ids 7 and
                            // 12 the string is ",7,12,", so ",7," and ",12," match and ",2," does
                            // not.
                            if (!("," + serverIds).contains("," + ph.getId() + ",")) {
                                // Matching uses the server id, while deletion uses the local _id.
                                DBManager.getInstance().deletePlanHistory(ph.get_id());
                            }
                        }
                    }

                    if (callback != null) {
                        callback.onSuccess(remoteHistories);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            }
        });
    }

    /**
     * Fetches the non-sensor test reports for the primary sport and saves each one whose
     * training_test_id has no local report, leaving existing ones unchanged. A null or empty list
     * calls onFailure; otherwise the callback gets the full server list.
     */
    public void syncNonSensorTestReports(final PlanHistoryCallback<List<NonSensorTestReport>> callback) {
        instance.getNonSensorTestReports(ShareTemplateHelper.getPrimarySportCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onNext(Object o) {
                handleResponse((NonSensorTestReportsResponse) o);
            }

            public void handleResponse(NonSensorTestReportsResponse response) {
                List<NonSensorTestReport> remoteReports = response.test_reports;
                if (remoteReports == null || remoteReports.size() <= 0) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }

                for (NonSensorTestReport report : remoteReports) {
                    // A report counts as present when any local report has the same
                    // training_test_id.
                    NonSensorTestReport tempReport = DBManager.getInstance().getNonSensorTestReport(report.getTraining_test_id());
                    if (tempReport == null) {
                        DBManager.getInstance().saveNonSensorTestReport(report);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(remoteReports);
                }
            }
        });
    }

}
