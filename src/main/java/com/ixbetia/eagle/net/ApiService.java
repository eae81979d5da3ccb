/*
 * Declares the app's server calls for Retrofit, which implements the interface at runtime: each
 * method binds an HTTP verb and a path, resolved against the adapter's endpoint, to a body object
 * serialized by the converter, to query parameters or headers, and to a response type parsed from
 * the reply. Three delivery styles are mixed. A void method with a trailing Callback sends in the
 * background and reports success or failure through that callback; a method returning Observable
 * sends when subscribed; a method returning the response type blocks its caller and throws
 * RetrofitError on failure. Several endpoints are declared in two styles, so callers choose by
 * threading need.
 */
package com.ixbetia.eagle.net;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.net.request.AddAccountRequest;
import com.ixbetia.eagle.net.request.AddClubRequest;
import com.ixbetia.eagle.net.request.AddGameRequest;
import com.ixbetia.eagle.net.request.ChangePasswordRequest;
import com.ixbetia.eagle.net.request.DaySummariesRequest;
import com.ixbetia.eagle.net.request.DeleteClubRequest;
import com.ixbetia.eagle.net.request.DeleteEvalReportRequest;
import com.ixbetia.eagle.net.request.DeleteNonSensorTestReports;
import com.ixbetia.eagle.net.request.DeletePlanHistoryRequest;
import com.ixbetia.eagle.net.request.DeleteSwingRequest;
import com.ixbetia.eagle.net.request.DeleteTestReports;
import com.ixbetia.eagle.net.request.DownLoadVideoRequest;
import com.ixbetia.eagle.net.request.EvalReportUploadRequest;
import com.ixbetia.eagle.net.request.FeedBackRequest;
import com.ixbetia.eagle.net.request.FetchInsightRequest;
import com.ixbetia.eagle.net.request.FetchOriginRequest;
import com.ixbetia.eagle.net.request.GCMPushRequest;
import com.ixbetia.eagle.net.request.GetIdRequest;
import com.ixbetia.eagle.net.request.GetPaymentStateRequest;
import com.ixbetia.eagle.net.request.GetProAnalysisVideoUrlRequest;
import com.ixbetia.eagle.net.request.GetProSwingVideoUrlRequest;
import com.ixbetia.eagle.net.request.HistoryEvalReportRequest;
import com.ixbetia.eagle.net.request.LikeSharingRequest;
import com.ixbetia.eagle.net.request.LoginFacebookRequest;
import com.ixbetia.eagle.net.request.MasterUserBatSummaryRequest;
import com.ixbetia.eagle.net.request.NewProRequest;
import com.ixbetia.eagle.net.request.PlanHistoriesRequest;
import com.ixbetia.eagle.net.request.PostSharingRequest;
import com.ixbetia.eagle.net.request.RegisterRequest;
import com.ixbetia.eagle.net.request.ResetPwdRequest;
import com.ixbetia.eagle.net.request.SeasonRequest;
import com.ixbetia.eagle.net.request.SeasonUpdateRequest;
import com.ixbetia.eagle.net.request.SignInRequest;
import com.ixbetia.eagle.net.request.SignUpRequest;
import com.ixbetia.eagle.net.request.SportTypeRequest;
import com.ixbetia.eagle.net.request.SubUserAddRequest;
import com.ixbetia.eagle.net.request.SubUserDeleteRequest;
import com.ixbetia.eagle.net.request.SubUserRequest;
import com.ixbetia.eagle.net.request.SubUserSendInvitationRequest;
import com.ixbetia.eagle.net.request.SubUserUpdateRequest;
import com.ixbetia.eagle.net.request.SwingCountByDayRequest;
import com.ixbetia.eagle.net.request.TestReportRequest;
import com.ixbetia.eagle.net.request.UpdateClubRequest;
import com.ixbetia.eagle.net.request.UpdatePlanHistoryRequest;
import com.ixbetia.eagle.net.request.UpdateSwingExtraRequest;
import com.ixbetia.eagle.net.request.UploadNonSensorTestReportRequest;
import com.ixbetia.eagle.net.request.UploadPlanHistoryRequest;
import com.ixbetia.eagle.net.request.UploadSwingRequest;
import com.ixbetia.eagle.net.request.UploadTestReportRequest;
import com.ixbetia.eagle.net.request.UploadVideoMarksRequest;
import com.ixbetia.eagle.net.request.UserUpdateRequest;
import com.ixbetia.eagle.net.request.VerifyGooglePlayPurchasedStateRequest;
import com.ixbetia.eagle.net.request.VisitedInsightRequest;
import com.ixbetia.eagle.net.request.WechatRequest;
import com.ixbetia.eagle.net.response.AddAccountResponse;
import com.ixbetia.eagle.net.response.AddClubResponse;
import com.ixbetia.eagle.net.response.AddGameResponse;
import com.ixbetia.eagle.net.response.BaseResponse;
import com.ixbetia.eagle.net.response.BatsSummaryResponse;
import com.ixbetia.eagle.net.response.ChangePasswordResponse;
import com.ixbetia.eagle.net.response.CheckSharingMessageResponse;
import com.ixbetia.eagle.net.response.DaySummarySubResponse;
import com.ixbetia.eagle.net.response.DeleteClubResponse;
import com.ixbetia.eagle.net.response.DeleteEvalResponse;
import com.ixbetia.eagle.net.response.DeleteSwingResponse;
import com.ixbetia.eagle.net.response.DownLoadVideoResponse;
import com.ixbetia.eagle.net.response.EvalReportUploadResponse;
import com.ixbetia.eagle.net.response.FeedBackResponse;
import com.ixbetia.eagle.net.response.FetchClubsResponse;
import com.ixbetia.eagle.net.response.FetchInsightResponse;
import com.ixbetia.eagle.net.response.FetchMakeListResponse;
import com.ixbetia.eagle.net.response.FetchModelIronSetResponse;
import com.ixbetia.eagle.net.response.FetchModelListResponse;
import com.ixbetia.eagle.net.response.FetchOriginResponse;
import com.ixbetia.eagle.net.response.FetchSetClubsResponse;
import com.ixbetia.eagle.net.response.FetchSwingCountsByDayResponse;
import com.ixbetia.eagle.net.response.FetchSwingsResponse;
import com.ixbetia.eagle.net.response.GetIdResponse;
import com.ixbetia.eagle.net.response.GetPaymentStateResponse;
import com.ixbetia.eagle.net.response.GetProAnalysisVideoUrlResponse;
import com.ixbetia.eagle.net.response.GetProSwingVideoUrlResponse;
import com.ixbetia.eagle.net.response.HistoryEvalReportResponse;
import com.ixbetia.eagle.net.response.NonSensorTestReportsResponse;
import com.ixbetia.eagle.net.response.PlanHistoriesResponse;
import com.ixbetia.eagle.net.response.PostSharingResponse;
import com.ixbetia.eagle.net.response.ResetPwdResponse;
import com.ixbetia.eagle.net.response.SeasonResponse;
import com.ixbetia.eagle.net.response.SharingMessageResponse;
import com.ixbetia.eagle.net.response.SharingResponse;
import com.ixbetia.eagle.net.response.SignUpResponse;
import com.ixbetia.eagle.net.response.SingleBatResponse;
import com.ixbetia.eagle.net.response.SubUserAddResponse;
import com.ixbetia.eagle.net.response.SubUserDeleteResponse;
import com.ixbetia.eagle.net.response.SubUserResponse;
import com.ixbetia.eagle.net.response.SubUserSendInvitationResponse;
import com.ixbetia.eagle.net.response.SubUserUpdateResponse;
import com.ixbetia.eagle.net.response.TestReportsResponse;
import com.ixbetia.eagle.net.response.TestSummariesResponse;
import com.ixbetia.eagle.net.response.UpdateClubResponse;
import com.ixbetia.eagle.net.response.UploadNonSensorTestReportResponse;
import com.ixbetia.eagle.net.response.UploadSwingResponse;
import com.ixbetia.eagle.net.response.UploadSwingVideoResponse;
import com.ixbetia.eagle.net.response.UploadVideoMarksResponse;
import com.ixbetia.eagle.net.response.UserIconResponse;
import com.ixbetia.eagle.net.response.UserInfoResponse;
import com.ixbetia.eagle.net.response.UserProfileResponse;
import com.ixbetia.eagle.net.response.VerifyGooglePlayPurchasedStateResponse;
import com.ixbetia.z3a.common.net.response.CommonResponse;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.MultipartTypedOutput;

