package com.ixbetia.eagle.net.response;

/**
 * One day of swings as the server sums it up.
 */
public class BaseDailySummaryReponse {
    public long swing_date;
    public long swing_count;
    public String thumbnail;
    public boolean is_3d_swing;
    public long swing_client_created;
    public long max_swing_id;
    public long swing_count_of_3d;
    public float bat_speed_impact;
}
