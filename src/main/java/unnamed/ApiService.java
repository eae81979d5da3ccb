/*
 * Declares the backend HTTP calls as a Retrofit interface: each method pairs a verb and path with
 * the parameters and response type from which Retrofit builds the request at runtime. Most calls
 * post a typed request object as the body; a few send query parameters, multipart parts or a raw
 * Gson JsonObject instead. Every method returns an rx.Observable of a response class, so callers
 * get results by composing and subscribing with RxJava. No state lives here; the base URL,
 * converters and call adapter come from whatever Retrofit instance creates the implementation.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.net.request.AddAccountRequest;
import com.ixbetia.eagle.net.request.AddClubRequest;
import com.ixbetia.eagle.net.request.AddGameRequest;
import com.ixbetia.eagle.net.request.BalancePersonalRequest;
import com.ixbetia.eagle.net.request.ChangePasswordRequest;
import com.ixbetia.eagle.net.request.DaySummariesRequest;
import com.ixbetia.eagle.net.request.DeleteClubRequest;
import com.ixbetia.eagle.net.request.DeleteEvalReportRequest;
import com.ixbetia.eagle.net.request.DeleteSwingRequest;
import com.ixbetia.eagle.net.request.DownLoadVideoRequest;
import com.ixbetia.eagle.net.request.EvalReportUploadRequest;
import com.ixbetia.eagle.net.request.FeedBackRequest;
import com.ixbetia.eagle.net.request.FetchInsightRequest;
import com.ixbetia.eagle.net.request.FetchOriginRequest;
import com.ixbetia.eagle.net.request.GCMPushRequest;
import com.ixbetia.eagle.net.request.GetIdRequest;
import com.ixbetia.eagle.net.request.GetProAnalysisVideoUrlRequest;
import com.ixbetia.eagle.net.request.GetProSwingVideoUrlRequest;
import com.ixbetia.eagle.net.request.HistoryEvalReportRequest;
import com.ixbetia.eagle.net.request.LeaderBoardSummaryRequest;
import com.ixbetia.eagle.net.request.LeaderboardDetailRequest;
import com.ixbetia.eagle.net.request.LikeSharingRequest;
import com.ixbetia.eagle.net.request.LoginFacebookRequest;
import com.ixbetia.eagle.net.request.MasterUserBatSummaryRequest;
import com.ixbetia.eagle.net.request.NBLocationRequest;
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
import com.ixbetia.eagle.net.request.UploadChallengeRequest;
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
import com.ixbetia.eagle.net.response.BalancePersonalResponse;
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
import com.ixbetia.eagle.net.response.FetchModelListResponse;
import com.ixbetia.eagle.net.response.FetchOriginResponse;
import com.ixbetia.eagle.net.response.FetchSwingCountsByDayResponse;
import com.ixbetia.eagle.net.response.FetchSwingsResponse;
import com.ixbetia.eagle.net.response.GetIdResponse;
import com.ixbetia.eagle.net.response.GetProAnalysisVideoUrlResponse;
import com.ixbetia.eagle.net.response.GetProSwingVideoUrlResponse;
import com.ixbetia.eagle.net.response.HistoryEvalReportResponse;
import com.ixbetia.eagle.net.response.LeaderboardDetailResponse;
import com.ixbetia.eagle.net.response.LeaderboardSummayResponse;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Every path starts with a slash, which Retrofit resolves against the host of the base URL and
 * drops any path the base URL carries. Path strings must match the server exactly, including the
 * .json suffix that some carry and others lack.
 */
public interface ApiService {

    /**
     * Shares its path with getPlayerProfileBySubUser; this variant sends no query at all, so the
     * request names no sub user.
     */
    @GET("/api/2/baseball/player_profile")
    Observable<UserProfileResponse> getPlayerProfile();

    @POST("/api/2/coach/plans/non_sensor_test_reports")
    Observable<NonSensorTestReportsResponse> getNonSensorTestReports(@Query("primary_sport") int sportType);

    @GET("/api/2/baseball/bats/makers")
    Observable<FetchMakeListResponse> getBatMakers(@Query("primary_type") int primaryType, @Query("type2") Integer type2);

    /**
     * getBatModels, getBatModel and getBats all target bats/bats; this one narrows by maker only,
     * and type2 again drops out when null.
     */
    @GET("/api/2/baseball/bats/bats")
    Observable<FetchModelListResponse> getBatModels(@Query("primary_type") int primaryType, @Query("type2") Integer type2, @Query("maker_id") int makerId);

    /**
     * Adds model_id to the maker query; with arguments 1, null, 4, 9 the query becomes
     * ?primary_type=1&maker_id=4&model_id=9, in parameter order, since the null type2 is skipped.
     */
    @GET("/api/2/baseball/bats/bats")
    Observable<FetchModelListResponse> getBatModel(@Query("primary_type") int primaryType, @Query("type2") Integer type2, @Query("maker_id") int makerId, @Query("model_id") int modelId);