import rx.Observable;

public interface ApiService {

    // baseball
    @POST("/api/2/baseball/stats/daily_summaries")
    void fetchDaySummaries(@Body DaySummariesRequest request, Callback<DaySummarySubResponse> cb);

    /**
     * Callback form of the swing upload; the same path is declared just below as an Observable, so
     * a change to the path or request shape has to be made in both.
     */
    @POST("/api/2/baseball/swings/upload.json")
    void upload_swing(@Body UploadSwingRequest request, Callback<UploadSwingResponse> callback);

    /**
     * Observable form of the swing upload: nothing is sent until subscription, and each new
     * subscription sends the request again, so resubscribing after an error repeats the upload.
     */
    @POST("/api/2/baseball/swings/upload.json")
    Observable<UploadSwingResponse> uploadSwing(@Body UploadSwingRequest request);

    /**
     * Multipart upload of swing video; the caller supplies the X-Request-Id and X-Request-Hash
     * values on every call and builds the parts into the MultipartTypedOutput, whose own multipart
     * content type, boundary included, becomes the request's.
     */
    @POST("/api/2/baseball/swings/upload_video")
    Observable<UploadSwingVideoResponse> uploadSwingVideo(@Header("X-Request-Id") String key,
                                                          @Header("X-Request-Hash") String value,
                                                          @Body MultipartTypedOutput body);

