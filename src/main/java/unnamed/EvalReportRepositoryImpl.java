/*
 * Loads, stores and deletes evaluation reports, publishing results as EvalReportEvent instances on
 * the default EventBus. A report is kept as JSON in an Eval row of the database singleton. Fetched
 * reports are saved locally, published and then uploaded through CloudService. Deletion acts only
 * on the row in lastEvalId. It uses a local path when the report still has a matching action feed
 * entry and a server request otherwise.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Eval;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.request.DeleteEvalReportRequest;
import com.ixbetia.eagle.net.response.DeleteEvalResponse;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvalReportRepositoryImpl implements EvalReportRepository {
    public String tag = getClass().getSimpleName();
    /**
     * Local row id of the report most recently loaded or saved; zero means none, and
     * deleteEvalReport then does nothing. Load, save and delete all share it, so the order of
     * calls decides which report gets deleted.
     */
    protected long lastEvalId = 0;
    protected final ApiService apiService;

    public EvalReportRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadEvalReports(final User user, ArrayList<Long> older) {
        // A null or empty id list makes no request and publishes nothing.
        if (older != null && older.size() > 0) {
            BaseballReportManager.getInstance().requestEvalReport(user, older, new BaseballReportManager.EvalReportCallback() {

                @Override
                public void onEvalReport(EvalReportBean evalReportBean) {
                    // Each delivered report goes through saveEvalReport, which stores, publishes
                    // and uploads it.
                    saveEvalReport(user, evalReportBean);
                }
            });
        }
    }

    private void publishEvalReport(EvalReportBean evalReport) {
        EventBus.getDefault().post(new EvalReportEvent(evalReport));
    }

    @Override
    public void loadEvalReport(long evalId) {
        EvalReportBean evalReportBean = null;
        //Load from database
        Eval eval = DBManager.getInstance().getEvalByEvalId(evalId);
        // A missing row still publishes an event, carrying a null report, and so does JSON that
        // fails to parse. lastEvalId is updated whenever the row exists, even if parsing failed.
        if (eval != null) {
            try {
                evalReportBean = JsonUtils.fromJson(eval.getEval_reports_data(), EvalReportBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lastEvalId = eval.get_id();
        }
        publishEvalReport(evalReportBean);
    }

    private void saveEvalReport(User user, EvalReportBean evalReport) {
        String sReport = JsonUtils.toJson(evalReport);
        Logger2.debug(tag, "eval report === " + sReport);
        Eval eval = new Eval();
        eval.setClient_created(evalReport.getClient_created());
        eval.setEval_reports_data(sReport);
        eval.setVersion(evalReport.getVersion());
        // Without a user, nothing is stored, published or uploaded.
        if (user != null) {
            // A generated id of zero or less is left unset on the row.
            if (user.getGenerated_id() > 0) {
                eval.setGenerated_id(user.getGenerated_id());
            }
            eval.setUser_id(user.getS_id());
            long id = DBManager.getInstance().insertOrReplaceEval(eval);
            // Takes the returned id even when it is zero, so a later deleteEvalReport then does
            // nothing.
            lastEvalId = id;
            // Only a nonzero row id counts as stored, and only then is the report published; the
            // upload below runs either way.
            if (id != 0) {
                eval.set_id(id);
                publishEvalReport(evalReport);
            }
            CloudService.getInstance().uploadEvalReport(eval);
        }
    }

    @Override
    public void deleteEvalReport(final User user) {
        if (lastEvalId != 0) {
            //Report still has a pending action feed: delete it locally
            if (DBManager.getInstance().getActionFeed(user.getS_id(), 7, lastEvalId) != null) {
                DBManager.getInstance().deleteActionFeed(user.getS_id(), 7, lastEvalId);
                DBManager.getInstance().deleteEvalById(lastEvalId);
                //Notify that the deletion succeeded
                EventBus.getDefault().post(new EvalReportEvent(true));
            } else {
                //Otherwise delete it on the server
                final Eval eval = DBManager.getInstance().getEvalById(lastEvalId);
                // A missing row or a zero server eval id means there is nothing to delete
                // remotely, and no event is posted.
                if (eval == null || eval.getEval_id() == 0) {
                    return;
                }

                // The server identifies the report by the row's generated id and its server eval
                // id.
                DeleteEvalReportRequest request = new DeleteEvalReportRequest(eval.getGenerated_id(), eval.getEval_id());
                apiService.deleteEvalReport(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EvalReportEvent(false));
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResponse((DeleteEvalResponse) o);
                            }

                            public void handleResponse(DeleteEvalResponse response) {
                                // Only 200 removes the local row; any other status or a transport
                                // error posts a failure event and keeps the row.
                                int status = response.getStatus();
                                switch (status) {
                                    case 200:
                                        Logger2.debug(tag, "evalreport delete success");
                                        //Delete eval in database
                                        DBManager.getInstance().deleteEvalById(eval.get_id());

                                        //Notify that the deletion succeeded
                                        EventBus.getDefault().post(new EvalReportEvent(true));
                                        break;

                                    default:
                                        Logger2.debug(tag, "evalreport delete failed" + response);
                                        //Notify that the deletion failed
                                        EventBus.getDefault().post(new EvalReportEvent(false));
                                        break;
                                }
                            }
                        });
            }
        }
    }
}
