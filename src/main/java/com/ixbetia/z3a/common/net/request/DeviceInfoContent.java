/*
 * Body shape for one BLE sensor. The top-level fields identify the sensor and phone, and the
 * nested Content groups register values by kind (identity, state, config, debug, manufacture) next
 * to per-axis calibration lists. Every nested group and list is created with its owner, so a new
 * instance can be filled field by field without null checks.
 */
package com.ixbetia.z3a.common.net.request;

import java.util.ArrayList;
import java.util.List;

/**
 * The BLE sensor's registers as read from the device, with the phone fields filled in on upload.
 */
public class DeviceInfoContent {
    public String mac_address;
    public int sensor_version;
    public long client_created;
    public String phone_model;
    public String phone_os;
    public int trigger;
    /**
     * Created up front so content.identity and the other groups can be written straight away.
     */
    public Content content = new Content();

    public static class Content {
        /**
         * The only Content member not created up front; it stays null unless assigned.
         */
        public com.ixbetia.z3a.common.entity.bth.CalibrationInfo calibration_info;
        public Identity identity = new Identity();
        public State state = new State();
        public Config config = new Config();
        public Debug debug = new Debug();
        public Manufacture manufacture = new Manufacture();
        /**
         * All four factor and offset lists start empty. The acc lists hold Float and the gyro
         * offsets below hold Integer.
         */
        public List<Float> hacc_factor = new ArrayList<Float>();
        public List<Float> lacc_factor = new ArrayList<Float>();
        public List<Float> hacc_offset = new ArrayList<Float>();
        public List<Float> lacc_offset = new ArrayList<Float>();
        public List<Integer> hgyro_offset = new ArrayList<Integer>();
        public List<Integer> lgyro_offset = new ArrayList<Integer>();
    }

    public static class Identity {
        public long mac_low;
        public long mac_high;
        public long fn;
        public long version_hw;
        public long version_sw;
        public long software_version_ble;
    }

    public static class State {
        public long poweron_time;
        public long poweron_ms_counter;
        public long battery_status;
        public int duty_cycle;
        public long flash_rd_pointer_3d;
        public long flash_wr_pointer_3d;
        public int swing_count_3d;
        public long swing_detect_total;
    }

    public static class Config {
        public long mems_config;
        public int sport_type;
        public int user_config;
    }

    public static class Debug {
        public long bluetooth_status;
        public long debug_flash;
        public long debug_reg;
        public long engine_status;
        public long error_record;
        public long mems_status;
    }

    public static class Manufacture {
        public long manufacture_date;
        public int manufacture_id;
        public long manufacture_time;
    }
}