    /**
     * Posts extra swing data; the reply is parsed only into BaseResponse, so fields the server
     * adds beyond that type are ignored.
     */
    @POST("/api/2/baseball/swings/update_extra.json")
    void update_swing_extra(@Body UpdateSwingExtraRequest request, Callback<BaseResponse> callback);

    /**
     * Asynchronous avatar upload taking the same two header values and multipart body style as the
     * video upload; the parsed UserIconResponse arrives in the callback.
     */
    @POST("/api/2/users/update_avatar.json")
    void update_avatar(@Header("X-Request-Id") String key,
                       @Header("X-Request-Hash") String value,
                       @Body MultipartTypedOutput body, Callback<UserIconResponse> callback);

    /**
     * Blocking twin of update_avatar on the same path: it returns the parsed response on the
     * calling thread, so it has to run off Android's main thread, and failures surface as a thrown
     * RetrofitError.
     */
    @POST("/api/2/users/update_avatar.json")
    UserIconResponse update_avatar_sync(@Header("X-Request-Id") String key,
                                        @Header("X-Request-Hash") String value,
                                        @Body MultipartTypedOutput body);

    @GET("/api/2/baseball/bats/user_bats")
    void fetchClubs(@Query("subuser_generated_id") Long subuserGeneratedId, Callback<FetchClubsResponse> cb);

    /**
     * Adds a bat through an Observable; the add, remove and update calls each post their own
     * request type to a sibling path under bats.
     */
    @POST("/api/2/baseball/bats/add_user_bats")
    Observable<AddClubResponse> addClub(@Body AddClubRequest request);

    /**
     * Posts a DeleteClubRequest to the remove path; as with addClub, nothing is sent until the
     * Observable is subscribed.
     */
    @POST("/api/2/baseball/bats/remove_user_bats")
    Observable<DeleteClubResponse> deleteClub(@Body DeleteClubRequest request);