    /**
     * subUserId is a primitive long, so subuser_generated_id is always present; compare
     * getUserBats, where a boxed Long lets the same parameter be left off.
     */
    @GET("/api/2/baseball/player_profile")
    Observable<UserProfileResponse> getPlayerProfileBySubUser(@Query("subuser_generated_id") long subUserId);

    @Multipart
    @POST("/api/2/users/update_avatar.json")
    Observable<UserIconResponse> uploadAvatar(@Part("auth_token") RequestBody authToken,
                                              @Part("device_identifier") RequestBody deviceIdentifier,
                                              @Part MultipartBody.Part photo);

    /**
     * Takes an untyped JsonObject instead of a request class, so the fields sent are whatever the
     * caller puts in it, serialized by the converter on the Retrofit instance. requestSwingsByTime
     * works the same way on a different path.
     */
    @POST("/api/2/baseball/swings/request_swings_by_date")
    Observable<FetchSwingsResponse> requestSwingsByDate(@Body JsonObject body);

    /**
     * completeProfile and register both decode into AddAccountResponse though they post different
     * request types to different paths.
     */
    @POST("/api/2/users/complete_profile")
    Observable<AddAccountResponse> completeProfile(@Body AddAccountRequest request);

    @POST("/api/2/baseball/bats/add_user_bats")
    Observable<AddClubResponse> addUserBats(@Body AddClubRequest request);

    @POST("/api/2/coach/seasons/add_a_game")
    Observable<AddGameResponse> addGame(@Body AddGameRequest request);

    @POST("/api/2/baseball/nb/personal_overview")
    Observable<BalancePersonalResponse> getPersonalOverview(@Body BalancePersonalRequest request);

