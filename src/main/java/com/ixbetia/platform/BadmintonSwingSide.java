/*
 * Forehand or backhand side of a swing, as carried in BadmintonMetaInfo.
 */
package com.ixbetia.platform;

public enum BadmintonSwingSide {

    //正手
    FORHAND,

    //反手
    BACKHAND;

}