    /**
     * The UpdateClubResponse arrives through onNext, and network or HTTP failures through onError.
     */
    @POST("/api/2/baseball/bats/update_user_bats")
    Observable<UpdateClubResponse> updateClub(@Body UpdateClubRequest request);

    /**
     * Posts a MasterUserBatSummaryRequest to used_bats and hands the parsed BatsSummaryResponse to
     * the callback.
     */
    @POST("/api/2/baseball/bats/used_bats")
    void fetchUsedBats(@Body MasterUserBatSummaryRequest request, Callback<BatsSummaryResponse> callback);

    /**
     * primary_type is a primitive int and always sent, while type2 is a boxed Integer left out of
     * the URL when null; for example primaryType 1 with type2 null gives ?primary_type=1.
     */
    @GET("/api/2/baseball/bats/makers")
    Observable<FetchMakeListResponse> fetchMakeList(
            @Query("primary_type") int primaryType,
            @Query("type2") Integer type2);

    /**
     * Both maker_id and model_id are primitive ints, so the query string always carries the two of
     * them.
     */
    @GET("")
    Observable<FetchSetClubsResponse> fetchSetClubs(
            @Query("maker_id") int makeId,
            @Query("model_id") int modelId);

    /**
     * Shares the bats path with fetchModelList and fetchSingleClub; the three differ only in which
     * query parameters they send and which response type they parse, and this one adds model_id.
     */
    @GET("/api/2/baseball/bats/bats")
    Observable<FetchModelListResponse> fetchModelSingleClub(
            @Query("primary_type") int primaryType,
            @Query("type2") Integer type2,
            @Query("maker_id") int makerId,
            @Query("model_id") int model_id);

    /**
     * Sends no model_id; Retrofit appends query parameters in declaration order, so primaryType 2,
     * type2 null and makeId 7 give primary_type=2&maker_id=7.
     */
    @GET("/api/2/baseball/bats/bats")
    Observable<FetchModelListResponse> fetchModelList(
            @Query("primary_type") int primaryType,
            @Query("type2") Integer type2,
            @Query("maker_id") int makeId);

    /**
     * Each map entry becomes one query parameter on the bats path, letting the caller choose keys
     * at run time; the reply is parsed as SingleBatResponse.
     */
    @GET("/api/2/baseball/bats/bats")
    void fetchSingleClub(@QueryMap Map<String, Integer> params, Callback<SingleBatResponse> callback);


    /**
     * Takes only maker_id, a primitive int that is always sent.
     */
    @GET("")
    Observable<FetchModelIronSetResponse>fetchIronSetModelList(@Query("maker_id") int makeId);

    //training
    @POST("/api/2/coach/seasons/add_a_game")
    void add_a_game(@Body AddGameRequest request, Callback<AddGameResponse> callback);

    /**
     * Posts a SeasonRequest to latest_season; the reply is parsed as SeasonResponse.
     */
    @POST("/api/2/coach/seasons/latest_season")
    void getLast_season(@Body SeasonRequest request, Callback<SeasonResponse> callback);

    /**
     * Season updates read the reply only as BaseResponse.
     */
    @POST("/api/2/coach/seasons/update_season")
    void update_season(@Body SeasonUpdateRequest request, Callback<BaseResponse> callback);

    /**
     * Callback form of the eval report upload; the Observable overload below shares path and
     * request type, and Java picks between them by whether a Callback is passed.
     */
    @POST("/api/2/baseball/evals/upload")
    void upload_eval_report(@Body EvalReportUploadRequest request, Callback<EvalReportUploadResponse> callback);

    /**
     * Observable overload of upload_eval_report; the upload starts on subscription and failures
     * arrive through onError.
     */
    @POST("/api/2/baseball/evals/upload")
    Observable<EvalReportUploadResponse> upload_eval_report(@Body EvalReportUploadRequest request);

