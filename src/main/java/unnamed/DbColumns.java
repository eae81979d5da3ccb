/*
 * Holds the content URIs and column-name arrays for four tables served under the
 * com.ixbetia.baseball.provider authority: origins, swings, users and swing_videos. Each nested
 * class implements BaseColumns, whose _ID matches the "_id" entry that heads every array.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

public class DbColumns
{
  /**
   * Private so the holder is never instantiated, since all its members are static.
   */
  private DbColumns()
  {
  }

  public static final class OriginColumns
    implements BaseColumns
  {
    /**
     * Each CONTENT_URI is parsed once at class load. For swings and users, the final path segment
     * matches the table name used in DatabaseHelper's SQL.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.ixbetia.baseball.provider/origins");
    public static final String[] COLUMNS = { "_id", "swing_id", "origin" };
  }

  public static final class SwingColumns
    implements BaseColumns
  {
    public static final Uri CONTENT_URI = Uri.parse("content://com.ixbetia.baseball.provider/swings");
    /**
     * The trailing primary_sport entry is the column that DatabaseHelper's version 12 to 13
     * migration adds to swings.
     */
    public static final String[] COLUMNS = { "_id", "s_id", "l_id", "s_user_id", "user_id", "client_created", "swing_type", "club_type_1", "club_type_2", "club_shaft_1", "club_shaft_2", "club_length", "club_posture", "club_position", "maker_id", "model_id", "hand", "user_height", "geo_lon", "geo_lat", "year", "month", "day", "face_angle", "is_hip_open", "is_favorite", "is_save", "score", "pre_impact_bat_vel", "pre_impact_hand_vel", "post_impact_bat_vel", "post_impact_hand_vel", "max_bat_vel", "max_hand_vel", "impact_vel", "impact_azimuth", "time_to_impact", "time_in_zone", "time_to_max_bat", "time_to_max_hand", "impact_detected", "device_created", "club_position_y", "hit_type", "hit_direction", "ball_exit_speed", "attack_angle", "has_video", "primary_sport" };
  }

  public static final class UserColumns implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://com.ixbetia.baseball.provider/users");
    /**
     * Follows the column order of the users table built in the version 10 to 11 migration. It then
     * adds primary_sport and user_role, which the version 11 to 12 migration appends.
     */
    public static final String[] COLUMNS = {
      "_id",
      "s_id",
      "email",
      "authtoken",
      "role",
      "fname",
      "lname",
      "handstyle",
      "handindex1",
      "handindex2",
      "age",
      "gender",
      "is_left_handed",
      "create_time",
      "update_time",
      "height",
      "grip_posture",
      "grip_position",
      "grip_position_y",
      "last_sync_time",
      "impact_detect",
      "video_record",
      "is_autosave",
      "is_autocomment",
      "sound_direct_promot",
      "tips_promot",
      "is_phone_timer",
      "power_save",
      "unit",
      "auth_status",
      "goals",
      "need_settings",
      "generated_id",
      "master_user_id",
      "avatar",
      "connected",
      "ready_to_swing",
      "facebook_id",
      "connection_confirmed",
      "synced",
      "pinyin",
      "primary_sport",
      "user_role",
    };
  }

  public static final class SwingVideoColumns implements BaseColumns
  {
    public static final Uri CONTENT_URI = Uri.parse("content://com.ixbetia.baseball.provider/swing_videos");
    public static final String[] COLUMNS = { "_id", "sport_type", "swing_id", "marks", "video_url", "video_full_path", "video_file_name", "video_content_type", "video_file_size", "duration", "frame_rate", "width", "height", "bit_rate", "client_created", "created_at", "updated_at", "video_type", "download_state", "orientation", "is_front_camera" };
  }
}
