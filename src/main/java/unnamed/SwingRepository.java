/*
 * Builds and stores swing and swing-video records for the current user, and supplies display
 * helpers for swing speed. deleteSwingAnalysis inserts a video row describing a recorded clip, and
 * attachClub inserts a Swing built from the user profile and an optional club. analyzeSwingVideo
 * links a stored video to a swing id and then uploads it. getReportTitle picks the speed unit
 * label from AppPreferences. All writes go through the DBManager singleton.
 */
package unnamed;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.UploadSwingVideoResponse;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.ZPApplication;

import java.util.Calendar;

import rx.Observer;

public class SwingRepository implements SwingAnalysisService {



    private ApiService apiService;

    public SwingRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void deleteSwingAnalysis(long fileId) {
        // Builds a new SwingVideo for the clip identified by fileId and inserts it. fileId is also
        // written as client_created, created_at and updated_at and forms the file name, so fileId
        // 42 gives 42.mp4.
        SwingVideo video = new SwingVideo();
        video.setClient_created(fileId);
        video.setCreated_at(fileId);
        video.setDuration(VideoClipUtil.getVideoDuration(fileId));
        // Bit rate, frame rate and frame size come from CameraManager's current settings rather
        // than from the file.
        video.setBit_rate(CameraManager.getInstance().getVideoBitRate());
        video.setFrame_rate(CameraManager.getInstance().getVideoFrameRate());
        int width = CameraManager.getInstance().getVideoWidth();
        int height = CameraManager.getInstance().getVideoHeight();
        // Width always gets the smaller dimension and height the larger, so 1920x1080 is stored as
        // width 1080 and height 1920; equal values store the same number twice.
        video.setWidth(width < height ? width : height);
        video.setHeight(width <= height ? height : width);
        video.setMarks("");
        // swing_id stays 0 until analyzeSwingVideo sets it.
        video.setSwing_id(0L);
        video.setSport_type(2);
        video.setUpdated_at(fileId);
        video.setVideo_content_type("");
        video.setVideo_file_name(fileId + ".mp4");
        video.setVideo_file_size(VideoClipUtil.getVideoFileSize(fileId));
        // The path is resolved from the current user's id and fileId; the same path also fills
        // video_url and screenshot_url below.
        video.setVideo_full_path(VideoClipUtil.getVideoFile(String.valueOf(UserManager.getInstance().getCurrentUser().getId()), String.valueOf(fileId)).toString());
        video.setVideo_type(0);
        video.setVideo_url(video.getVideo_full_path());
        video.setOrientation(1);
        video.setScreenshot_url(video.getVideo_full_path());
        DBManager.getInstance().insertSwingVideo(video);
    }

    @Override
    public void attachClub(long swingId, Club club) {
        // swingId is used both as the local id and as a millisecond time for the date fields.
        Swing swing = buildSwing(swingId, club);
        DBManager.getInstance().insertSwing(swing);
    }