    /**
     * Posts a HistoryEvalReportRequest to the by-time path; results reach the callback as
     * HistoryEvalReportResponse.
     */
    @POST("/api/2/baseball/evals/request_reports_by_time")
    void get_eval_reports(@Body HistoryEvalReportRequest request, Callback<HistoryEvalReportResponse> cb);

    /**
     * Posts a DeleteEvalReportRequest to the evals destroy path.
     */
    @POST("/api/2/baseball/evals/destroy")
    void delete_evalreport(@Body DeleteEvalReportRequest request, Callback<DeleteEvalResponse> cb);

    // mater user profile
    @GET("/api/2/baseball/player_profile")
    void fetchMasterUserProfile(Callback<UserProfileResponse> cb);

    //eagle3a
    @POST("/api/2/baseball/swings/request_swings_by_date")
    void fetchSwingByDate(@Body JsonObject request, Callback<FetchSwingsResponse> callback);

    /**
     * The body is a raw Gson JsonObject serialized as built, so the caller must supply the keys
     * the server expects; no typed request class checks them.
     */
    @POST("/api/2/baseball/swings/request_swings")
    void fetchSwings(@Body JsonObject request, Callback<FetchSwingsResponse> callback);

    /**
     * Same JsonObject body style as fetchSwings, on the by-time path, parsed into the same
     * FetchSwingsResponse.
     */
    @POST("/api/2/baseball/swings/request_swings_by_time")
    void fetchSwingsByTime(@Body JsonObject request, Callback<FetchSwingsResponse> callback);

    /**
     * Swing deletion posts to destroy.json and reports through DeleteSwingResponse.
     */
    @POST("/api/2/baseball/swings/destroy.json")
    void deleteSwings(@Body DeleteSwingRequest request, Callback<DeleteSwingResponse> callback);

    /**
     * Posts a SwingCountByDayRequest to the stats path; the reply is parsed as
     * FetchSwingCountsByDayResponse.
     */
    @POST("/api/2/baseball/stats/get_swing_count_by_day")
    void fetchSwingCountByDay(@Body SwingCountByDayRequest request,
                              Callback<FetchSwingCountsByDayResponse> cb);

    // account
    @POST("/api/2/account/sign_in")
    void signIn(@Body SignInRequest signInRequest, Callback<UserInfoResponse> callback);

    /**
     * Takes no body or parameters; the callback alone receives a BaseResponse.
     */
    @POST("/api/2/account/sign_out")
    void signout(Callback<BaseResponse> callback);

    // users
    @POST("/api/2/users/check_user_by_email")
    void signUp(@Body SignUpRequest request, Callback<SignUpResponse> callback);

    /**
     * register posts a RegisterRequest and completeProfile an AddAccountRequest, yet both replies
     * parse into AddAccountResponse.
     */
    @POST("/api/2/users/register.json")
    void register(@Body RegisterRequest request, Callback<AddAccountResponse> callback);

    @POST("/api/2/users/complete_profile")
    void completeProfile(@Body AddAccountRequest request, Callback<AddAccountResponse> callback);

    /**
     * Posts a ChangePasswordRequest; the result reaches the callback as ChangePasswordResponse.
     */
    @POST("/api/2/users/change_password.json")
    void changePassword(@Body ChangePasswordRequest request, Callback<ChangePasswordResponse> callback);

    /**
     * Sends a ResetPwdRequest to forgot_password.json.
     */
    @POST("/api/2/users/forgot_password.json")
    void forgetPwd(@Body ResetPwdRequest request, Callback<ResetPwdResponse> callback);

    /**
     * Settings are posted under the baseball path rather than users, with only a BaseResponse
     * parsed back.
     */
    @POST("/api/2/baseball/update_settings.json")
    void updateSettings(@Body UserUpdateRequest request, Callback<BaseResponse> callback);

    /**
     * Facebook sign-in, WeChat sign-in and signIn all deliver a UserInfoResponse, so one handler
     * type can serve each login route.
     */
    @POST("/api/2/users/sign_in_with_facebook")
    void facebookWithLogin(@Body LoginFacebookRequest request, Callback<UserInfoResponse> callback);

