/*
 * Wraps the app's REST calls (user settings, sub-users, clubs, swings and their videos, evals,
 * purchases, leaderboards, challenges, location) around one API service object taken from
 * LogUploader. Most methods build a request, run it on the io scheduler, deliver the result on the
 * Android main thread, and turn a status of 200 into a success callback or local database write,
 * with anything else going to an error callback, an EventBus post or an action feed row. A few
 * methods return the unsubscribed Observable instead, leaving threading and handling to the
 * caller. Upload methods pair with DBManager action feeds: several insert a feed row when the
 * upload fails and delete it when the upload succeeds.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.location.Location;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ActionFeeds;
import com.ixbetia.eagle.data.dao.ChallengeReport;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Eval;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.net.request.BalancePersonalRequest;
import com.ixbetia.eagle.net.request.DaySummariesRequest;
import com.ixbetia.eagle.net.request.DeleteSwingRequest;
import com.ixbetia.eagle.net.request.DownLoadVideoRequest;
import com.ixbetia.eagle.net.request.EvalReportUploadRequest;
import com.ixbetia.eagle.net.request.GetProAnalysisVideoUrlRequest;
import com.ixbetia.eagle.net.request.GetProSwingVideoUrlRequest;
import com.ixbetia.eagle.net.request.LeaderBoardSummaryRequest;
import com.ixbetia.eagle.net.request.LeaderboardDetailRequest;
import com.ixbetia.eagle.net.request.MasterUserBatSummaryRequest;
import com.ixbetia.eagle.net.request.NBLocationRequest;
import com.ixbetia.eagle.net.request.SubUserAddRequest;
import com.ixbetia.eagle.net.request.SubUserDeleteRequest;
import com.ixbetia.eagle.net.request.SubUserRequest;
import com.ixbetia.eagle.net.request.SubUserSendInvitationRequest;
import com.ixbetia.eagle.net.request.SubUserUpdateRequest;
import com.ixbetia.eagle.net.request.SubuserBatsSummaryRequest;
import com.ixbetia.eagle.net.request.SwingCountByDayRequest;
import com.ixbetia.eagle.net.request.UpdateSwingExtraRequest;
import com.ixbetia.eagle.net.request.UploadChallengeRequest;
import com.ixbetia.eagle.net.request.UploadSwingRequest;
import com.ixbetia.eagle.net.request.UploadSwingVideoRequest;
import com.ixbetia.eagle.net.request.UploadVideoMarksRequest;
import com.ixbetia.eagle.net.request.UserUpdateRequest;
import com.ixbetia.eagle.net.request.VerifyGooglePlayPurchasedStateRequest;
import com.ixbetia.eagle.net.request.VisitedInsightRequest;
import com.ixbetia.eagle.net.response.BalancePersonalResponse;
import com.ixbetia.eagle.net.response.BaseResponse;
import com.ixbetia.eagle.net.response.BatsSummaryResponse;
import com.ixbetia.eagle.net.response.DaySummarySubResponse;
import com.ixbetia.eagle.net.response.DeleteSwingResponse;
import com.ixbetia.eagle.net.response.DownLoadVideoResponse;
import com.ixbetia.eagle.net.response.EvalReportUploadResponse;
import com.ixbetia.eagle.net.response.FetchClubsResponse;
import com.ixbetia.eagle.net.response.FetchInsightResponse;
import com.ixbetia.eagle.net.response.FetchSwingCountsByDayResponse;
import com.ixbetia.eagle.net.response.FetchSwingsResponse;
import com.ixbetia.eagle.net.response.GetProAnalysisVideoUrlResponse;
import com.ixbetia.eagle.net.response.GetProSwingVideoUrlResponse;
import com.ixbetia.eagle.net.response.LeaderboardDetailResponse;
import com.ixbetia.eagle.net.response.LeaderboardSummayResponse;
import com.ixbetia.eagle.net.response.SingleBatResponse;
import com.ixbetia.eagle.net.response.SubUserAddResponse;
import com.ixbetia.eagle.net.response.SubUserDeleteResponse;
import com.ixbetia.eagle.net.response.SubUserResponse;
import com.ixbetia.eagle.net.response.SubUserSendInvitationResponse;
import com.ixbetia.eagle.net.response.SubUserUpdateResponse;
import com.ixbetia.eagle.net.response.UploadSwingResponse;
import com.ixbetia.eagle.net.response.UploadSwingVideoResponse;
import com.ixbetia.eagle.net.response.UploadVideoMarksResponse;
import com.ixbetia.eagle.net.response.UserIconResponse;
import com.ixbetia.eagle.net.response.UserProfileResponse;
import com.ixbetia.eagle.net.response.VerifyGooglePlayPurchasedStateResponse;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.exception.NetworkConnectionException;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Use apiservice to make api calls
 *
 */
public class CloudService {
    /**
     * Log tag passed to every Logger2 call in this class; it is the simple class name.
     */
    private final String TAG = CloudService.class.getSimpleName();

    /**
     * Set by the first getInstance call and returned by every later call.
     */
    private static CloudService instance;
    /**
     * The API service every network method here goes through; assigned once in the constructor and
     * exposed through getRepository.
     */
    private ZeppApiService repository;

    /**
     * Private so callers obtain the object through getInstance; the cast throws ClassCastException
     * if LogUploader hands back a service of another type.
     */
    private CloudService() {
        repository = (ZeppApiService) LogUploader.getInstance().getService();
    }

