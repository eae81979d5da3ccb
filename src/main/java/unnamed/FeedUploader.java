/*
 * Uploads locally stored records that have pending action feeds and clears each feed once the
 * server accepts it. syncAll calls one scheduler per numeric feed type, and each scheduler hands a
 * type code and an upload callback to dispatchFeeds. dispatchFeeds checks the database for feeds
 * of that type and, if there are any, posts a message to a FeedUploadHandler running on a per-type
 * HandlerThread kept in handlerThreads. Each upload helper loads the record the feed points at,
 * sends it through CloudService or CloudSyncManager, writes any server id back, and deletes the
 * feed on success, so a failed or rejected upload leaves the feed queued for a later sync.
 */
package unnamed;

import android.os.HandlerThread;
import android.util.SparseArray;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ActionFeeds;
import com.ixbetia.eagle.data.dao.ChallengeReport;
import com.ixbetia.eagle.data.dao.Eval;
import com.ixbetia.eagle.data.dao.NonSensorTestHistory;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.entity.ActionFeedBean;
import com.ixbetia.eagle.net.response.EvalReportUploadResponse;
import com.ixbetia.eagle.net.response.UploadNonSensorTestReportResponse;
import com.ixbetia.eagle.net.response.UploadSwingResponse;
import com.ixbetia.eagle.net.response.UploadSwingVideoResponse;
import com.ixbetia.eagle.net.response.UploadVideoMarksResponse;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.net.response.CommonResponse;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

public class FeedUploader {

    /**
     * Canonical class name used as the log tag; the anonymous callbacks reach it through getTag.
     */
    private static final String TAG = FeedUploader.class.getCanonicalName();

    /**
     * Holder idiom: the single instance is created once, by class initialization of
     * InstanceHolder, on the first call.
     */
    public static FeedUploader getInstance() {
        return InstanceHolder.instance;
    }

    static final class InstanceHolder {
        static final FeedUploader instance = new FeedUploader();

        private InstanceHolder() {
        }
    }

    /**
     * One HandlerThread per feed type code, keyed by that code; an entry whose thread has died is
     * replaced on the next dispatch of that type.
     */
    SparseArray<HandlerThread> handlerThreads = new SparseArray<>();

    // Runs the pending feeds of one type on a handler thread kept per feed type
    private void dispatchFeeds(int type, FeedUploadHandler.FeedCallback callback) {
        // The list is not passed on; only whether it is null or empty decides if a thread is set
        // up and a message is sent, so a type with no pending feeds starts no thread.
        List<ActionFeeds> list = DBManager.getInstance().getActionFeedsByType(type);
        if (null != list && list.size() != 0) {

            HandlerThread thread = handlerThreads.get(type);
            // A finished HandlerThread cannot be started again, so a missing or dead entry gets a
            // fresh thread named after the type.
            if (null == thread) {
                thread = new HandlerThread(ActionFeedBean.getTypeName(type));
            } else if (!thread.isAlive()) {
                Logger2.debug(TAG, "ReCreate HandlerThread " + ActionFeedBean.getTypeName(type));
                thread = new HandlerThread(ActionFeedBean.getTypeName(type));
            }
            handlerThreads.put(type, thread);
            // A reused live thread must not be started again, because Thread.start on an already
            // started thread throws IllegalThreadStateException.
            if (!thread.isAlive())
                thread.start();

            // getLooper waits until the started thread has prepared its looper; a new handler is
            // built for each dispatch, and the empty message carries the type code as its what
            // value.
            new FeedUploadHandler(thread.getLooper(), callback).sendEmptyMessage(type);
        }
    }

    /**
     * The seven feed schedulers only post work to their own threads and return, so those uploads
     * can overlap; uploadChallengeReports runs last, directly on the calling thread, and does not
     * use action feeds.
     */
    public void syncAll() {
        scheduleSwingUploads();
        scheduleNonSensorTestUploads();
        scheduleTestPlanUploads();
        scheduleTestReportUploads();
        scheduleEvalUploads();
        scheduleSwingVideoUploads();
        scheduleVideoMarksUploads();
        uploadChallengeReports();
    }

    /**
     * Each scheduler binds one feed type code to one upload helper; several helpers reuse the same
     * code when they delete the feed after a successful upload.
     */
    public void scheduleSwingUploads() {
        dispatchFeeds(8, new FeedUploadHandler.FeedCallback() {
            @Override
            public void onFeed(ActionFeeds feed) {
                uploadSwing(feed);
            }
        });
    }

    public void scheduleNonSensorTestUploads() {
        dispatchFeeds(50, new FeedUploadHandler.FeedCallback() {
            @Override
            public void onFeed(ActionFeeds feeds) {
                uploadNonSensorTestHistory(feeds);
            }
        });
    }

