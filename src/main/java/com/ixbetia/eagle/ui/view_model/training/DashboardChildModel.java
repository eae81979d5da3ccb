/*
 * Display data for one training dashboard tile: text labels, a background color, and optional
 * video and speed detail objects. The detail objects are created lazily through the two accessors.
 * The fields stay null until first requested, so readers that touch them directly may see null.
 */
package com.ixbetia.eagle.ui.view_model.training;

public class DashboardChildModel
{
    public String goals_value;
    public String child_type_title_string;
    public String value;
    public String value_units;
    public String child_left_top_string;
    public String child_left_bottom_string;
    public String child_right_top_string;
    public String child_right_bottom_string;
    public int    back_color;
    public VideoObj videoObj;
    public SpeedObj speedObj;

    /**
     * Inner non-static class, so each instance is bound to its enclosing DashboardChildModel;
     * getVideoInstance creates it.
     */
    public class VideoObj
    {
        public String left_video_url;
        public String left_video_thumb_uri;
        public String left_video_hash;
        public String right_video_url;
        public String right_video_thumb_uri;
        public String right_video_hash;
    }

    public class SpeedObj
    {
        public float[] club_speeds;
        public float  maxClubSpeed;
        public float  maxHandSpeed;
        public float[] hand_speeds;
        public float  time_to_impact;
        public double  backswingduration;
        public double  downswingduration;

        public int club_max_speed_index;
        public int hand_max_speed_index;
        public int impactIndex;
    }

    public VideoObj getVideoInstance()
    {
        // Creates the object on the first call and returns that same object afterward, so all
        // callers share and edit one instance.
        if(videoObj == null)
        {
            videoObj = new VideoObj();
        }
        return videoObj;
    }

    public SpeedObj getSpeedInstance()
    {
        // Same lazy pattern as the video object: one shared instance per model.
        if(speedObj == null)
        {
            speedObj = new SpeedObj();
        }
        return speedObj;
    }
}
