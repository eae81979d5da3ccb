package com.ixbetia.eagle.net.response;

import com.google.gson.annotations.Expose;

/**
 * Fields the server sends for every bat in a summary.
 */
public class BaseBat {
    @Expose
    public long swing_count;
    @Expose
    public int maker_id;
    @Expose
    public int model_id;
    @Expose
    public String maker_name;
    @Expose
    public String model_name;
    @Expose
    public String thumbnail_url;
    @Expose
    public String large_thumbnail;
    @Expose
    public float length;
}