    /**
     * Lazily builds the instance on first use, so LogUploader must be able to supply its service
     * by the time this is first called.
     */
    public static CloudService getInstance() {
        if (instance == null) {
            instance = new CloudService();
        }
        return instance;
    }

    /**
     * Gives callers direct access to the service for endpoints this class does not wrap, with no
     * scheduling or response handling applied.
     */
    public ZeppApiService getRepository() {
        return repository;
    }

    /**
     * Requests the bats of the given user and reports through the callback: onSuccess receives the
     * whole response only for status 200, and onError, which carries no details, covers both
     * transport errors and every other status.
     */
    public void fetchClubs(Long userId, final ClubsRepository.ClubsCallback callback) {
        repository.getUserBats(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FetchClubsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A transport or parsing failure never reaches handleResponse, so the callback
                    // is told here instead.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError();
                    }

                    @Override
                    public void onNext(FetchClubsResponse fetchClubsResponse) {
                        handleResponse(fetchClubsResponse);
                    }

                    // The HTTP-level call succeeded, but the server's own status field decides the
                    // outcome; for example a response carrying status 500 still arrives through
                    // onNext and ends in onError.
                    void handleResponse(FetchClubsResponse response) {
                        switch (response.getStatus()) {
                            case 200:
                                callback.onSuccess(response);
                                break;
                            default:
                                callback.onError();
                                break;
                        }
                    }
                });
    }

    /**
     * Sends a store purchase receipt for verification and records the outcome per pro player in
     * the database. The receipt and signature go into one JSON object; JSONObject.put can throw,
     * which is why the method declares Exception and why that happens before any network work. The
     * callback may be null: every call to it is guarded.
     */
    public void verifyPurchase(final int proplayerId, String receipt, String signature, final VerifyCallback callback)  throws Exception{
        final JSONObject receiptObj = new JSONObject();
        receiptObj.put("purchaseData",receipt);
        receiptObj.put("signature",signature);
        Logger2.debug(TAG,"recepit "+ receiptObj.toString());
        // The device identifier gets the "Baseball" suffix, and the receipt travels as a JSON string
        // holding both purchaseData and signature.
        VerifyGooglePlayPurchasedStateRequest request = new VerifyGooglePlayPurchasedStateRequest(AppVersionInfo.deviceId+"Baseball", String.valueOf(proplayerId), receiptObj.toString());
        repository.verifyGooglePlayPurchase(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VerifyGooglePlayPurchasedStateResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A transport error reports STATUS_FAILED but leaves the stored purchase state
                    // untouched, unlike a non-200 response, which resets it to 0.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onFailure(PurchaseFlow.STATUS_FAILED);
                        }
                    }

                    // The response is handed to handleResponse, which decides between the three
                    // outcomes.
                    @Override
                    public void onNext(VerifyGooglePlayPurchasedStateResponse verifyGooglePlayPurchasedStateResponse) {
                        handleResponse(verifyGooglePlayPurchasedStateResponse);
                    }

                    // Outcomes: status 200 with result "verified" calls onVerified, stores
                    // purchase state 1 and calls onSuccess; status 200 with any other result calls
                    // onVerified, stores 0 and calls onFailure with STATUS_SUCCESS; any other
                    // status stores 0 and calls onFailure with STATUS_FAILED. When the callback is
                    // null, the 200-but-not-verified path skips the early return and falls through
                    // to the final block, which writes state 0 a second time, so the stored state
                    // is the same either way.
                    void handleResponse(VerifyGooglePlayPurchasedStateResponse response) {
                        if (response.getStatus() == 200) {
                            if (null != callback) {
                                // onVerified fires for every 200 response, before the result
                                // string is checked, so it means the server answered rather than
                                // that the purchase is valid.
                                callback.onVerified();
                            }
                            // Comparing from the literal side means a null result counts as not
                            // verified instead of throwing.
                            if("verified".equals(response.result)) {
                                DBManager.getInstance().updateProplayerPurchaseState(proplayerId, 1);
                                if (null != callback) {
                                    callback.onSuccess(proplayerId);
                                }
                                return;
                            }
                            // A reachable server that rejects the receipt clears the stored
                            // purchase state to 0.
                            DBManager.getInstance().updateProplayerPurchaseState(proplayerId, 0);
                            if (null != callback) {
                                callback.onFailure(PurchaseFlow.STATUS_SUCCESS);
                                return;
                            }
                        }
                        // Reached for any status other than 200, and also for a 200 with a null
                        // callback when the result was not "verified".
                        DBManager.getInstance().updateProplayerPurchaseState(proplayerId, 0);
                        if (null != callback) {
                            callback.onFailure(PurchaseFlow.STATUS_FAILED);
                        }
                    }
                });
    }

    /**
     * Fetches the URL of a pro analysis video and publishes it on the default EventBus as a
     * ProAnalysisVideoUrlEvent tagged with quality_type, so listeners can match the answer to the
     * quality they asked for; nothing is returned to the caller.
     */
    public void fetchProAnalysisVideoUrl(String userId, String requestId, int quality, final String quality_type) {
        GetProAnalysisVideoUrlRequest request = new GetProAnalysisVideoUrlRequest(userId, requestId, quality);
        repository.getProAnalysisVideoUrl(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetProAnalysisVideoUrlResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure the event is still posted, with an empty URL, so subscribers
                    // waiting for this quality always get an answer.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new ProAnalysisVideoUrlEvent("", quality_type));
                    }

                    @Override
                    public void onNext(GetProAnalysisVideoUrlResponse response) {
                        handleResponse(response);
                    }

                    // No status check is made here: whatever URL the response carries, including
                    // for a non-200 status, is posted.
                    void handleResponse(GetProAnalysisVideoUrlResponse response) {
                        EventBus.getDefault().post(new ProAnalysisVideoUrlEvent(response.url, quality_type));
                    }
                });
    }

    /**
     * Looks up the download URL of a pro swing video by the swing's server id (s_id) and, on
     * status 200, starts a download through the shared VideoDownloader. The temporary and final
     * file paths both come from the swing's user id and local id (l_id), so the same swing always
     * maps to the same files.
     */
    public void fetchProSwingVideoUrl(String userId, final Swing swing, int quality, final VideoDownloader.Listener listener) {
        GetProSwingVideoUrlRequest request = new GetProSwingVideoUrlRequest(userId, String.valueOf(swing.getS_id()), quality);
        repository.getProSwingVideoUrl(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetProSwingVideoUrlResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A transport error is only printed: no event is posted and the listener is
                    // not told.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GetProSwingVideoUrlResponse response) {
                        handleResponse(response);
                    }

                    // The listener is set on the downloader before download is called so that the
                    // download started here reports to it; a non-200 status posts
                    // ChangedEvent(true) instead.
                    void handleResponse(GetProSwingVideoUrlResponse response) {
                        switch (response.getStatus()) {
                            case 200:
                                VideoDownloader.getInstance().setListener(listener);
                                VideoDownloader.getInstance().download(response.url, VideoFileUtils.getTempVideoPath(swing.getUser_id(), swing.getL_id()),
                                        VideoFileUtils.getVideoPath(swing.getUser_id(), swing.getL_id()));
                                break;
                            default:
                                EventBus.getDefault().post(new ChangedEvent(true));
                                break;
                        }
                    }
                });
    }

    /**
     * Sends the user's settings to the server and, on status 200, saves the user locally and
     * removes the type 2 action feed row for this user under the current user's id.
     */
    public void updateUser(final User user, final UserSyncRepository.UserSyncCallback callback) {
        // Goals are read before the request is built and written back on success before saving, so
        // the database gets the goals the caller had when the call was made, whatever changed them
        // on the object in the meantime.
        final String temp = user.getGoals();
        repository.updateSettings(UserUpdateRequest.create(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Transport failures are wrapped as NetworkConnectionException inside
                    // ExceptionResult, so the callback can tell them apart from server rejections,
                    // which arrive as a RuntimeException carrying the server message.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onError(new ExceptionResult(new NetworkConnectionException(e)));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    // On 200 the callback runs before the database write, so code in onSuccess
                    // that reads the user back from DBManager still sees the previous row.
                    void handleResponse(BaseResponse response) {
                        switch (response.getStatus()) {
                            case 200:
                                if (null != callback) {
                                    callback.onSuccess(response);
                                }
                                user.setGoals(temp);
                                DBManager.getInstance().updateUser(user);
                                DBManager.getInstance().deleteActionFeed(UserManager.getInstance().getCurrentUserId(),
                                        2, user.getId());
                                break;
                            default:
                                if (null != callback) {
                                    callback.onError(new ExceptionResult(
                                            new RuntimeException(response.getMessage())));
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Lists the sub-users of the current group. The callback is called without a null check, so it
     * must not be null; onSuccess gets the whole response for status 200, and onError covers
     * everything else.
     */
    public void fetchSubUsers(final SubUserReadRepository.SubUserFetchCallback callback) {
        repository.listSubUsersByGroup(SubUserRequest.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubUserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError();
                    }

                    @Override
                    public void onNext(SubUserResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(SubUserResponse response) {
                        switch (response.getStatus()) {
                            case 200:
                                callback.onSuccess(response);
                                break;
                            default:
                                callback.onError();
                                break;
                        }
                    }
                });
    }

    /**
     * Creates a sub-user on the server together with the given clubs. Errors reach the callback as
     * a message string: the literal "failure" for a transport error, the server's message for a
     * non-200 status. The callback must not be null.
     */
    public void addSubUser(final User user, List<Club> clubs, final SubUserWriteRepository.SubUserAddCallback callback) {
        repository.addSubUser(SubUserAddRequest.create(user, clubs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubUserAddResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError("failure");
                    }

                    @Override
                    public void onNext(SubUserAddResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(SubUserAddResponse response) {
                        switch (response.status) {
                            case 200:
                                callback.onSuccess(response);
                                break;
                            default:
                                callback.onError(response.message);
                                break;
                        }
                    }
                });
    }

    /**
     * Saves the user locally, then sends it to the server synchronously: toBlocking().first()
     * waits on the calling thread for the first response, so this must not run on the main thread.
     * A null user does nothing.
     */
    public void updateSubUserConnected(User user) {
        if (user != null) {
            DBManager.getInstance().updateUser(user);
            try {
                // Any exception, including one thrown when the observable ends without emitting
                // anything, is caught below and only printed, so callers get no failure signal.
                SubUserUpdateResponse response = repository.updateSubUser(SubUserUpdateRequest.create(user))
                        .toBlocking().first();
                // On 200 the server's connected flag is set on the in-memory object after the
                // database write above, so the stored row keeps the earlier value unless the
                // caller saves the user again; the type 4 action feed row for this user is
                // removed.
                if (response != null && response.status == 200) {
                    user.setConnected(response.connected);
                    DBManager.getInstance().deleteActionFeed(UserManager.getInstance().getCurrentUserId(),
                            4, user.getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Changes the sub-user's e-mail and pushes the change to the server.
     */
    public void updateSubUserEmail(final User user, final String email,
                                   final SubUserWriteRepository.SubUserUpdateCallback callback) {
        // The e-mail is set on the passed object before the request, and stays set even if the
        // server rejects it or the call fails.
        user.setEmail(email);
        repository.updateSubUser(SubUserUpdateRequest.create(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubUserUpdateResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A transport error reports an empty message; a non-200 status reports the
                    // server's message.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError("");
                    }

                    @Override
                    public void onNext(SubUserUpdateResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(SubUserUpdateResponse response) {
                        switch (response.status) {
                            case 200:
                                callback.onSuccess(response);
                                break;
                            default:
                                callback.onError(response.message);
                                break;
                        }
                    }
                });
    }

    /**
     * Uploads an avatar image as a multipart request made of the auth token, a device id and the
     * file, then stores the returned avatar URL on the user. getCurrentUser must not return null
     * here, because the token is read from it before anything else.
     */
    public void uploadUserIcon(String fileUrl, final User user) {
        final String token = UserManager.getInstance().getCurrentUser().getAuthentication_token();
        File file = new File(fileUrl);
        String deviceId = DeviceIdProvider.getDeviceId(ZeppApplication.getContext(), "Baseball");
        Logger2.debug(TAG, "deviceId=%s, file=%s", deviceId, file.getAbsolutePath());
        // A missing token is sent as an empty text part rather than failing the upload.
        final RequestBody requestToken = RequestBody.create(MediaType.parse("text/plain"), token == null ? "" : token);
        final RequestBody requestDeviceId = RequestBody.create(MediaType.parse("text/plain"), deviceId);
        final RequestBody requestIcon = RequestBody.create(MediaType.parse("image/*"), file);
        // MultipartBody.Part is used to send also the actual file name

        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestIcon);

        repository.uploadAvatar(requestToken, requestDeviceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIconResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A transport failure records a type 3 action feed row for the user under the
                    // current user's id.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DBManager.getInstance().insertActionFeed(UserManager.getInstance().getCurrentUserId(),
                                3, user.getId());
                    }

                    @Override
                    public void onNext(UserIconResponse userIconResponse) {
                        handleResponse(userIconResponse);
                    }

                    // On 200 the avatar URL is saved and the type 3 row is deleted under the
                    // active user's id; a non-200 status inserts the same type 3 row as a
                    // transport failure does.
                    void handleResponse(UserIconResponse response) {
                        switch (response.getStatus()) {
                            case 200:
                                Logger2.info(TAG, "uploadUseIcon success url = %s", response.getAvatar_url());
                                user.setAvatar_url(response.getAvatar_url());
                                DBManager.getInstance().updateUser(user);
                                DBManager.getInstance().deleteActionFeed(UserManager.getInstance().getActiveUser().getId(),
                                        3, user.getId());
                                break;
                            default:
                                DBManager.getInstance().insertActionFeed(UserManager.getInstance().getCurrentUserId(),
                                        3, user.getId());
                                break;
                        }
                    }
                });
    }

    /**
     * Fetches the signed-in player's profile; onSuccess gets the response only for status 200, and
     * onError covers other statuses and transport errors. The callback must not be null.
     */
    public void fetchProfile(final UserProfileRepository.UserProfileCallback callback) {
        repository.getPlayerProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfileResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError();
                    }

                    @Override
                    public void onNext(UserProfileResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(UserProfileResponse response) {
                        switch (response.status) {
                            case 200:
                                callback.onSuccess(response);
                                break;
                            default:
                                callback.onError();
                                break;
                        }
                    }
                });
    }

    /**
     * Same flow as fetchProfile, but for the sub-user with the given id.
     */
    public void fetchProfileById(long id, final UserProfileRepository.UserProfileCallback callback) {
        repository.getPlayerProfileBySubUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfileResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError();
                    }

                    @Override
                    public void onNext(UserProfileResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(UserProfileResponse response) {
                        switch (response.status) {
                            case 200:
                                callback.onSuccess(response);
                                break;
                            default:
                                callback.onError();
                                break;
                        }
                    }
                });
    }

    /**
     * Asks the server to send a connect invitation for the given sub-user. A transport error
     * reports an empty message; a non-200 status reports the server's message.
     */
    public void sendInvitation(long subUserId, final SubUserInvitationRepository.SubUserInvitationCallback callback) {
        repository.sendConnectInvitation(SubUserSendInvitationRequest.create(subUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubUserSendInvitationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError("");
                    }

                    @Override
                    public void onNext(SubUserSendInvitationResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(SubUserSendInvitationResponse response) {
                        switch (response.status) {
                            case 200:
                                callback.onSuccess(response);
                                break;
                            default:
                                callback.onError(response.message);
                                break;
                        }
                    }
                });
    }

    /**
     * Removes the given sub-user on the server only; no local rows are touched here, so the caller
     * updates the database on success.
     */
    public void deleteSubUser(long subUserId, final SubUserReadRepository.SubUserDeleteCallback callback) {
        repository.removeSubUser(SubUserDeleteRequest.create(subUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubUserDeleteResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError("");
                    }

                    @Override
                    public void onNext(SubUserDeleteResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(SubUserDeleteResponse response) {
                        switch (response.status) {
                            case 200:
                                callback.onSuccess(response);
                                break;
                            default:
                                callback.onError(response.message);
                                break;
                        }
                    }
                });
    }

    /**
     * Deletes the listed swings of user_id on the server, authenticated with the active user's
     * token. The callback may be null; onSuccess is called only for status 200, and onFail covers
     * both other statuses and transport errors, without printing the error.
     */
    public void deleteSwings(List<Long> ids, long user_id, final SwingDeleteCallback callback) {
        String token = UserManager.getInstance().getActiveUser().getAuthentication_token();
        DeleteSwingRequest request = new DeleteSwingRequest(token, user_id, ids);
        repository.deleteSwing(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeleteSwingResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }

                    @Override
                    public void onNext(DeleteSwingResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(DeleteSwingResponse response) {
                        if (response.getStatus() == 200) {
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        } else {
                            if (null != callback) {
                                callback.onFail();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches bat details for the ids in the map and lets the response object apply itself through
     * handleBatResponse, passing itself and the listener.
     */
    public void fetchSingleBats(Map<String, Integer> ids, final ClubListener listener) {
        repository.getBats(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SingleBatResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure the listener is only asked to refresh; a null listener is
                    // allowed.
                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }

                    @Override
                    public void onNext(final SingleBatResponse bat) {
                        bat.handleBatResponse(bat, listener);
                    }

                });
    }

    /**
     * Uploads a swing record and, once the server assigns an id, links and uploads the matching
     * local video. A null swing is ignored.
     */
    public void uploadSwing(final Swing swing) {
        if (swing == null) {
            return;
        }
        Logger2.info(TAG, "save video uploadSwing swing l id = %d", swing.getL_id());
        repository.uploadSwing(UploadSwingRequest.create(swing))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadSwingResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed upload records a type 8 action feed row keyed by the swing's user
                    // id and local _id; a non-200 status does the same below.
                    @Override
                    public void onError(Throwable e) {
                        DBManager.getInstance().insertActionFeed(swing.getUser_id(), 8, swing.get_id());
                    }

                    @Override
                    public void onNext(UploadSwingResponse uploadSwingResponse) {
                        handleResponse(uploadSwingResponse);
                    }

                    // On 200 the server id becomes the swing's s_id and is saved before the video
                    // lookup, because the video upload request is built from the video's swing_id,
                    // which is copied from s_id here.
                    void handleResponse(UploadSwingResponse response) {
                        switch (response.getStatus()) {
                            case 200:
                                swing.setS_id(response.getId());
                                DBManager.getInstance().updateSwing(swing);
                                // The video is found by matching its creation key to the swing's
                                // l_id; when no video exists, only the swing record is uploaded.
                                SwingVideo swingVideo = DBManager.getInstance().getSwingVideoByCreated(swing.getL_id());
                                Logger2.info(TAG, "save video uploadSwing swing l id = %d, swing video==null %b", swing.getL_id(), swingVideo == null);
                                if (swingVideo != null) {
                                    final User user = DBManager.getInstance().getUserById(swing.getUser_id());
                                    swingVideo.setSwing_id(swing.getS_id());
                                    DBManager.getInstance().updateSwingVideo(swingVideo);
                                    // A type 11 action feed row, keyed by the user's generated id
                                    // and the video's client_created, is inserted before the video
                                    // upload starts and deleted only in onCompleted, so a failed
                                    // video upload leaves it in place.
                                    DBManager.getInstance().insertActionFeed(user.getGenerated_id(), 11, swingVideo.getClient_created());
                                    CloudService.getInstance().uploadSwingVideo(swingVideo, user.getGenerated_id())
                                            .subscribe(new Observer<UploadSwingVideoResponse>() {
                                                @Override
                                                public void onCompleted() {
                                                    DBManager.getInstance().deleteActionFeed(user.getGenerated_id(), 11, swingVideo.getClient_created());
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(UploadSwingVideoResponse uploadSwingVideoResponse) {
                                                    handleResponse(uploadSwingVideoResponse);
                                                }

                                                // The video upload response needs no handling here;
                                                // completion alone clears the type 11 row.
                                                void handleResponse(UploadSwingVideoResponse response) {
                                                }
                                            });
                                }
                                break;
                            default:
                                DBManager.getInstance().insertActionFeed(swing.getUser_id(), 8, swing.get_id());
                                break;
                        }
                    }
                });
    }

    /**
     * Uploads a swing through the uploadSwing2 endpoint and returns the raw Observable: no
     * scheduler, no database update and no action feed handling, so the caller subscribes and
     * stores the returned id.
     */
    public Observable<UploadSwingResponse> uploadSwingObservable(Swing swing) {
        return repository.uploadSwing2(UploadSwingRequest.create(swing));
    }

    /**
     * Pushes a swing's extra data to the server. A type 13 action feed row is inserted before the
     * request and deleted when any response arrives, whatever its status, so only a transport
     * error leaves the row behind. A null swing does nothing.
     */
    public void updateSwingExtra(final Swing swing) {
        if (swing != null) {
            DBManager.getInstance().insertActionFeed(swing.getUser_id(),
                    13, swing.get_id());
            repository.updateSwingExtra(UpdateSwingExtraRequest.createRequest(swing))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Logger2.info(TAG, "updateSwingExtra user id = %d, swing id = %d, l id = %d update fail", swing.getUser_id(), swing.get_id(), swing.getL_id());
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            handleResponse(baseResponse);
                        }

                        // This runs for every emitted response; the status field is not checked,
                        // so the success log line and the feed deletion happen even for a non-200
                        // status.
                        void handleResponse(BaseResponse response) {
                            Logger2.info(TAG, "updateSwingExtra user id = %d, swing id = %d, l id = %d update success", swing.getUser_id(), swing.get_id(), swing.getL_id());
                            DBManager.getInstance().deleteActionFeed(swing.getUser_id(),
                                    13, swing.get_id());
                        }
                    });
        }
    }

    /**
     * Upload a video to cloud
     */
    public Observable<UploadSwingVideoResponse> uploadSwingVideo(SwingVideo video, long subUserID) {
        // Returns null when video is null, so callers must check before subscribing. Otherwise the
        // request is built from the video, its swing_id and the given sub-user id, and its mMaps
        // map is sent; the Observable comes back unsubscribed and without schedulers.
        Observable<UploadSwingVideoResponse> observable = null;
        if (video == null) {
            return observable;
        }
        UploadSwingVideoRequest request = UploadSwingVideoRequest.create(video, video.getSwing_id(), subUserID);

        observable = repository.uploadSwingVideo(request.mMaps);
        return observable;
    }

    /**
     * Fetch a group summaries of a day
     *
     * @param userId     user id
     * @param timeStamp  a day timestamp
     * @param analysised analysis points
     * @param callback   callback
     */
    public void fetchDaySummaries(long userId, long timeStamp, long analysised, final CompareChooseDaySwingInteractor.Callback callback) {
        // The timestamp is sent as a year-month-day string, while the raw value is kept in date
        // for the callback. The cast of analysised to int keeps only the low 32 bits, so values
        // above Integer.MAX_VALUE wrap.
        final long date = timeStamp;
        String strDate = DateUtils.formatYearMonthDay(timeStamp);
        final long sId = userId;
        DaySummariesRequest request = new DaySummariesRequest(userId, strDate, (int) analysised);
        repository.getDailySummaries(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DaySummarySubResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Both outcomes are moved off the main thread onto TaskExecutor before the
                    // callback runs; a failure reports the requested day's timestamp so the caller
                    // knows which day failed.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onFailure(date);
                                }
                            }
                        });
                    }

                    @Override
                    public void onNext(final DaySummarySubResponse response) {
                        // The response parses itself, given the user id and the requested day, and
                        // reports through the callback.
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                response.handleDaySummaryResponse(sId, date, response, callback);
                            }
                        });
                    }
                });
    }

    /**
     * Upload a group video marks to cloud
     *
     * @param video
     */
    public Observable<UploadVideoMarksResponse> uploadVideoMarks(SwingVideo video) {
        // Returns null when there is no video or its swing_id is 0 or below; for example a video
        // whose swing has not yet received a server id (swing_id 0) cannot have its marks
        // uploaded. Otherwise returns the unsubscribed Observable for the marks update.
        Observable<UploadVideoMarksResponse> responseObservable = null;
        if (video == null || video.getSwing_id() <= 0) {
            return responseObservable;
        }

        responseObservable = repository.updateVideoMarks(UploadVideoMarksRequest.create(video.getSwing_id(), video.getMarks()));

        return responseObservable;
    }

    /**
     * Fetch the swing number count through one day
     *
     * @param u_id
     * @param s_id
     * @param month_start
     */
    public void fetchSwingCountByDay(final String u_id, final String s_id, final long month_start) {
        // Both ids are parsed with Long.valueOf before any network work, so a non-numeric string
        // throws NumberFormatException to the caller.
        SwingCountByDayRequest request = new SwingCountByDayRequest(Long.valueOf(u_id), Long.valueOf(s_id), month_start);
        repository.getSwingCountByDay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FetchSwingCountsByDayResponse>() {
                    // Copies of the arguments kept on the subscriber so that the failure event and
                    // the response handler report which month and which user they belong to.
                    long startTime = month_start;
                    String userIdValue = u_id;
                    String subUserIdValue = s_id;

                    @Override
                    public void onCompleted() {

                    }

                    // A failure posts a NamedUpdateEvent with false plus the ids and month start,
                    // so listeners can match it to the request that failed.
                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new NamedUpdateEvent(false, userIdValue, subUserIdValue, startTime));
                    }

                    @Override
                    public void onNext(FetchSwingCountsByDayResponse swingCountsByDayResponse) {
                        handleResponse(swingCountsByDayResponse);
                    }

                    void handleResponse(FetchSwingCountsByDayResponse response) {
                        response.handleSwingCountByDayResponse(startTime, userIdValue, subUserIdValue);
                    }
                });
    }

    /**
     * download swing video from cloud
     *
     * @param swing
     * @param listener
     */
    public void downloadSwingVideo(final Swing swing, final VideoDownloader.Listener listener) {
        // Downloads a swing's video from the cloud into the same temp and final paths used by
        // fetchProSwingVideoUrl. A null swing, or one without a positive server id, returns at
        // once with no event posted.
        if (swing == null || swing.getS_id() <= 0) {
            return;
        }
        repository.getSwingVideoUrl(DownLoadVideoRequest.create(swing.getS_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownLoadVideoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Unlike fetchProSwingVideoUrl, a transport error here also posts
                    // ChangedEvent(true), the same event as a non-200 status.
                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new ChangedEvent(true));
                    }

                    @Override
                    public void onNext(final DownLoadVideoResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(DownLoadVideoResponse response) {
                        switch (response.status) {
                            case 200:
                                VideoDownloader.getInstance().setListener(listener);
                                VideoDownloader.getInstance().download(response.url, VideoFileUtils.getTempVideoPath(swing.getUser_id(), swing.getL_id()),
                                        VideoFileUtils.getVideoPath(swing.getUser_id(), swing.getL_id()));
                                break;
                            default:
                                EventBus.getDefault().post(new ChangedEvent(true));
                                break;
                        }
                    }
                });
    }

    /**
     * Reports the given insight id through fetchRecentInsights; the response is only logged and
     * errors are only printed, so there is no result for the caller.
     */
    public void fetchVisitedInsight(long insightId) {
        VisitedInsightRequest request = new VisitedInsightRequest(insightId);
        repository.fetchRecentInsights(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FetchInsightResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FetchInsightResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(FetchInsightResponse response) {
                        Logger2.debug(TAG, "visitedInsight response= " + response);
                    }

                });
    }

    /**
     * Upload swing eval to cloud
     */
    public void uploadEvalReport(final Eval eval) {
        // Reads any existing type 7 action feed row for this eval before the request; this one
        // snapshot decides below whether a row is inserted or deleted, so repeated failures do not
        // add duplicate rows. For example, a first failure inserts the row, and a later successful
        // retry finds it and deletes it.
        final ActionFeeds actionFeeds = DBManager.getInstance().getActionFeed(eval.getUser_id(),
                7, eval.get_id());
        // The stored report JSON is parsed into an EvalReportBean and sent with the eval's
        // generated id.
        repository.uploadEvalReport(new EvalReportUploadRequest(eval.getGenerated_id(), JsonUtils.fromJson(eval.getEval_reports_data(), EvalReportBean.class)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EvalReportUploadResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (actionFeeds == null) {
                            DBManager.getInstance().insertActionFeed(eval.getUser_id(),
                                    7, eval.get_id());
                        }
                    }

                    @Override
                    public void onNext(EvalReportUploadResponse evalReportUploadResponse) {
                        handleResponse(evalReportUploadResponse);
                    }

                    // On 200 the server id is stored as eval_id and saved; the feed row is deleted
                    // only if one existed before this request. Any other result, including a null
                    // response, inserts the row only if none existed.
                    void handleResponse(EvalReportUploadResponse response) {
                        if (null != response && response.getStatus() == 200) {
                            eval.setEval_id(response.getId());
                            DBManager.getInstance().updateEval(eval);
                            if (null != actionFeeds) {
                                DBManager.getInstance().deleteActionFeed(eval.getUser_id(),
                                        7, eval.get_id());
                            }
                        } else {
                            if (actionFeeds == null) {
                                DBManager.getInstance().insertActionFeed(eval.getUser_id(),
                                        7, eval.get_id());
                            }
                        }
                    }
                });
    }

    /**
     * Sends the same request as uploadEvalReport but returns the raw Observable: no scheduler, no
     * eval_id update and no action feed handling.
     */
    public Observable<EvalReportUploadResponse> evalReportUploadObservable(final Eval eval) {

        return repository.uploadEvalReport(new EvalReportUploadRequest(eval.getGenerated_id(), JsonUtils.fromJson(eval.getEval_reports_data(), EvalReportBean.class)));
    }

    /**
     * Fetch swings from cloud
     */
    public void fetchSwings(final User user, final CompareChooseDaySwingInteractor.Callback callback) {

        // Asks for swings created up to now, with swing_count set to 30.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("max_client_created", System.currentTimeMillis());
        jsonObject.addProperty("swing_count", 30);
        // The sub-user's generated id is added only when the user is not the active user; the
        // active user's own swings are requested without it.
        if (!user.getId().equals(UserManager.getInstance().getActiveUser().getId())) {
            jsonObject.addProperty("subuser_generated_id", user.getGenerated_id());
        }

        repository.requestSwingsByTime(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FetchSwingsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failure reports the current time, not a requested day, to the callback.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onFailure(System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onNext(FetchSwingsResponse response) {
                        // The response parses itself with the user id, the current time and the
                        // sort type held in AnalyticsConfig, and reports through the callback.
                        response.handleSwingResponse(user.getId(), System.currentTimeMillis(), response, callback, AnalyticsConfig.sortType);
                    }
                });
    }

    /**
     * Fetch bats used by a group
     */
    public void fetchBatsSummary(final User user, final CompareChooseDaySwingInteractor.Callback callback) {

        // A generated_id of 0 sends the plain master-user request; any other value sends a
        // SubuserBatsSummaryRequest carrying that id, for example generated_id 42 gives a sub-user
        // request for 42. Both go through the same getUsedBats endpoint.
        MasterUserBatSummaryRequest request;
        if (user.getGenerated_id() == 0){
            request = new MasterUserBatSummaryRequest();
        } else {
            request = new SubuserBatsSummaryRequest(user.getGenerated_id());
        }

        repository.getUsedBats(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BatsSummaryResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onFailure(System.currentTimeMillis());
                        }
                    }

                    // The response handles itself with the user id and the callback.
                    @Override
                    public void onNext(BatsSummaryResponse response) {
                        response.handleBatResponse(user.getId(), response, callback);
                    }
                });
    }

    /**
     * Builds a leaderboard summary request for the month and challenges, copying the gender, age,
     * location, sport and handedness filters from the stored preferences after mapping each
     * through FilterRepository to the id the request carries. Returns the raw Observable without
     * schedulers.
     */
    public Observable<LeaderboardSummayResponse> fetchLeaderboardSummary(String month_int, List<Integer> challenge_ids) {
        LeaderBoardSummaryRequest request = new LeaderBoardSummaryRequest();
        request.month_int = month_int;
        request.challenge_ids = challenge_ids;
        request.filters = new LeaderBoardSummaryRequest.FiltersEntity();
        request.filters.gender = FilterRepository.getGenderId(AppPreferences.getInstance().getFilterGender());
        request.filters.age = FilterRepository.getAgeId(AppPreferences.getInstance().getFilterAge());
        request.filters.location = FilterRepository.getLocationId(AppPreferences.getInstance().getFilterLocation());
        request.filters.sport = FilterRepository.getSportId(AppPreferences.getInstance().getFilterSport());
        request.filters.handed = FilterRepository.getHandedId(AppPreferences.getInstance().getFilterHanded());

        return repository.getLeaderboardSummary(request);
    }

    /**
     * Same filter set as fetchLeaderboardSummary, applied to the detail of a single challenge; the
     * Observable is returned unsubscribed.
     */
    public Observable<LeaderboardDetailResponse> fetchLeaderboardDetail(String month_int, int challenge_id) {
        LeaderboardDetailRequest request = new LeaderboardDetailRequest();
        request.month_int = month_int;
        request.challenge_id = challenge_id;
        request.filters = new LeaderboardDetailRequest.FiltersEntity();
        request.filters.gender = FilterRepository.getGenderId(AppPreferences.getInstance().getFilterGender());
        request.filters.age = FilterRepository.getAgeId(AppPreferences.getInstance().getFilterAge());
        request.filters.location = FilterRepository.getLocationId(AppPreferences.getInstance().getFilterLocation());
        request.filters.sport = FilterRepository.getSportId(AppPreferences.getInstance().getFilterSport());
        request.filters.handed = FilterRepository.getHandedId(AppPreferences.getInstance().getFilterHanded());

        return repository.getLeaderboardDetail(request);
    }

    /**
     * Requests the personal overview for the month; the Observable is returned unsubscribed.
     */
    public Observable<BalancePersonalResponse> fetchBalancePersonal(String month_int) {
        BalancePersonalRequest request = new BalancePersonalRequest();
        request.month_int = month_int;
        return repository.getPersonalOverview(request);
    }

    /**
     * Sends a challenge score for the month and, on status 200, marks the local challenge report
     * with report_id as uploaded.
     */
    public void uploadChallenge(final long report_id, String month_int, float score, int challenge_id) {
        UploadChallengeRequest request = new UploadChallengeRequest();
        request.month_int = month_int;
        request.score = score;
        request.challenge_id = challenge_id;

        repository.saveChallenge(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BalancePersonalResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so the report keeps its current upload flag and nothing
                    // is retried from here.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BalancePersonalResponse balancePersonalResponse) {
                        handleResponse(balancePersonalResponse);
                    }

                    // The response applies itself first, then the report's is_upload is set to 1
                    // and saved; a report id with no row is skipped.
                    void handleResponse(BalancePersonalResponse response) {
                        if (response.status == 200) {
                            response.handleResponse();
                            ChallengeReport report = DBManager.getInstance().getChallengeReportById(report_id);
                            if (report != null) {
                                report.setIs_upload(1);
                                DBManager.getInstance().updateChallengeReport(report);
                            }
                        }
                    }

        });
    }

    /**
     * Calls the accept-terms endpoint; the result and any error are ignored.
     */
    public void refreshState() {
        repository.acceptTerms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(BaseResponse response) {

                    }
                });
    }

    /**
     * Sends the device's last known location from LocationHelper. The geo_location entity is
     * always created, so the request is sent even with no location; in that case latitude and
     * longitude keep whatever defaults the entity has.
     */
    public void uploadLocation() {
        Location location = LocationHelper.getInstance().getLocation();
        NBLocationRequest request = new NBLocationRequest();
        request.geo_location = new NBLocationRequest.GeoLocationEntity();
        if (null != location) {
            request.geo_location.latitude = (location.getLatitude());
            request.geo_location.longitude = (location.getLongitude());
        }
        // The result and any error are ignored, so nothing is retried from here.
        repository.setLocation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    void handleResponse(BaseResponse response) {

                    }
                });
    }


    /**
     * Result of deleteSwings: onSuccess once the server has deleted the swings, onFail otherwise.
     */
    public interface SwingDeleteCallback {
        void onSuccess();

        /**
         * Called both for a transport error and for any status other than 200.
         */
        void onFail();
    }
}