    public void scheduleTestPlanUploads() {
        dispatchFeeds(51, new FeedUploadHandler.FeedCallback() {
            @Override
            public void onFeed(ActionFeeds feed) {
                uploadPlanHistory(feed);
            }
        });
    }

    public void scheduleTestReportUploads() {
        dispatchFeeds(79, new FeedUploadHandler.FeedCallback() {
            @Override
            public void onFeed(ActionFeeds feed) {
                uploadTestReport(feed);
            }
        });
    }

    public void scheduleEvalUploads() {
        dispatchFeeds(7, new FeedUploadHandler.FeedCallback() {
            @Override
            public void onFeed(ActionFeeds feed) {
                uploadEval(feed);
            }
        });
    }

    public void scheduleSwingVideoUploads() {
        dispatchFeeds(11, new FeedUploadHandler.FeedCallback() {
            @Override
            public void onFeed(ActionFeeds feed) {
                uploadSwingVideo(feed);
            }
        });
    }

    public void scheduleVideoMarksUploads() {
        dispatchFeeds(12, new FeedUploadHandler.FeedCallback() {
            @Override
            public void onFeed(ActionFeeds feed) {
                uploadVideoMarks(feed);
            }
        });
    }


    // =============================================================
    // Upload Helpers
    // =============================================================
    private void uploadSwing(final ActionFeeds feed) {
        // The swing is found by both user id and object id; with no match nothing is uploaded and
        // the feed stays.
        Swing swing = DBManager.getInstance().getSwingByUserAndId(feed.getUser_id(), feed.getFeed_object_id());
        if (null != swing) {
            CloudService.getInstance().uploadSwingObservable(swing)
                    .subscribe(new Action1<UploadSwingResponse>() {
                        @Override
                        public void call(UploadSwingResponse response) {
                            handleResponse(response);
                        }

                        public void handleResponse(UploadSwingResponse response) {
                            Logger2.debug(getTag(), "uploadSwing inner call");
                            // Only status 200 counts: the server id is stored as s_id and the
                            // swing updated before its type-8 feed is deleted; any other status
                            // leaves both untouched.
                            if (response.getStatus() == 200) {
                                Logger2.debug(getTag(), "uploadSwing success");
                                swing.setS_id(response.getId());
                                DBManager.getInstance().updateSwing(swing);
                                DBManager.getInstance().deleteActionFeed(feed.getUser_id(), 8, feed.getFeed_object_id());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            handleError(throwable);
                        }

                        // On error nothing is changed, so the feed stays queued for the next
                        // dispatch.
                        public void handleError(Throwable throwable) {
                        }
                    });
        }
    }

    private void uploadSwingVideo(final ActionFeeds feed) {
        // The feed's object id is used as the video's created value for the lookup.
        SwingVideo swingVideo = DBManager.getInstance().getSwingVideoByCreated(feed.getFeed_object_id());
        if (swingVideo != null) {
            // longValue is called on the user id, so a null user id throws NullPointerException
            // here.
            CloudService.getInstance().uploadSwingVideo(swingVideo, feed.getUser_id().longValue())
                    .subscribe(new Observer<UploadSwingVideoResponse>() {
                        // The feed is deleted when the stream completes, whatever onNext received,
                        // using the feed's own object type rather than a fixed code; an error
                        // skips the deletion.
                        @Override
                        public void onCompleted() {
                            DBManager.getInstance().deleteActionFeed(feed.getUser_id(),
                                    feed.getFeed_object_type(), feed.getFeed_object_id());
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(UploadSwingVideoResponse response) {
                            handleResponse(response);
                        }

                        public void handleResponse(UploadSwingVideoResponse response) {
                        }
                    });
        }
    }

    private void uploadVideoMarks(final ActionFeeds feed) {
        SwingVideo swingVideo = DBManager.getInstance().getSwingVideoByCreated(feed.getFeed_object_id());
        if (swingVideo != null) {
            Observable<UploadVideoMarksResponse> observable = CloudService.getInstance().uploadVideoMarks(swingVideo);
            // uploadVideoMarks may return null, in which case nothing is sent and the feed
            // remains.
            if (observable != null) {
                observable.subscribe(new Observer<UploadVideoMarksResponse>() {
                    @Override
                    public void onCompleted() {
                        DBManager.getInstance().deleteActionFeed(feed.getUser_id(),
                                feed.getFeed_object_type(), feed.getFeed_object_id());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UploadVideoMarksResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(UploadVideoMarksResponse response) {
                    }
                });
            }
        }
    }

    private void uploadNonSensorTestHistory(ActionFeeds feed) {
        // The feed object id is narrowed with intValue to fetch the histories; forEach over
        // Observable.from visits each one in turn on the calling thread, and each is uploaded
        // separately.
        Observable.from(DBManager.getInstance().getNonSensorTestHistories(feed.getFeed_object_id().intValue()))
                .forEach(new Action1<NonSensorTestHistory>() {
                    @Override
                    public void call(NonSensorTestHistory history) {
                        handleHistory(history);
                    }

                    public void handleHistory(final NonSensorTestHistory history) {
                        Logger2.debug(getTag(), "uploadNoneSensorTestHistory inner call");
                        CloudSyncManager.getInstance().createNonSensorTestReportUpload(history)
                                .subscribe(new Action1<UploadNonSensorTestReportResponse>() {
                                    @Override
                                    public void call(UploadNonSensorTestReportResponse response) {
                                        handleResponse(response);
                                    }

                                    public void handleResponse(UploadNonSensorTestReportResponse response) {
                                        // On status 200 the local history is removed, the returned
                                        // report is stamped with the history's user id and saved,
                                        // and the feed keyed by that history's _id under type 50
                                        // is deleted.
                                        if (response.status == 200) {
                                            Logger2.debug(getTag(), "uploadNoneSensorTestHistory upload success");
                                            DBManager.getInstance().deleteNonSensorTestHistory(history.get_id());
                                            response.test_report.setUser_id(history.getUser_id());
                                            DBManager.getInstance().saveNonSensorTestReport(response.test_report);
                                            DBManager.getInstance().deleteActionFeed(history.getUser_id(), 50, history.get_id());
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        handleError(throwable);
                                    }

                                    public void handleError(Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                });
    }

    private void uploadPlanHistory(ActionFeeds feed) {
        final PlanHistory planHistory = DBManager.getInstance().getPlanHistoryByLocalId(feed.getFeed_object_id());
        // A missing plan history ends the call with the feed still pending.
        if (null == planHistory) return;

        CloudSyncManager.getInstance().createPlanHistoryUpload(planHistory)
                .subscribe(new Action1<CommonResponse>() {
                    @Override
                    public void call(CommonResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(CommonResponse response) {
                        // The response is applied only while the plan history has no server id; if
                        // one is already set, nothing is saved and the feed is not deleted. No
                        // status is checked. The feed is deleted for the current user from
                        // UserManager, keyed by the local _id.
                        if (null == planHistory.getId()) {
                            planHistory.setId(response.getId());
                            DBManager.getInstance().savePlanHistoryRecord(planHistory, false);
                            DBManager.getInstance().deleteActionFeed(UserManager.getInstance().getCurrentUserId(), 51, planHistory.get_id());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void uploadTestReport(ActionFeeds feed) {
        final TestReport testReport = DBManager.getInstance().getTestReportById(feed.getFeed_object_id());
        if (null == testReport) return;
        CloudSyncManager.getInstance().createTestReportUpload(testReport)
                .subscribe(new Action1<CommonResponse>() {
                    @Override
                    public void call(CommonResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(CommonResponse response) {
                        // updateTestReportId stores the server id on the record with this local
                        // _id and returns the updated record or null; the type-79 feed is deleted
                        // only for a non-null result, using that record's user id and _id.
                        TestReport newTestReport = DBManager.getInstance().updateTestReportId(testReport.get_id(), response.getId());
                        if (null != newTestReport) {
                            DBManager.getInstance().deleteActionFeed(newTestReport.getUser_id(), 79, newTestReport.get_id());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void uploadEval(final ActionFeeds feed) {
        // The lookup uses the feed object id as the eval id, while the deletion after a successful
        // upload is keyed by the eval's local _id.
        final Eval eval = DBManager.getInstance().getEvalByEvalId(feed.getFeed_object_id());
        if (null != eval) {
            CloudService.getInstance().evalReportUploadObservable(eval)
                    .subscribe(new Action1<EvalReportUploadResponse>() {
                        @Override
                        public void call(EvalReportUploadResponse response) {
                            handleResponse(response);
                        }

                        public void handleResponse(EvalReportUploadResponse response) {
                            // On status 200 the server id replaces eval_id and the eval is updated
                            // before its type-7 feed is deleted; any other status changes nothing.
                            if (response.getStatus() == 200) {
                                eval.setEval_id(response.getId());
                                DBManager.getInstance().updateEval(eval);
                                DBManager.getInstance().deleteActionFeed(eval.getUser_id(), 7, eval.get_id());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    private void uploadChallengeReports() {
        // Only reports for the current year-month code are sent, each passed field by field; this
        // method ignores what uploadChallenge returns and changes no local state.
        String currentMonth = DateUtils.getCurrentYearMonthCode();
        List<ChallengeReport> reports = DBManager.getInstance().getChallengeReportsByMonth(currentMonth);
        if (null != reports && reports.size() > 0) {
            for (ChallengeReport report : reports) {
                CloudService.getInstance().uploadChallenge(report.get_id(), report.getMonth_int(), report.getScore_value(), report.getChallenge_id());
            }
        }
    }

    /**
     * Package-level static accessor that the anonymous callbacks use for logging.
     */
    static String getTag() {
        return TAG;
    }
}