    /**
     * Posts a WechatRequest to its own sign-in path.
     */
    @POST("/api/2/users/sign_in_with_wechat")
    void signInWidthWechat(@Body WechatRequest request, Callback<UserInfoResponse> callback);

    //feedback
    @POST("/api/2/feedback/create")
    void feedBack(@Body FeedBackRequest request, Callback<FeedBackResponse> callback);

    // insight
    @POST("/api/2/insights/fetch_insights")
    void fetchInsights(@Body FetchInsightRequest request, Callback<FetchInsightResponse> callback);

    /**
     * Uses the same FetchInsightRequest type as fetchInsights but posts to the visited path and
     * parses only a BaseResponse.
     */
    @POST("/api/2/insights/visited")
    void visitedInsights(@Body FetchInsightRequest request, Callback<BaseResponse> callback);

    /**
     * Posts a VisitedInsightRequest to the recent path and parses a FetchInsightResponse; not to
     * be confused with visitedInsights, which posts to the visited path.
     */
    @POST("/api/2/insights/recent")
    void visitedInsight(@Body VisitedInsightRequest request, Callback<FetchInsightResponse> callback);

    //pro
    @POST("/api/2/pro_shop/request_pro_content")
    void requestNewPro(@Body NewProRequest request, Callback<FeedBackResponse> callback);


    //sharing

    @GET("/api/2/sharing/featured_sharings")
    void fetchSharings(@QueryMap Map<String, Integer> params, Callback<SharingResponse> cb);

    /**
     * likeSharing and unLikeSharing take the same LikeSharingRequest and differ only in path.
     */
    @POST("/api/2/sharing/like")
    void likeSharing(@Body LikeSharingRequest likeSharingRequest, Callback<BaseResponse> cb);

    /**
     * Posts the LikeSharingRequest to the unlike path.
     */
    @POST("/api/2/sharing/unlike")
    void unLikeSharing(@Body LikeSharingRequest likeSharingRequest, Callback<BaseResponse> cb);


    //subuser
    @POST("/api/2/baseball/teams/list_sub_users_by_group")
    void fetch_subuser(@Body SubUserRequest request, Callback<SubUserResponse> callback);

    /**
     * Same player_profile path as fetchMasterUserProfile, which sends no query; this form adds
     * subuser_generated_id, a primitive long that is always sent.
     */
    @GET("/api/2/baseball/player_profile")
    void fetchSubUserProfile(@Query("subuser_generated_id") long subUserId, Callback<UserProfileResponse> cb);

    /**
     * Blocking add: returns SubUserAddResponse on the calling thread and throws RetrofitError on
     * failure; the overload below posts the same request asynchronously.
     */
    @POST("/api/2/baseball/teams/add_sub_user")
    SubUserAddResponse addSubUser(@Body SubUserAddRequest request);

    /**
     * Asynchronous overload of addSubUser, chosen when a Callback is passed.
     */
    @POST("/api/2/baseball/teams/add_sub_user")
    void addSubUser(@Body SubUserAddRequest request, Callback<SubUserAddResponse> cb);

    /**
     * Callback update; updateSubUserForSync below posts to the same path but blocks.
     */
    @POST("/api/2/baseball/teams/update_sub_user")
    void updateSubUser(@Body SubUserUpdateRequest request, Callback<SubUserUpdateResponse> cb);

    /**
     * Blocking update for a worker thread: returns the parsed response or throws RetrofitError.
     */
    @POST("/api/2/baseball/teams/update_sub_user")
    SubUserUpdateResponse updateSubUserForSync(@Body SubUserUpdateRequest request);

    /**
     * Sub-user removal posts to remove_sub_user.json.
     */
    @POST("/api/2/baseball/teams/remove_sub_user.json")
    void removeSubUser(@Body SubUserDeleteRequest request, Callback<SubUserDeleteResponse> cb);