    private Swing buildSwing(long swingId, Club club) {
        Swing swing = new Swing();
        swing.setS_id(0L);
        User user = UserManager.getInstance().getCurrentUser();
        swing.setUser_id(user.getId());
        swing.setS_user_id(user.getS_id());
        swing.setHand(user.getHanded());
        swing.setUser_height(user.getHeight());
        // With a club, its types, maker, model, shafts and length are copied, and its weight goes
        // into face_angle. Without one, fixed defaults are used: shaft 1, length 114.3, and 0 for
        // the rest.
        if (club != null) {
            swing.setClub_type_1(club.getType1());
            swing.setClub_type_2(club.getType2());
            swing.setMaker_id(club.getMaker_id());
            swing.setModel_id(club.getModel_id());
            swing.setClub_shaft_1(club.getShaft1());
            swing.setClub_shaft_2(club.getShaft2());
            swing.setClub_length(club.getLength());
            swing.setFace_angle((double) club.getWeight());
        } else {
            swing.setClub_type_1(0);
            swing.setClub_type_2(0);
            swing.setMaker_id(0);
            swing.setModel_id(0);
            swing.setClub_shaft_1(1);
            swing.setClub_shaft_2(0);
            swing.setClub_length(114.3d);
            swing.setFace_angle(0d);
        }

        // impact_detected 1, has_video true, swing_type 2 and the fixed geo values are written for
        // every swing built here; all speed, timing and score metrics start at 0.
        swing.setImpact_detected(1);
        swing.setGeo_lon(400d);
        swing.setGeo_lat(400d);
        swing.setIs_hip_open(0);

        // The hour in client_hour comes from the current clock, not from swingId; month 3, day 7
        // and hour 9 end the value in 030709.
        Calendar calendar = Calendar.getInstance();
        // swingId is read as epoch milliseconds in the default time zone; Calendar.MONTH is
        // zero-based, hence the +1.
        calendar.setTimeInMillis(swingId);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;

        swing.setL_id(swingId);
        swing.setDay(day);
        swing.setMonth(month);
        swing.setYear(year);
        swing.setHas_video(true);
        swing.setSwing_type(2);
        swing.setClient_created(swingId);
        swing.setAttack_angle(0d);
        swing.setImpact_azimuth(0d);
        swing.setImpact_vel(0d);
        swing.setTime_to_max_hand(0);
        swing.setTime_to_max_bat(0);
        swing.setTime_in_zone(0);
        swing.setTime_to_impact(0);
        swing.setMax_hand_vel(0d);
        swing.setMax_bat_vel(0d);
        swing.setPost_impact_hand_vel(0d);
        swing.setPost_impact_bat_vel(0d);
        swing.setPre_impact_bat_vel(0d);
        swing.setPre_impact_hand_vel(0d);
        swing.setScore(0d);
        // encoded as yyyyMMddHH
        swing.setClient_hour(swing.getYear() * 1000000L + swing.getMonth() * 10000L + swing.getDay() * 100L + Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        return swing;
    }

    @Override
    public double getAverageSpeed(long sid, long currentUserId) {
        // Looks up the swing by the given id and user. A missing row yields 0; otherwise the
        // stored pre-impact bat velocity is converted for display.
        Swing swing = DBManager.getInstance().getSwingByUserAndLId(sid, currentUserId);
        double speed = 0;
        if (swing != null) {
            speed = UnitUtils.toDisplaySpeedFloat((float) swing.getPre_impact_bat_vel());
        }
        return speed;
    }

    @Override
    public int toSpeedLevel(double speed) {
        // Narrows speed to float and picks the colour level defined for the bat_speed_impact
        // metric.
        return BatSwingColors.colorForMetricName((float) speed, "bat_speed_impact");
    }

    @Override
    public String getReportTitle() {
        // Unit config 0 selects the mph label; any other value selects kph.
        return AppPreferences.getInstance().getUnitConfig() == 0
                ? ZPApplication.getInstance().getString(R.string.str_common_mph)
                : ZPApplication.getInstance().getString(R.string.str_unit_kph);
    }

    @Override
    public void analyzeSwingVideo(SwingVideo video, long swingId, long currentUserId) {
        // The swing id is saved before the upload starts, so the link is stored whatever the
        // upload's outcome.
        video.setSwing_id(swingId);
        DBManager.getInstance().updateSwingVideo(video);
        CloudService.getInstance().uploadSwingVideo(video, currentUserId)
                .subscribe(new Observer<UploadSwingVideoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload records an action-feed entry with code 11 for this user,
                        // keyed by the video's client_created value.
                        DBManager.getInstance().insertActionFeed(currentUserId, 11,
                                video.getClient_created());
                    }

                    @Override
                    public void onNext(UploadSwingVideoResponse uploadSwingVideoResponse) {
                        handleResponse(uploadSwingVideoResponse);
                    }

                    private void handleResponse(UploadSwingVideoResponse response) {

                    }
                });
    }
}
