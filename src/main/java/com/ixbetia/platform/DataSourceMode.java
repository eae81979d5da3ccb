/*
 * Two modes for where the data comes from, offline or online.
 */
package com.ixbetia.platform;

public enum DataSourceMode {

    /** 离线数据 */
    OFFLINE,

    /** 在线数据 */
    ONLINE;

}
