/*
 * Pages a user's swing-evaluation reports from the server into the local Eval table, reconciles
 * that table against each page, and turns stored evals into month-grouped rows for the history
 * list. fetchSwingsPage keeps a lastReportTime cursor on the instance. Page 1 resets it to now,
 * and each non-empty page moves it to the client_created time of that page's last report, so later
 * pages must be requested in order on the same instance. The other fetch methods hand off to
 * CloudService, to other ZeppApiService queries whose response objects process themselves, or to
 * DBManager reads.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Eval;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;
import com.ixbetia.eagle.net.request.FetchInsightRequest;
import com.ixbetia.eagle.net.request.HistoryEvalReportRequest;
import com.ixbetia.eagle.net.response.FetchInsightResponse;
import com.ixbetia.eagle.net.response.FetchSwingsResponse;
import com.ixbetia.eagle.net.response.HistoryEvalReportResponse;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemSectionHeaderModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;
import com.ixbetia.eagle.util.HistorySortType;
import com.ixbetia.eagle.util.UserManager;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistorySwingRepositoryImpl implements HistorySwingBaseRepository {
    private ZeppApiService apiService;
    /**
     * Paging cursor for fetchSwingsPage. It is reset on the caller's thread when page is 1, and
     * advanced on the main thread when a non-empty page arrives. A new instance starts at 0.
     */
    private long lastReportTime;


    @Inject
    public HistorySwingRepositoryImpl(ZeppApiService apiService) {
        // The service is required; a null argument is rejected at construction rather than failing
        // on the first fetch.
        if (apiService == null)
            throw new IllegalArgumentException("addaccount apiservice can not be null !");
        this.apiService = apiService;
    }

    @Override
    public void fetchSwingsPage(final User user, int page, final CompareChooseDaySwingInteractor.Callback callback) {
        // Only page 1 resets the cursor. Any other page number reuses lastReportTime as it stands,
        // so asking for page 2 first on a new instance sends 0 as the time.
        if (page == 1) {
            lastReportTime = System.currentTimeMillis();
        }

        // Asks for up to 30 reports for this user starting from the cursor; the 30 here must match
        // the hasMore test further down.
        apiService.fetchHistoryEvalReports(new HistoryEvalReportRequest(lastReportTime, null, 30, user.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HistoryEvalReportResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is reported with the current time. The cursor is left unchanged,
                        // so the same page can be asked for again.
                        callback.onFailure(System.currentTimeMillis());
                        if (e != null) Logger2.info("historyevalreport", "historyevalreport reponse : " + e.getMessage());
                    }

                    @Override
                    public void onNext(HistoryEvalReportResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(HistoryEvalReportResponse mResponse) {
                        // Only status 200 is processed; anything else is logged with the server's
                        // debug message and reported as a failure.
                        if (mResponse != null && mResponse.getStatus() == 200) {
                            // With no logged-in user, a successful response is dropped without
                            // calling the callback at all, so the caller receives no outcome in
                            // that case.
                            if (UserManager.getInstance().getLoginUser() != null) {
                                List<EvalReportBean> reports = mResponse.getReports();
                                StringBuilder serverEvalIds = new StringBuilder();
                                long oldestSwingTime = 0;
                                long newestSwingTime = 0;
                                if (reports != null && reports.size() > 0) {
                                    for (EvalReportBean evalReportBean : reports) {
                                        //存取数据库
                                        serverEvalIds.append(evalReportBean.getId()).append(",");
                                        // Each report is stored as an Eval holding its full JSON.
                                        // Its owner is the user's generated ID when that ID is
                                        // positive, and the user's server s_id otherwise.
                                        Eval eval = new Eval();
                                        eval.setEval_id(evalReportBean.getId());
                                        eval.setClient_created(evalReportBean.getClient_created());
                                        eval.setEval_reports_data(JsonUtils.toJson(evalReportBean));
                                        eval.setVersion(evalReportBean.getVersion());
                                        if (user.getGenerated_id() > 0) {
                                            eval.setGenerated_id(user.getGenerated_id());
                                        } else {
                                            eval.setUser_id(user.getS_id());
                                        }

                                        Eval localEva = DBManager.getInstance().getEvalByEvalId(evalReportBean.getId());
                                        // Reusing the local row's _id for a matching eval_id makes
                                        // insertOrReplaceEval overwrite that row instead of adding
                                        // a second copy of the same report.
                                        if (null != localEva) {
                                            eval.set_id(localEva.get_id());
                                        }

                                        DBManager.getInstance().insertOrReplaceEval(eval);
                                    }

                                    //同步数据库时使用
                                    oldestSwingTime = reports.get(0).getClient_created();
                                    // The time window is taken from the first and last report in
                                    // the order returned, and the cursor moves to the last one.
                                    // For example, reports at 1000, 1200 and 1500 give a window of
                                    // 1000 to 1500, and the next page starts at 1500.
                                    newestSwingTime = reports.get(reports.size() - 1).getClient_created();
                                    lastReportTime = newestSwingTime;
                                    //同步数据库时需要的时间段

                                    List<Eval> localEvalList = DBManager.getInstance().getEvalsForUser(user, oldestSwingTime, newestSwingTime);
                                    String serverEvalsString = serverEvalIds.toString();
                                    Logger2.info(HistorySwingBaseRepository.canonicalName, "server evalIds == " + serverEvalsString);
                                    StringBuilder localSwingIds = new StringBuilder();
                                    if (localEvalList != null && localEvalList.size() > 0) {
                                        for (Eval eval : localEvalList) {
                                            localSwingIds.append(eval.getEval_id()).append(",");
                                            // The deletion check is skipped for evals whose
                                            // eval_id is 0, so such local rows are never removed
                                            // by this pass.
                                            if (!TextUtils.isEmpty(serverEvalsString) && eval.getEval_id() != 0) {
                                                // Each ID is matched whole against the comma-joined
                                                // ID list, so local ID 5 does not match a returned
                                                // 15.
                                                if (!("," + serverEvalsString).contains("," + eval.getEval_id() + ",")) {
                                                    DBManager.getInstance().deleteEvalByEvalId(eval.getEval_id());
                                                }
                                            }
                                        }
                                        Logger2.info(HistorySwingBaseRepository.canonicalName, "local evalIds == " + localSwingIds.toString());

                                    }

                                    // A full page means more reports may exist: 30 reports give
                                    // hasMore true, 29 give false.
                                    boolean hasMore = reports.size() >= 30;
                                    callback.onSuccess(System.currentTimeMillis(), hasMore);

                                } else {
                                    // An empty page ends paging and leaves both the cursor and the
                                    // local table untouched.
                                    callback.onSuccess(System.currentTimeMillis(), false);
                                }

                            }
                        } else {
                            Logger2.info("historyevalreport", "historyevalreport reponse : " + mResponse.getDebug_message());
                            callback.onFailure(System.currentTimeMillis());
                        }


                    }
                });
    }

    /**
     * Clears the given list and refills it in place from the stored evals for the page, then
     * returns that same list. A section header is added whenever an eval's month or year differs
     * from the previous eval's, so evals that alternate between months would produce repeated
     * headers.
     */
    @Override
    public List<CommonListItemModel> buildListItems(List<CommonListItemModel> items, User user, int page) {
        items.clear();
        List<Eval> evals = DBManager.getInstance().getEvals(page, user);
        // Starting with year 0 guarantees that the first eval always gets a header, since no real
        // timestamp yields year 0.
        int month = 0;
        int year = 0;
        for (int i = 0; i < evals.size(); i++) {
            Eval eval = evals.get(i);

            HistorySwingsListItemModel item = new HistorySwingsListItemModel();

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(eval.getClient_created());
            int swingYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, with January as 0, and is passed as-is to
            // getShortMonthName both here and in the row text.
            int swingMonth = calendar.get(Calendar.MONTH);
            int swingDate = calendar.get(Calendar.DATE);

            if (swingMonth != month || swingYear != year) {
                CommonListItemModel header = new CommonListItemSectionHeaderModel();
                header.title = DateUtils.getShortMonthName(swingMonth) + ", " + swingYear;
                header.itemType = CommonListItemModel.ItemType.SECTION_HEADER;
                month = swingMonth;
                year = swingYear;
                items.add(header);
            }

            item.id = eval.getEval_id();

            // The row is built from the JSON that fetchSwingsPage stored, not from separate Eval
            // columns. Bat, swing data and metric report are read from it.
            EvalReportBean evalReportBean = JsonUtils.fromJson(eval.getEval_reports_data(), EvalReportBean.class);
            EvalReportBean.EvalBat evalbat = evalReportBean.getBat();

            if (evalbat != null) {
                // Bat details come first from the bat summaries matching maker, model and primary
                // type, and fall back to the club table. The title and thumbnail are set only when
                // one of the two yields a club, but the IDs and types below are set either way.
                List<BatSummary> batSummaries = BatSummaryManager.getInstance().getBatSummariesByType(evalbat.getMaker_id(), evalbat.getModel_id(), evalbat.getPrimary_type(), 1);
                Club club = null;

                if (batSummaries != null && batSummaries.size() > 0) {
                    club = new Club();
                    club.setThumbnail_url(batSummaries.get(0).getThumbnail_url());
                    club.setModel_name(batSummaries.get(0).getModel_name());
                } else {
                    club = DBManager.getInstance().getClubByMakerModelType(evalbat.getMaker_id(), evalbat.getModel_id(), evalbat.getPrimary_type());
                }

                if (club != null) {
                    // Title is the club type name followed by the formatted bat length.
                    item.title = DBManager.getInstance().getClubTypeName(evalbat.getPrimary_type()) + " " + UiTextUtil.formatLength(evalReportBean.getBat().getLength());
                    item.titleImageUrl = club.getThumbnail_url();
                }

                item.model_id = evalbat.getModel_id();
                item.maker_id = evalbat.getMaker_id();
                item.type1 = evalbat.getPrimary_type();
                item.type2 = 1;
            }

            item.isRealSwing = true;
            // The swing total shown is the number of attack-angle values in the report. For
            // example, an array of 12 values shows 12.
            item.content = DateUtils.getShortMonthName(swingMonth) + " " + swingDate + " / " + ZeppApplication.getContext().getString(R.string.str_common_totalswings) + ": " + evalReportBean.getSwing_data().getAttack_angle().length;
            item.itemType = CommonListItemModel.ItemType.COMMON_ITEM;
            // The speed (mph) is shown in the user's unit and paired with the unit label from
            // UnitUtils.
            item.score = (float) UnitUtils.toDisplaySpeed(evalReportBean.getMetric_report().getBat_speed_impact());
            item.hasVideo = false;
            item.has3d = true;
            item.valueUnit = ZeppApplication.getContext().getString(UnitUtils.getSpeedUnitLabelRes());

            items.add(item);
        }

        return items;
    }

    /**
     * Requests up to 30 insights for the user after the given time. The response object processes
     * itself, so this class itself makes no DBManager call on this path.
     */
    @Override
    public void fetchSwingsSince(User user, long after, final CompareChooseDaySwingInteractor.Callback callback) {
        final long lastStartAt = after;
        FetchInsightRequest request = new FetchInsightRequest(user.getId(), after, 30L);
        apiService.fetchInsights(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FetchInsightResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null callback is allowed here: on failure it is simply skipped. The
                        // failure carries the requested start time rather than the current time.
                        if (callback != null) {
                            callback.onFailure(lastStartAt);
                        }
                    }

                    @Override
                    public void onNext(FetchInsightResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(FetchInsightResponse mResponse) {
                        // Passes the user's ID, the callback and the original start time to the
                        // response's own handler, which decides what the callback receives.
                        mResponse.handleInsightResponse(mResponse, user.getId(), callback, lastStartAt);
                    }
                });
    }

    @Override
    public void fetchSwings(User user, CompareChooseDaySwingInteractor.Callback callback) {
        CloudService.getInstance().fetchSwings(user, callback);
    }

    @Override
    public void fetchSwingsInRange(User user, long lastUpdateId, int max, int per, CompareChooseDaySwingInteractor.Callback callback) {
        CloudService.getInstance().fetchDaySummaries(user.getId(), lastUpdateId, per, callback);
    }

    @Override
    public void syncSwingHistory(User user, CompareChooseDaySwingInteractor.Callback callback) {
        CloudService.getInstance().fetchBatsSummary(user, callback);
    }

    @Override
    public List<BatSummary> fetchBatSummaries(long userId) {
        return DBManager.getInstance().getBatSummaries(userId);
    }

    /**
     * FETCH_SWING_MULTIPLE_DATE queries swings by time, and any other type, including null,
     * queries by date. Both branches hand the response to its handleSwingResponse with the same
     * arguments.
     */
    @Override
    public void fetchSwingsWithFilter(User user, JsonObject conditions, CompareChooseDaySwingInteractor.Callback callback, HistoryFetchSwingType historyFetchSwingType, long lastUpdateTime) {
        if (historyFetchSwingType == HistoryFetchSwingType.FETCH_SWING_MULTIPLE_DATE) {
            final CompareChooseDaySwingInteractor.Callback myCallback = callback;
            apiService.requestSwingsByTime(conditions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<FetchSwingsResponse>() {
                        // Captured when the subscriber is created, so the response is handled with
                        // the user ID, lastUpdateTime and default sort type as they were at call
                        // time.
                        long userId = user.getId();
                        long sinceTime = lastUpdateTime;
                        HistorySortType sortType = AnalyticsConfig.DEFAULT_SORT_TYPE;

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failure reports the current time, not lastUpdateTime; a null
                            // callback is skipped.
                            if (myCallback != null) {
                                myCallback.onFailure(System.currentTimeMillis());
                            }
                        }

                        @Override
                        public void onNext(FetchSwingsResponse response) {
                            handleResponse(response);
                        }

                        public void handleResponse(FetchSwingsResponse mResponse) {
                            mResponse.handleSwingResponse(userId, sinceTime, mResponse, myCallback, sortType);
                        }
                    });
        } else {
            final CompareChooseDaySwingInteractor.Callback myCallback = callback;
            apiService.requestSwingsByDate(conditions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<FetchSwingsResponse>() {
                        long userId = user.getId();
                        long sinceTime = lastUpdateTime;
                        HistorySortType sortType = AnalyticsConfig.DEFAULT_SORT_TYPE;

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (myCallback != null) {
                                myCallback.onFailure(System.currentTimeMillis());
                            }
                        }

                        @Override
                        public void onNext(FetchSwingsResponse response) {
                            handleResponse(response);
                        }

                        public void handleResponse(FetchSwingsResponse mResponse) {
                            mResponse.handleSwingResponse(userId, sinceTime, mResponse, myCallback, sortType);
                        }
                    });
        }
    }

    @Override
    public List<Swing> fetchSwings(long userId, long lastUpdateTime, long per) {
        // per is narrowed to int, so a value above Integer.MAX_VALUE wraps around before it
        // reaches the query.
        return DBManager.getInstance().getFavoriteSwings(userId, lastUpdateTime, (int) per);
    }
}
