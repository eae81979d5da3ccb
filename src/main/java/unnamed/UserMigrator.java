/*
 * Rebuilds old local user rows and their unsynced swings as new DAO records, and moves their files
 * to the new ids. A caller reads each old row with readUser and passes it to migrateUser.
 * migrateUser inserts the user, renames its temp folder and copies the portrait. It may register a
 * sub user on the server, then calls migrateSwings to copy swings, videos and origins, and may
 * upload the portrait. Every inserted id goes into inherited collections shared across calls. Sub
 * users take their master id from DBManager's last id, so the order of calls decides which master
 * id they receive.
 */
package unnamed;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.io.Files;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.net.request.SubUserAddRequest;
import com.ixbetia.eagle.net.response.SubUserAddResponse;
import com.ixbetia.eagle.net.response.UserIconResponse;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Copies users and their unsynced swings from the old local tables into the current DAO tables.
 * New row ids are recorded in the inherited collections, such as renamedFolders and userIdsToDelete.
 */
public class UserMigrator extends BaseMigrationTask {

    private static final String TAG = UserMigrator.class.getSimpleName();

    /**
     * Returns 0 on every path that completes. A failed folder rename or portrait copy is only
     * logged or printed, and a non-200 upload status is ignored.
     */
    public static int  migrateUser(User user, long old_user_id, boolean is_lastid) {
        // Clearing the id lets insertUser assign a fresh row id instead of reusing the _id read
        // from the old table.
        user.setId(null);
        // A user migrated with is_lastid false becomes a sub user of whatever id DBManager last
        // stored through setLastId. That id is set only by a call with is_lastid true.
        if(!is_lastid)
            user.setMaster_user_id(DBManager.getInstance().getLastId());

        long user_id = DBManager.getInstance().insertUser(user);

        user.setId(user_id);

        if(is_lastid){
            // Later calls with is_lastid false read this new id as their master user id.
            DBManager.getInstance().setLastId(user_id);
        }


        // move the temporary user folder to the new user id
        boolean result = FileHelper.renameFolder(ZeppApplication.getContext().getFilesDir().
                getAbsolutePath(),  "temp" + old_user_id, user_id + "");
        // The folder mapping and the delete list are filled even when the rename failed, so result
        // only reaches the log.
        renamedFolders.put(old_user_id,
                ZeppApplication.getContext().getFilesDir().
                        getAbsolutePath() + "/" + user_id);
        userIdsToDelete.add(user_id);
        // copy portrait
        File portrait_old = new File(ZeppApplication.getContext().getFilesDir().
                getAbsolutePath() + File.separator + old_user_id + ".png");
        // The copy has no extension and sits inside the renamed folder. For old id 3 and new id
        // 15, files/3.png is copied to files/15/15.
        File portrait_new = new File(ZeppApplication.getContext().getFilesDir().
                getAbsolutePath() + File.separator + user_id + File.separator + user_id);
        if(portrait_old.exists()) {
            try {
                // Creates the folder when the rename did not produce it, so the copy has a target
                // directory.
                if(!portrait_new.getParentFile().exists()) {
                    portrait_new.getParentFile().mkdirs();
                }
                Files.copy(portrait_old, portrait_new);
                Logger2.info(TAG, "copy portrait %s to %s", portrait_old.getAbsolutePath(), portrait_new.getAbsolutePath());
            } catch (IOException e) {
                // A failed copy is printed and migration goes on. The upload below then runs only
                // if portrait_new already existed.
                e.printStackTrace();
            }
        }
        Logger2.info(TAG, "migration rename %s to %s, result = %b",
                "temp" +  old_user_id, user_id+"", result);

        // create the sub user on the server
        if(!is_lastid && user.getGenerated_id() > 0 && user.getS_id() <= 0) {
            // One default club of type 1 is built and sent with the request.
            List<Club> clubs = buildDefaultClubs(user, 1);
            // Blocks until the repository emits its first response.
            SubUserAddResponse response = CloudService.getInstance().getRepository().addSubUser(
                    SubUserAddRequest.create(user, clubs)
            ).toBlocking().first();
            if(response != null) {
                Logger2.info(TAG, "addSubUser result = %s", response.toString());

                user.setBaseball_team_id(response.baseball_team_id);
                user.setS_id(response.new_user_id);
                DBManager.getInstance().updateUser(user);

                // The clubs were built with the user's s_id before the request, which was zero or
                // less here. Each is therefore rewritten to the new server id before it is
                // inserted.
                for(Club club: clubs) {
                    club.setUser_id(user.getS_id());
                    DBManager.getInstance().insertClub(club);
                }

            } else {
                Logger2.info(TAG, "addSubUser result = null");
            }
        }

        // Swings are copied after the server step but are filed under the new local id only, so
        // the server result does not change them.
        migrateSwings(user, old_user_id);

        // upload portrait
        if(portrait_new.exists() && TextUtils.isEmpty(user.getAvatar_url())) {
            Logger2.info(TAG, "start to upload portrait %d", user.getId());
            // The token comes from UserManager's current user, not from the user being migrated; a
            // null token is sent as an empty string.
            String token = UserManager.getInstance().getCurrentUser().getAuthentication_token();

            // The uploaded file is the portrait_new file.
            File file = portrait_new;
            // The device id obtained for the "Baseball" key is sent as the sensor_id part.
            String lang = DeviceIdProvider.getDeviceId(ZeppApplication.getContext(),
                    "Baseball");
            Logger2.debug(TAG, "deviceId=%s, file=%s", lang, file.getAbsolutePath());

            RequestBody auth_token = RequestBody.create(MediaType.parse("text/plain"),
                    token == null ? "" : token);
            RequestBody sensor_id = RequestBody.create(MediaType.parse("text/plain"), lang);

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

            // The form field is "avatar", and the file name is the new user id with no extension.
            MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
            UserIconResponse iconResponse = CloudService.getInstance().getRepository().uploadAvatar(
                    auth_token, sensor_id, body
            ).toBlocking().first();
            // Only status 200 stores the returned URL and updates the row. Any other status leaves
            // the avatar URL empty without an error.
            switch (iconResponse.getStatus()) {
                case 200:
                    Logger2.info(TAG, "uploadUseIcon success url = %s", iconResponse.getAvatar_url());
                    user.setAvatar_url(iconResponse.getAvatar_url());
                    DBManager.getInstance().updateUser(user);
                    break;
                default:
                    break;
            }
        }

        return 0;
    }