    @POST("/api/2/users/change_password.json")
    Observable<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest request);

    @POST("/api/2/baseball/stats/daily_summaries")
    Observable<DaySummarySubResponse> getDailySummaries(@Body DaySummariesRequest request);

    @POST("/api/2/baseball/bats/remove_user_bats")
    Observable<DeleteClubResponse> removeUserBats(@Body DeleteClubRequest request);

    /**
     * Removes an evaluation report; the decoded DeleteEvalResponse is the only outcome the caller
     * gets back.
     */
    @POST("/api/2/baseball/evals/destroy")
    Observable<DeleteEvalResponse> deleteEvalReport(@Body DeleteEvalReportRequest request);

    @POST("/api/2/baseball/swings/destroy.json")
    Observable<DeleteSwingResponse> deleteSwing(@Body DeleteSwingRequest deleteSwingRequest);

    @POST("/api/2/baseball/swings/video_url")
    Observable<DownLoadVideoResponse> getSwingVideoUrl(@Body DownLoadVideoRequest request);

    @POST("/api/2/baseball/evals/upload")
    Observable<EvalReportUploadResponse> uploadEvalReport(@Body EvalReportUploadRequest request);

    @POST("/api/2/feedback/create")
    Observable<FeedBackResponse> createFeedback(@Body FeedBackRequest request);

    @POST("/api/2/insights/fetch_insights")
    Observable<FetchInsightResponse> fetchInsights(@Body FetchInsightRequest request);

    @POST("/api/2/baseball/swings/request_origin_data")
    Observable<FetchOriginResponse> fetchOriginData(@Body FetchOriginRequest request);

    /**
     * Paired with unregisterAndroidRegistrationId, which posts the same GCMPushRequest type to the
     * matching unregister path; both decode only a BaseResponse.
     */
    @POST("/api/2/log/register_android_registration_id")
    Observable<BaseResponse> registerAndroidRegistrationId(@Body GCMPushRequest request);

    @POST("/api/2/users/get_id.json")
    Observable<GetIdResponse> getUserId(@Body GetIdRequest request);

    @POST("/api/2/pro_shop/analysis_video_url")
    Observable<GetProAnalysisVideoUrlResponse> getProAnalysisVideoUrl(@Body GetProAnalysisVideoUrlRequest request);

    @POST("/api/2/pro_shop/video_url")
    Observable<GetProSwingVideoUrlResponse> getProSwingVideoUrl(@Body GetProSwingVideoUrlRequest request);

    /**
     * fetchHistoryEvalReports, fetchPlanHistories and fetchTestReports all post to
     * request_*_by_time paths, each with its own request and response type.
     */
    @POST("/api/2/baseball/evals/request_reports_by_time")
    Observable<HistoryEvalReportResponse> fetchHistoryEvalReports(@Body HistoryEvalReportRequest request);

    @POST("/api/2/baseball/nb/leaderboard_summary")
    Observable<LeaderboardSummayResponse> getLeaderboardSummary(@Body LeaderBoardSummaryRequest request);

    @POST("/api/2/baseball/nb/leaderboard_detail")
    Observable<LeaderboardDetailResponse> getLeaderboardDetail(@Body LeaderboardDetailRequest request);

    /**
     * likeSharing and unlikeSharing share the LikeSharingRequest type and differ only in path.
     */
    @POST("/api/2/sharing/like")
    Observable<BaseResponse> likeSharing(@Body LikeSharingRequest request);

    @POST("/api/2/users/sign_in_with_facebook")
    Observable<UserInfoResponse> signInWithFacebook(@Body LoginFacebookRequest request);

    @POST("/api/2/baseball/bats/used_bats")
    Observable<BatsSummaryResponse> getUsedBats(@Body MasterUserBatSummaryRequest request);

    @POST("/api/2/baseball/nb/set_location")
    Observable<BaseResponse> setLocation(@Body NBLocationRequest request);

    /**
     * Decodes into FeedBackResponse, the same type createFeedback uses, so a change to that class
     * affects both calls.
     */
    @POST("/api/2/pro_shop/request_pro_content")
    Observable<FeedBackResponse> requestProContent(@Body NewProRequest request);

    @POST("/api/2/coach/plans/request_plan_histories_by_time")
    Observable<PlanHistoriesResponse> fetchPlanHistories(@Body PlanHistoriesRequest request);

    @POST("/api/2/sharing/post")
    Observable<PostSharingResponse> postSharing(@Body PostSharingRequest request);

    @POST("/api/2/users/register.json")
    Observable<AddAccountResponse> register(@Body RegisterRequest request);

    @POST("/api/2/users/forgot_password.json")
    Observable<ResetPwdResponse> forgotPassword(@Body ResetPwdRequest request);

    @POST("/api/2/coach/seasons/latest_season")
    Observable<SeasonResponse> getLatestSeason(@Body SeasonRequest request);

    @POST("/api/2/coach/seasons/update_season")
    Observable<BaseResponse> updateSeason(@Body SeasonUpdateRequest request);

    /**
     * signIn, signInWithFacebook and signInWithWechat all decode into UserInfoResponse, so code
     * reading the signed-in user can treat the three alike.
     */
    @POST("/api/2/account/sign_in")
    Observable<UserInfoResponse> signIn(@Body SignInRequest request);

    @POST("/api/2/users/check_user_by_email")
    Observable<SignUpResponse> checkUserByEmail(@Body SignUpRequest request);

    @POST("/api/2/coach/plans/test_summaries")
    Observable<TestSummariesResponse> getTestSummaries(@Body SportTypeRequest request);

    @POST("/api/2/baseball/teams/add_sub_user")
    Observable<SubUserAddResponse> addSubUser(@Body SubUserAddRequest subUserAddRequest);

    @POST("/api/2/baseball/teams/remove_sub_user.json")
    Observable<SubUserDeleteResponse> removeSubUser(@Body SubUserDeleteRequest subUserDeleteRequest);

    @POST("/api/2/baseball/teams/list_sub_users_by_group")
    Observable<SubUserResponse> listSubUsersByGroup(@Body SubUserRequest request);

    @POST("/api/2/baseball/teams/send_connect_invitation")
    Observable<SubUserSendInvitationResponse> sendConnectInvitation(@Body SubUserSendInvitationRequest request);

    @POST("/api/2/baseball/teams/update_sub_user")
    Observable<SubUserUpdateResponse> updateSubUser(@Body SubUserUpdateRequest request);

    @POST("/api/2/baseball/stats/get_swing_count_by_day")
    Observable<FetchSwingCountsByDayResponse> getSwingCountByDay(@Body SwingCountByDayRequest request);

    @POST("/api/2/coach/plans/request_test_reports_by_time")
    Observable<TestReportsResponse> fetchTestReports(@Body TestReportRequest request);

    @POST("/api/2/baseball/bats/update_user_bats")
    Observable<UpdateClubResponse> updateUserBats(@Body UpdateClubRequest request);

    /**
     * updatePlanHistory, uploadPlanHistory and uploadTestReport decode into CommonResponse from
     * the separate common package rather than this package's BaseResponse.
     */
    @POST("/api/2/coach/plans/update_plan_history")
    Observable<CommonResponse> updatePlanHistory(@Body UpdatePlanHistoryRequest request);

    @POST("/api/2/baseball/swings/update_extra.json")
    Observable<BaseResponse> updateSwingExtra(@Body UpdateSwingExtraRequest request);

    /**
     * Decodes into BalancePersonalResponse, the same type getPersonalOverview returns, so both
     * calls are read through one class.
     */
    @POST("/api/2/baseball/nb/save_challenge")
    Observable<BalancePersonalResponse> saveChallenge(@Body UploadChallengeRequest request);

    @POST("/api/2/coach/plans/upload_non_sensor_test_report")
    Observable<UploadNonSensorTestReportResponse> uploadNonSensorTestReport(@Body UploadNonSensorTestReportRequest request);

    @POST("/api/2/coach/plans/upload_plan_history")
    Observable<CommonResponse> uploadPlanHistory(@Body UploadPlanHistoryRequest request);

    @POST("/api/2/baseball/swings/upload.json")
    Observable<UploadSwingResponse> uploadSwing(@Body UploadSwingRequest request);

    @POST("/api/2/coach/plans/upload_test_report")
    Observable<CommonResponse> uploadTestReport(@Body UploadTestReportRequest request);

    @POST("/api/2/baseball/swings/update_video_marks")
    Observable<UploadVideoMarksResponse> updateVideoMarks(@Body UploadVideoMarksRequest request);

    @POST("/api/2/baseball/update_settings.json")
    Observable<BaseResponse> updateSettings(@Body UserUpdateRequest request);

    /**
     * Posts purchase details for the server to check; the verdict arrives only in the decoded
     * VerifyGooglePlayPurchasedStateResponse.
     */
    @POST("/api/2/pro_shop/verify_google_play_purchase_response")
    Observable<VerifyGooglePlayPurchasedStateResponse> verifyGooglePlayPurchase(@Body VerifyGooglePlayPurchasedStateRequest request);

    @POST("/api/2/insights/recent")
    Observable<FetchInsightResponse> fetchRecentInsights(@Body VisitedInsightRequest request);

    @POST("/api/2/users/sign_in_with_wechat")
    Observable<UserInfoResponse> signInWithWechat(@Body WechatRequest request);

    /**
     * subUserId is a boxed Long: null leaves subuser_generated_id out of the URL entirely, while a
     * value adds it.
     */
    @GET("/api/2/baseball/bats/user_bats")
    Observable<FetchClubsResponse> getUserBats(@Query("subuser_generated_id") Long subUserId);

    /**
     * Each map entry becomes one query parameter named by its key, with the Integer value turned
     * into text; Retrofit rejects a null key or value with IllegalArgumentException, so leave
     * entries out instead of mapping them to null. The result type is SingleBatResponse, unlike
     * the FetchModelListResponse of the other two calls to this path.
     */
    @GET("/api/2/baseball/bats/bats")
    Observable<SingleBatResponse> getBats(@QueryMap Map<String, Integer> options);

    /**
     * Takes no parameters and sends no body, so nothing in this declaration identifies the session
     * being ended.
     */
    @POST("/api/2/account/sign_out")
    Observable<BaseResponse> signOut();

    @POST("/api/2/baseball/swings/request_swings_by_time")
    Observable<FetchSwingsResponse> requestSwingsByTime(@Body JsonObject body);

    @POST("/api/2/log/unregister_android_registration_id")
    Observable<BaseResponse> unregisterAndroidRegistrationId(@Body GCMPushRequest request);

    @POST("/api/2/sharing/unlike")
    Observable<BaseResponse> unlikeSharing(@Body LikeSharingRequest request);

    /**
     * Declared with the same path, request type and response type as uploadSwing, so the two build
     * identical requests.
     */
    @POST("/api/2/baseball/swings/upload.json")
    Observable<UploadSwingResponse> uploadSwing2(@Body UploadSwingRequest request);

    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody supplying
     * content and media type; a null value makes Retrofit throw, and an empty map leaves the
     * request with no parts.
     */
    @Multipart
    @POST("/api/2/baseball/swings/upload_video")
    Observable<UploadSwingVideoResponse> uploadSwingVideo(@PartMap Map<String, RequestBody> params);

    /**
     * Like signOut, a POST with no parameters and no body; only the BaseResponse tells the caller
     * whether it took effect.
     */
    @POST("/api/2/baseball/nb/accept_terms")
    Observable<BaseResponse> acceptTerms();

    /**
     * The three sharing GETs take an open Integer map; each entry becomes a query parameter, and
     * an empty map sends the request with no query string.
     */
    @GET("/api/2/sharing/featured_sharings")
    Observable<SharingResponse> getFeaturedSharings(@QueryMap Map<String, Integer> options);

    @GET("/api/2/sharing/messages")
    Observable<SharingMessageResponse> getSharingMessages(@QueryMap Map<String, Integer> options);

    /**
     * Same rules as the two calls above: null keys or values throw, and which keys the server
     * expects is set by the caller.
     */
    @GET("/api/2/sharing/check_message")
    Observable<CheckSharingMessageResponse> checkSharingMessage(@QueryMap Map<String, Integer> options);

}
