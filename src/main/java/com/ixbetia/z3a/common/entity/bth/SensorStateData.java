package com.ixbetia.z3a.common.entity.bth;

/**
 * State counters of a classic sensor as read from it, sent with the device info.
 */
public class SensorStateData {
    /**
     * Every counter defaults to 0 until filled, so a 0 may mean the value was never read.
     */
    public int bat_cyc;
    public int flash_erase_cyc;
    public int swing_detect_tot;
    public int power_off_cyc;
    public int sleep_cyc;
    public int btn_click_cyc;
    public int bat_vol;
    public int temperature;
    public int swing_cnt;
    public int sys_time;
    public int flash_wr_pointer;
    public int flash_rd_pointer;
    public int mems_config;
    public int user_config;
    public int sport_type;
    public int app_infor;
    public int eng_status;
    public int mems_status;
    public int error_recd;
    public int dbg_flash;
    public int dbg_reg;
}