    /**
     * Copies each unsynced swing of old_user_id, oldest client_created first, into the new tables
     * under user.getId(). A swing's first video row and first origin row are copied too when
     * present. Every new id is added to the shared inherited collections.
     */
    private static void migrateSwings(User user, long old_user_id) {
        Logger2.info(TAG, "start migrate user id = %d, old user id = %d", user.getId(), old_user_id);
        // unsynced swings of the old user
        Cursor cursor = DBManager.getInstance().getDatabase().query("swings",
                DbColumns.SwingColumns.COLUMNS, "s_id <= 0 and user_id = ? ",
                new String[]{String.valueOf(old_user_id)}, null, null,
                "client_created");
        // No cursor or no rows means there is nothing to migrate. The swings cursor in this method
        // is never closed.
        if(cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
            return;
        }
        do {
            // The old l_id is the key used to find this swing's video and origin rows.
            long old_swing_lid = cursor.getLong(cursor.getColumnIndex("l_id"));
            Logger2.info(TAG, "start migrate swing id = %d", old_swing_lid);

            Swing dst = new Swing();
            // Only the stored value 1 counts as having a video; any other value skips the video
            // lookup.
            dst.setHas_video(cursor.getInt(cursor.getColumnIndex("has_video")) == 1);
            if(dst.getHas_video()) {
                Cursor videocursor = DBManager.getInstance().getDatabase().query("swing_videos",
                        DbColumns.SwingVideoColumns.COLUMNS, "swing_id = ? ",
                        new String[]{String.valueOf(old_swing_lid)}, null, null, null);
                // Only the first matching video row is copied, even if several rows share the
                // swing id.
                if(videocursor != null && videocursor.moveToFirst() && videocursor.getCount() > 0) {
                    SwingVideo video = new SwingVideo();
                    video.setClient_created(videocursor.getLong(videocursor.getColumnIndex("client_created")));
                    video.setCreated_at(videocursor.getLong(videocursor.getColumnIndex("created_at")));
                    video.setDuration(videocursor.getInt(videocursor.getColumnIndex("duration")));
                    video.setBit_rate(videocursor.getInt(videocursor.getColumnIndex("bit_rate")));
                    video.setFrame_rate(videocursor.getInt(videocursor.getColumnIndex("frame_rate")));
                    video.setWidth(videocursor.getInt(videocursor.getColumnIndex("width")));
                    video.setHeight(videocursor.getInt(videocursor.getColumnIndex("height")));
                    video.setMarks(videocursor.getString(videocursor.getColumnIndex("marks")));
                    video.setSwing_id(videocursor.getLong(videocursor.getColumnIndex("swing_id")));
                    video.setSport_type(videocursor.getInt(videocursor.getColumnIndex("sport_type")));
                    video.setUpdated_at(videocursor.getLong(videocursor.getColumnIndex("updated_at")));
                    video.setVideo_content_type(videocursor.getString(videocursor.getColumnIndex("video_content_type")));
                    video.setVideo_file_name(videocursor.getString(videocursor.getColumnIndex("video_file_name")));
                    video.setVideo_file_size(videocursor.getInt(videocursor.getColumnIndex("video_file_size")));

                    String old_path = videocursor.getString(videocursor.getColumnIndex("video_full_path"));
                    // A folder number of any length is matched by \d+. For example,
                    // files/3/video/a.mp4 becomes files/15/video/a.mp4 for user 15.
                    String new_path = old_path.replaceFirst("com.ixbetia.baseball/files/\\d+/video/",
                            "com.ixbetia.baseball/files/" + user.getId() + "/video/");
                    video.setVideo_full_path(new_path);
                    // The screenshot URL is derived from the old user and swing ids, not the new
                    // ones.
                    video.setScreenshot_url(VideoClipUtil.getVideoFile(String.valueOf(old_user_id), String.valueOf(old_swing_lid)).toString());

                    video.setVideo_type(videocursor.getInt(videocursor.getColumnIndex("video_type")));

                    String old_url = videocursor.getString(videocursor.getColumnIndex("video_url"));
                    // A null video_url stays null; otherwise it gets the same folder rewrite as
                    // the path.
                    String new_url = old_url == null ? null : old_url.replaceFirst("com.ixbetia.baseball/files/\\d+/video/",
                            "com.ixbetia.baseball/files/" + user.getId() + "/video/");

                    video.setVideo_url(new_url);
                    Logger2.info(TAG, "old path = %s, new path = %s", old_path, new_path);
                    Logger2.info(TAG, "old url = %s, new url = %s", old_url, new_url);

                    video.setOrientation(videocursor.getInt(videocursor.getColumnIndex("orientation")));

                    long video_id = DBManager.getInstance().insertSwingVideo(video);
                    videoIds.add(video_id);
                    // The video feed entry uses type 11 and is keyed by the generated id and the
                    // video's client_created time. The swing feed entry below uses type 8 with the
                    // local user id and the new swing id.
                    long video_feed_id = DBManager.getInstance().insertActionFeed(user.getGenerated_id(), 11, video.getClient_created());
                    feedIds.add(video_feed_id);

                    Logger2.info(TAG, "insert video: swing id = %d, video id = %d ", old_swing_lid, video_id);
                }
                if(videocursor != null) {
                    videocursor.close();
                }
            }


            // Origins are queried here but inserted only after the swing, because the origin row
            // needs the new swing id.
            Cursor origincursor = DBManager.getInstance().getDatabase().query("origins",
                    DbColumns.OriginColumns.COLUMNS, "swing_id = ? ",
                    new String[]{String.valueOf(old_swing_lid)}, null, null, null);

            dst.setImpact_azimuth(cursor.getDouble(cursor.getColumnIndex("impact_azimuth")));
            dst.setImpact_vel(cursor.getDouble(cursor.getColumnIndex("impact_vel")));
            dst.setTime_to_max_hand(cursor.getInt(cursor.getColumnIndex("time_to_max_hand")));
            dst.setTime_to_max_bat(cursor.getInt(cursor.getColumnIndex("time_to_max_bat")));
            dst.setTime_in_zone(cursor.getInt(cursor.getColumnIndex("time_in_zone")));
            dst.setTime_to_impact(cursor.getInt(cursor.getColumnIndex("time_to_impact")));
            dst.setMax_hand_vel(cursor.getInt(cursor.getColumnIndex("max_hand_vel")));
            dst.setMax_bat_vel(cursor.getInt(cursor.getColumnIndex("max_bat_vel")));
            dst.setPost_impact_hand_vel(cursor.getInt(cursor.getColumnIndex("post_impact_hand_vel")));
            dst.setPost_impact_bat_vel(cursor.getInt(cursor.getColumnIndex("post_impact_bat_vel")));
            dst.setPre_impact_bat_vel(cursor.getInt(cursor.getColumnIndex("pre_impact_bat_vel")));
            dst.setPre_impact_hand_vel(cursor.getInt(cursor.getColumnIndex("pre_impact_hand_vel")));
            dst.setAttack_angle(cursor.getDouble(cursor.getColumnIndex("attack_angle")));

            dst.setIs_favorite(cursor.getInt(cursor.getColumnIndex("is_favorite")));
            dst.setPrimary_sport(cursor.getInt(cursor.getColumnIndex("primary_sport")));
            dst.setImpact_detected(cursor.getInt(cursor.getColumnIndex("impact_detected")));

            dst.setL_id(cursor.getLong(cursor.getColumnIndex("l_id")));
            dst.setS_user_id(cursor.getLong(cursor.getColumnIndex("s_user_id")));
            dst.setUser_id(user.getId());
            // Given the query filter this s_id is zero or less, so the copied swing stays
            // unsynced.
            dst.setS_id(cursor.getLong(cursor.getColumnIndex("s_id")));
            dst.setClient_created(cursor.getLong(cursor.getColumnIndex("client_created")));
            dst.setDevice_created(cursor.getInt(cursor.getColumnIndex("device_created")));
            Calendar calendar = Calendar.getInstance();
            // When client_created is zero or less, l_id is read as milliseconds to derive the date
            // fields.
            if (dst.getClient_created() > 0) {
                calendar.setTimeInMillis(dst.getClient_created());
            } else {
                calendar.setTimeInMillis(dst.getL_id());
            }
            dst.setYear(calendar.get(Calendar.YEAR));
            // Calendar months count from 0, so one is added to store 1 to 12.
            dst.setMonth(calendar.get(Calendar.MONTH) + 1);
            dst.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            // client hour = yyyyMMddHH
            long client_day_key = dst.getYear() * 1000000L + dst.getMonth() * 10000L + dst.getDay() * 100L;

            // In the default time zone, month 3, day 7 and hour 14 add 30000 + 700 + 14 to year
            // times 1000000, so the key ends in 030714.
            dst.setClient_hour(client_day_key + calendar.get(Calendar.HOUR_OF_DAY));

            dst.setClub_length(cursor.getDouble(cursor.getColumnIndex("club_length")));
            dst.setClub_type_1(cursor.getInt(cursor.getColumnIndex("club_type_1")));
            dst.setClub_type_2(cursor.getInt(cursor.getColumnIndex("club_type_2")));
            dst.setMaker_id(cursor.getInt(cursor.getColumnIndex("maker_id")));
            dst.setModel_id(cursor.getInt(cursor.getColumnIndex("model_id")));
            dst.setFace_angle(cursor.getDouble(cursor.getColumnIndex("face_angle")));
            dst.setClub_shaft_1(cursor.getInt(cursor.getColumnIndex("club_shaft_1")));
            dst.setClub_shaft_2(cursor.getInt(cursor.getColumnIndex("club_shaft_2")));
            dst.setClub_position(cursor.getDouble(cursor.getColumnIndex("club_position")));
            dst.setClub_position_y(cursor.getDouble(cursor.getColumnIndex("club_position_y")));
            dst.setClub_posture(cursor.getDouble(cursor.getColumnIndex("club_posture")));
            dst.setUser_height(cursor.getFloat(cursor.getColumnIndex("user_height")));

            dst.setHand(cursor.getInt(cursor.getColumnIndex("hand")));
            dst.setScore(cursor.getInt(cursor.getColumnIndex("score")));
            // client_id repeats the old l_id, the same value already stored as l_id.
            dst.setClient_id(cursor.getLong(cursor.getColumnIndex("l_id")));
            dst.setSwing_type(cursor.getInt(cursor.getColumnIndex("swing_type")));

            long new_swing_lid = DBManager.getInstance().insertSwing(dst);
            long swing_feed_id =  DBManager.getInstance().insertActionFeed(dst.getUser_id(), 8,
                    new_swing_lid);

            originSwingIds.add(new_swing_lid);
            feedIds.add(swing_feed_id);

            // add origin
            if(origincursor != null) {
                // Only the first origin row is copied; when none exists the swing is kept without
                // an origin.
                if (origincursor.moveToFirst() && origincursor.getCount() > 0) {
                    Logger2.info(TAG, "insert origin: swing id = %d", old_swing_lid);
                    Origins origin = new Origins();
                    origin.setSwing_id(new_swing_lid);
                    origin.setOrigin(origincursor.getString(origincursor.getColumnIndex("origin")));
                    long origin_id = DBManager.getInstance().insertOrigins(origin);
                    legacyIds.add(origin_id);
                } else {
                    Logger2.info(TAG, "insert origin: not found; swing id = %d", old_swing_lid);
                }
                origincursor.close();
            }

            Logger2.info(TAG, "insert new swing id= %d, client created= %d, sensor created = %d, l id = %d, user id = %d,s user id = %d, " +
                                 " score = %f, club speed = %f",
                         new_swing_lid, dst.getClient_created(), dst.getDevice_created(),
                         dst.getL_id(), dst.getUser_id(),
                         dst.getS_user_id(), dst.getScore(), dst.getPre_impact_bat_vel());
        } while (cursor.moveToNext());
    }