    /**
     * Posts a SubUserSendInvitationRequest to send_connect_invitation.
     */
    @POST("/api/2/baseball/teams/send_connect_invitation")
    void sendConnectInvitation(@Body SubUserSendInvitationRequest request, Callback<SubUserSendInvitationResponse> cb);

    // push notification
    @GET("/api/2/sharing/messages")
    void fetchSharingMessage(@QueryMap Map<String, Integer> params, Callback<SharingMessageResponse> cb);

    /**
     * Each map entry becomes a query parameter, the same style as fetchSharingMessage above.
     */
    @GET("/api/2/sharing/check_message")
    void checkSharingMessage(@QueryMap Map<String, Integer> params, Callback<CheckSharingMessageResponse> cb);

    /**
     * Registration and unregistration send the same GCMPushRequest type and differ only in path.
     */
    @POST("/api/2/log/register_android_registration_id")
    void register_android_registration_id(@Body GCMPushRequest registrationIDRequest, Callback<BaseResponse> cb);

    /**
     * Posts the same GCMPushRequest to the unregister path.
     */
    @POST("/api/2/log/unregister_android_registration_id")
    void unregister_android_registration_id(@Body GCMPushRequest registrationIDRequest, Callback<BaseResponse> cb);

    /**
     * Origin data is fetched through an Observable: sent on subscription, with FetchOriginResponse
     * delivered via onNext.
     */
    @POST("/api/2/baseball/swings/request_origin_data")
    Observable<FetchOriginResponse> fetchOrigin(@Body FetchOriginRequest request);


    //payment
    @POST("/api/2/pro_shop/verify_google_play_purchase_response")
    void verifyGooglePlayPurchaseState(@Body VerifyGooglePlayPurchasedStateRequest request, Callback<VerifyGooglePlayPurchasedStateResponse> cb);

    /**
     * Posts a GetProSwingVideoUrlRequest to the pro_shop video_url path, which is separate from
     * the swings video_url path used by downloadVideo.
     */
    @POST("/api/2/pro_shop/video_url")
    void getProSwingVideoUrl(@Body GetProSwingVideoUrlRequest request, Callback<GetProSwingVideoUrlResponse> cb);

    /**
     * Posts a GetProAnalysisVideoUrlRequest; the reply is parsed as
     * GetProAnalysisVideoUrlResponse.
     */
    @POST("/api/2/pro_shop/analysis_video_url")
    void getProAnalysisVideoUrl(@Body GetProAnalysisVideoUrlRequest request, Callback<GetProAnalysisVideoUrlResponse> cb);

    /**
     * Posts a GetPaymentStateRequest to check_payment_status.
     */
    @POST("/api/2/pro_shop/check_payment_status")
    void getPaymentStatus(@Body GetPaymentStateRequest request, Callback<GetPaymentStateResponse> cb);


    // coach
    @POST("/api/2/coach/plans/test_summaries")
    void getTestSummaries(@Body SportTypeRequest TestSummariesRequest, Callback<TestSummariesResponse> cb);

    /**
     * This call and the plan and report destroy and upload calls below reply with the shared
     * CommonResponse from the common package rather than a per-call response type.
     */
    @POST("/api/2/coach/plans/update_plan_history")
    void updatePlanHistory(@Body UpdatePlanHistoryRequest UpdatePlanHistoryRequest, Callback<CommonResponse> cb);

    /**
     * Callback upload of plan history; an Observable overload further down posts the same path and
     * request.
     */
    @POST("/api/2/coach/plans/upload_plan_history")
    void uploadPlanHistory(@Body UploadPlanHistoryRequest request, Callback<CommonResponse> cb);

    /**
     * Posts a TestReportRequest to the by-time path.
     */
    @POST("/api/2/coach/plans/request_test_reports_by_time")
    void getTestReports(@Body TestReportRequest testReportRequest, Callback<TestReportsResponse> cb);

