package com.ixbetia.eagle.util;

/**
 * Tells the history screens which kind of data to load; this enum has no int codes.
 */
public enum HistoryRequestType {
    // 通过day 获取数据
    BY_DAY,
    // 通过calendar 获取数据
    BY_CALENDAR,
    // 通过收藏
    BY_FAVORITE,
    // 根据Bat获取数据
    BY_BATS,
    // 用于获取某一天的Insights数据
    INSIGHTS_RECENT,
    // 用于获取Insights列表
    INSIGHTS,
    // 用于获取Insight具体数据
    INSIGHT_REPORT,
    // 用于获取Eval列表
    EVALS,
    // 用于获取某天的日报画面
    DAY_REPORT,
    // 用于获取Eval具体数据
    EVAL_REPORT,
    // 获取某一Bat的挥棒数据
    BAT_SWING_LIST,

}