    /**
     * Maps one row of the old users table to a User without writing anything. The returned id is
     * the old _id, which migrateUser clears before inserting.
     */
    @NonNull
    public static User readUser(Cursor cursor) {
        User user = new User();
        user.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        user.setS_id(cursor.getLong(cursor.getColumnIndex("s_id")));
        user.setEmail(cursor.getString(cursor.getColumnIndex("email")));
        // Several old column names differ from the setters: authtoken, fname, lname, age for birth
        // year, is_left_handed for handed, and avatar for the avatar URL.
        user.setAuthentication_token(cursor.getString(cursor.getColumnIndex("authtoken")));
        user.setFirst_name(cursor.getString(cursor.getColumnIndex("fname")));
        user.setLast_name(cursor.getString(cursor.getColumnIndex("lname")));
        user.setHandicap_style(cursor.getInt(cursor.getColumnIndex("handstyle")));
        user.setHandindex1(cursor.getInt(cursor.getColumnIndex("handindex1")));
        user.setHandindex2(cursor.getInt(cursor.getColumnIndex("handindex2")));
        user.setBirth_year(cursor.getInt(cursor.getColumnIndex("age")));
        user.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
        user.setHanded(cursor.getInt(cursor.getColumnIndex("is_left_handed")));
        user.setHeight(cursor.getFloat(cursor.getColumnIndex("height")));
        user.setGrip_posture(cursor.getFloat(cursor.getColumnIndex("grip_posture")));
        user.setGrip_position(cursor.getFloat(cursor.getColumnIndex("grip_position")));
        user.setGrip_position_y(cursor.getFloat(cursor.getColumnIndex("grip_position_y")));

        // The old integer is stored as its decimal string, so 1 becomes "1".
        user.setImpact_detect(String.valueOf(cursor.getInt(cursor.getColumnIndex("impact_detect"))));

        String old_goal = cursor.getString(cursor.getColumnIndex("goals"));
        // When GoalsData cannot parse the old value and returns null, the default goal is used
        // instead, so the user always gets a goals string.
        GoalsData goal = GoalsData.fromString(old_goal);
        if(goal != null) {
            user.setGoals(goal.toString());
        } else {
            user.setGoals(GoalsData.getDefaultGoal().toString());
        }
        Logger2.info(TAG, "old goal = %s, new goal = %s", old_goal, user.getGoals());

        user.setReady_to_swing(cursor.getInt(cursor.getColumnIndex("ready_to_swing")));
        user.setAuth_status(cursor.getInt(cursor.getColumnIndex("auth_status")));
        user.setGenerated_id(cursor.getLong(cursor.getColumnIndex("generated_id")));
        user.setMaster_user_id(cursor.getLong(cursor.getColumnIndex("master_user_id")));
        user.setConnected(cursor.getInt(cursor.getColumnIndex("connected")));
        user.setConnection_confirmed(cursor.getInt(cursor.getColumnIndex("connection_confirmed")));
        user.setAvatar_url(cursor.getString(cursor.getColumnIndex("avatar")));
        user.setSynced(cursor.getInt(cursor.getColumnIndex("synced")));
        user.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
        user.setUser_role(cursor.getInt(cursor.getColumnIndex("user_role")));
        user.setPrimary_sport(cursor.getInt(cursor.getColumnIndex("primary_sport")));

        Logger2.info(TAG, "getUserFromCursor old id =%d, s id = %d,  master user = %d, generate_id = %d, primary = %d",
                user.getId(), user.getS_id(), user.getMaster_user_id(), user.getGenerated_id(), user.getPrimary_sport());
        return user;
    }

