/*
 * Dashboard tile model holding display strings, a background color and goal and value text. Speed
 * and video details sit in optional nested objects that stay null until their getters create them.
 */
package com.ixbetia.eagle.data.ViewModel;

public class DashboardChildModel
{
    public int back_color;
    public String child_left_bottom_string;
    public String child_left_top_string;
    public String child_right_bottom_string;
    public String child_right_top_string;
    public String child_type_title_string;
    public String goals_value;
    public SpeedObj speedObj;
    public String value;
    public String value_units;
    public VideoObj videoObj;
    
    /**
     * Creates the speed object on first call and returns that same object on later calls, so
     * callers can fill its fields in place.
     */
    public SpeedObj getSpeedInstance() {
        if (this.speedObj == null) {
            this.speedObj = new SpeedObj();
        }
        return this.speedObj;
    }
    
    /**
     * Same lazy creation as getSpeedInstance, applied to the video object.
     */
    public VideoObj getVideoInstance() {
        if (this.videoObj == null) {
            this.videoObj = new VideoObj();
        }
        return this.videoObj;
    }
    
    /**
     * Non-static inner class, so each instance is bound to the enclosing model; the getter
     * supplies that binding.
     */
    public class SpeedObj
    {
        public double backswingduration;
        public int club_max_speed_index;
        public float[] club_speeds;
        public double downswingduration;
        public int hand_max_speed_index;
        public float[] hand_speeds;
        public int impactIndex;
        public float maxClubSpeed;
        public float maxHandSpeed;
        public float time_to_impact;
    }
    
    /**
     * Left and right clip references, each held as URL, thumbnail URI and hash strings.
     */
    public class VideoObj
    {
        public String left_video_hash;
        public String left_video_thumb_uri;
        public String left_video_url;
        public String right_video_hash;
        public String right_video_thumb_uri;
        public String right_video_url;
    }
}
