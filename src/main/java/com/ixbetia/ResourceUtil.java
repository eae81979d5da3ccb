/*
 * Picks drawable resource IDs for sensor icons, choosing between two image sets by Bluetooth type
 * and, for the status icons, also by icon placement. All callers share one instance handed out by
 * getInstance, and each getInstance call overwrites the static placement, so the most recent call
 * decides placement for every holder. The Bluetooth type is resolved on first use and cached until
 * resetBthType clears it and resolves it again. Any type other than CLASSIC, including NONE,
 * selects the second image set.
 */
package com.ixbetia;

import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;

import unnamed.BleUtils;

public class ResourceUtil
{
    private static ResourceUtil instance;
    /**
     * Static and shared: whichever getInstance call ran last sets the placement that every icon
     * getter reads.
     */
    private static ICON_TYPE iconType;
    /**
     * NONE means not yet resolved, and getBthType keeps retrying until it caches another value.
     */
    private BthManager.BthType bthType = BthManager.BthType.NONE;
    
    /**
     * Synchronized so only one instance is created; the placement is applied on every call, not
     * just the first.
     */
    public static synchronized ResourceUtil getInstance(final ICON_TYPE iconType) {
        if (ResourceUtil.instance == null) {
            ResourceUtil.instance = new ResourceUtil();
        }
        ResourceUtil.instance.setIconType(iconType);
        return ResourceUtil.instance;
    }
    
    /**
     * Without an argument the placement is reset to TYPE_RIGHT_BOTTOM, replacing any centered
     * placement an earlier caller chose.
     */
    public static synchronized ResourceUtil getInstance() {
        if (ResourceUtil.instance == null) {
            ResourceUtil.instance = new ResourceUtil();
        }
        ResourceUtil.instance.setIconType(ICON_TYPE.TYPE_RIGHT_BOTTOM);
        return ResourceUtil.instance;
    }
    
    private void setIconType(final ICON_TYPE iconType) {
        ResourceUtil.iconType = iconType;
    }
    
    // Cached; falls back to the stored sensor when the manager has no type yet.
    public BthManager.BthType getBthType() {
        // Once a non-NONE value is cached it is returned without consulting the manager again,
        // even after the connection changes.
        if (this.bthType != BthManager.BthType.NONE) {
            return this.bthType;
        }
        // A connected manager is the source; if it still reports NONE, nothing is cached and the
        // next call resolves again.
        if (BthManager.getInstance().isConnected()) {
            this.bthType = BthManager.getInstance().getBthType();
        }
        else {
            // With no live connection the stored last address decides: a match gives CLASSIC,
            // anything else gives BLE.
            this.bthType = (BleUtils.isMatchingAddress(BleUtils.getLastConnectedAddress()) ? BthManager.BthType.CLASSIC : BthManager.BthType.BLE);
        }
        return this.bthType;
    }
    
    /**
     * No placement check here: the same selector serves both placements.
     */
    public int getManageSensorIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? R.drawable.common_topnav_managesensor1_selector : R.drawable.common_topnav_managesensor2_selector;
    }
    
    /**
     * Two independent choices, type then placement: CLASSIC with TYPE_CENTER_BOTTOM gives
     * sensor1_connecting_center_bottom. The status getters below follow the same four-way pattern.
     */
    public int getConnectingIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.sensor1_connecting : R.drawable.sensor1_connecting_center_bottom) : ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.sensor2_connecting : R.drawable.sensor2_connecting_center_bottom);
    }
    
    public int getConnectedIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor1_connected : R.drawable.myzeppcoach_task_sensorconnected_zepp1) : ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor2_connected : R.drawable.myzeppcoach_task_sensorconnected);
    }
    
    public int getDisconnectedIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor1_disconnected : R.drawable.myzeppcoach_task_sensornotconnected_zepp1) : ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor2_disconnected : R.drawable.myzeppcoach_task_sensornotconnected);
    }
    
    public int getFirmwareUpdateIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor1_firmwareupdate : R.drawable.myzeppcoach_task_sensorfirmwareupdate_zepp1) : ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor2_firmwareupdate : R.drawable.myzeppcoach_task_sensorfirmwareupdate);
    }
    
    public int getLowPowerIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor1_lowpower : R.drawable.myzeppcoach_task_sensorlowpower_zepp1) : ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor2_lowpower : R.drawable.myzeppcoach_task_sensorlowpower);
    }
    
    public int getWrongModeIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor1_wrongmode : R.drawable.myzeppcoach_task_sensorwrongmode_zepp1) : ((ResourceUtil.iconType == ICON_TYPE.TYPE_RIGHT_BOTTOM) ? R.drawable.common_topnav_sensor2_wrongmode : R.drawable.myzeppcoach_task_sensorwrongmode);
    }
    
    /** The top-bar icon for a connection state: connected, connecting, else disconnected. */
    public int getStateIcon(final ConnState connState) {
        // Any other state, null included, falls through to the disconnected icon.
        return (connState == ConnState.CONNECTED) ? this.getConnectedIcon() : (connState == ConnState.CONNECTING) ? this.getConnectingIcon() : this.getDisconnectedIcon();
    }
    
    /**
     * The getters from here on depend only on the Bluetooth type, not on placement.
     */
    public int getNoSensorConnectedIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? R.drawable.mysensor_nosensor1_connected : R.drawable.mysensor_nosensor2_connected;
    }
    
    public int getTurnOnSensorIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? R.drawable.mysensor_turnonsensor1 : R.drawable.mysensor_turnonsensor2;
    }
    
    public int getSensorImageIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? R.drawable.mysensor_zepp1sensorimage : R.drawable.mysensor_zepp2sensorimage;
    }
    
    public int getCalibrateIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? R.drawable.mysensor1_calibrate : R.drawable.mysensor2_calibrate;
    }
    
    public int getStartIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? R.drawable.zepp1_start_icon : R.drawable.zepp2_start_icon;
    }
    
    public int getXZeroIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? R.drawable.zepp1_x_0 : R.drawable.zepp2_x_0;
    }
    
    public int getResetSensorXToYIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? R.drawable.zepp1_reset_sensor_x2y : R.drawable.zepp2_reset_sensor_x2y;
    }
    
    public int getResetSensorYToZIcon() {
        return (this.getBthType() == BthManager.BthType.CLASSIC) ? R.drawable.zepp1_reset_sensor_y2z : R.drawable.zepp2_reset_sensor_y2z;
    }
    
    /**
     * Call after the sensor changes so the cached type no longer reflects the old one.
     */
    public void resetBthType() {
        this.bthType = BthManager.BthType.NONE;
        // Resolves immediately, so the cache is filled now rather than at the next icon request.
        this.getBthType();
    }
    
    /**
     * Placement variant that the status icon getters choose between.
     */
    public enum ICON_TYPE
    {
        TYPE_RIGHT_BOTTOM, 
        TYPE_CENTER_BOTTOM;
    }
}