    /**
     * Builds a one-item list holding a generic bat whose type and model id both equal mBatType.
     * The club is not inserted here; migrateUser inserts it after the server call.
     */
    private static List<Club> buildDefaultClubs(User localUser, int mBatType) {
        List<Club> clubList = new ArrayList<Club>();

        Club zeppBat = new Club();

        zeppBat.setType1(mBatType);
        zeppBat.setType2(1);

        zeppBat.setModel_id(mBatType);
        zeppBat.setMaker_id(0);
        zeppBat.setWeight(30.0d);
        zeppBat.setGrip_position(1);
        zeppBat.setGrip_posture(1);
        zeppBat.setLength(83.82);
        zeppBat.setMaker_name("Generic");
        zeppBat.setModel_name(DBManager.getInstance().getClubTypeName(mBatType));
        // A server id of 0 marks the club as not yet stored on the server.
        zeppBat.setS_id(0L);
        zeppBat.setShaft1(1);
        zeppBat.setShaft2(0);
        zeppBat.setSet_id(0);
        // This is the user's server id at build time. migrateUser overwrites it with the id
        // returned by the server before inserting the club.
        zeppBat.setUser_id(localUser.getS_id());
        // Locale.US keeps both numbers in ASCII digits whatever the device locale. Type 1 fills
        // both placeholders with 1.
        zeppBat.setThumbnail_url(String.format(Locale.US,
                "http://cdn.assets.example/images/baseball_bats/v2/0_%d_%d_s@2x.png",
                mBatType, mBatType));

        zeppBat.setType1_name(DBManager.getInstance().getClubTypeName(zeppBat.getType1()));

        clubList.add(zeppBat);
        return clubList;
    }
}