    /**
     * Posts a PlanHistoriesRequest to the by-time path.
     */
    @POST("/api/2/coach/plans/request_plan_histories_by_time")
    void getPlanHistories(@Body PlanHistoriesRequest planHistoriesRequest, Callback<PlanHistoriesResponse> cb);

    /**
     * Posts a DeletePlanHistoryRequest; the reply is parsed as CommonResponse.
     */
    @POST("/api/2/coach/plans/destroy_plan_histories")
    void deletePlanHistories(@Body DeletePlanHistoryRequest request, Callback<CommonResponse> cb);

    /**
     * Posts a DeleteTestReports body to destroy_test_reports.
     */
    @POST("/api/2/coach/plans/destroy_test_reports")
    void deleteTestReports(@Body DeleteTestReports request, Callback<CommonResponse> cb);

    /**
     * Shares upload_test_report with the Observable form below; Java picks the overload by whether
     * a Callback is passed.
     */
    @POST("/api/2/coach/plans/upload_test_report")
    void uploadTestReport(@Body UploadTestReportRequest request, Callback<CommonResponse> cb);

    /**
     * Observable upload: sent on subscription, with errors arriving through onError.
     */
    @POST("/api/2/coach/plans/upload_test_report")
    Observable<CommonResponse> uploadTestReport(@Body UploadTestReportRequest request);

    /**
     * Callback form of the non-sensor upload; unlike the sensor report upload its reply parses
     * into UploadNonSensorTestReportResponse, not CommonResponse.
     */
    @POST("/api/2/coach/plans/upload_non_sensor_test_report")
    void uploadNonSensorTestReport(@Body UploadNonSensorTestReportRequest request, Callback<UploadNonSensorTestReportResponse> cb);

    /**
     * Observable twin of the non-sensor upload on the same path.
     */
    @POST("/api/2/coach/plans/upload_non_sensor_test_report")
    Observable<UploadNonSensorTestReportResponse> uploadNonSensorTestReport(@Body UploadNonSensorTestReportRequest request);

    /**
     * A POST whose only input is primary_sport in the query string; sportType is a primitive int,
     * so it is always sent.
     */
    @POST("/api/2/coach/plans/non_sensor_test_reports")
    void getNonSensorTestReports(@Query("primary_sport") int sportType, Callback<NonSensorTestReportsResponse> callback);

    /**
     * Observable form of uploadPlanHistory, declared apart from its callback twin but on the same
     * path.
     */
    @POST("/api/2/coach/plans/upload_plan_history")
    Observable<CommonResponse> uploadPlanHistory(@Body UploadPlanHistoryRequest request);

    /**
     * Posts a DeleteNonSensorTestReports body to the non-sensor destroy path.
     */
    @POST("/api/2/coach/plans/destroy_non_sensor_test_reports")
    void deleteNonSensorTestReports(@Body DeleteNonSensorTestReports request, Callback<CommonResponse> cb);

    /**
     * Posts a PostSharingRequest when the Observable is subscribed.
     */
    @POST("/api/2/sharing/post")
    Observable<PostSharingResponse> uploadSharing(@Body PostSharingRequest request);

    /**
     * Posts a DownLoadVideoRequest to the swings video_url path; the reply is parsed into
     * DownLoadVideoResponse, not returned as raw bytes.
     */
    @POST("/api/2/baseball/swings/video_url")
    void downloadVideo(@Body DownLoadVideoRequest request, Callback<DownLoadVideoResponse> cb);

    /**
     * Sends an UploadVideoMarksRequest through an Observable, on subscription.
     */
    @POST("/api/2/baseball/swings/update_video_marks")
    Observable<UploadVideoMarksResponse> uploadVideoMarks(@Body UploadVideoMarksRequest request);

    /**
     * Posts a GetIdRequest to get_id.json through an Observable, sent on subscription.
     */
    @POST("/api/2/users/get_id.json")
    Observable<GetIdResponse> getId(@Body GetIdRequest request);
}
