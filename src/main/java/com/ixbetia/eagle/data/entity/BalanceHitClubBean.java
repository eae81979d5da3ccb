/*
 * Serializable data tree for the challenge and achievement screens. It holds a per-month schedule
 * of challenge ids, the challenge definitions and the achievement definitions, all in public
 * fields with no logic. Nothing fills defaults, so any list or string may be null and any int 0
 * when a source omits it.
 */
package com.ixbetia.eagle.data.entity;

import java.io.Serializable;
import java.util.List;

public class BalanceHitClubBean implements Serializable {

    /**
     * Each entry pairs a month string with a list of challenge ids; ordering and uniqueness of
     * months are not checked here.
     */
    public List<SchedulesByMonthEntity> schedules_by_month;
    public List<ChallengesEntity> challenges;//挑战
    public List<AchievementsEntity> achievements;//成就

    public static class SchedulesByMonthEntity implements Serializable {
        public String month;//挑战时间
        public List<Integer> challenge_ids;//挑战的id
    }

    public static class ChallengesEntity implements Serializable {
        public int challenge_id;//挑战对应的id
        public String challenge_title_in_title_bar;//挑战标题
        public String on_new_score;//挑战右上角
        public String bottom_right_metric;//挑战左下角
        public String metric;//定义挑战类型，用于ui显示
        public String units;
        public String welcome_title;//挑战的标题
        public String challenge_title_in_app;
        public String introduction_icon;//挑战详情的图标
        public String list_icon;//挑战的列表的图标
        public String long_description;//挑战详情的的介绍
        /**
         * time_limit, swings_limit, challenge_logic_id and score_transform are plain ints with no
         * unit or range fixed in this class, and they read 0 when unset.
         */
        public int time_limit;
        public int swings_limit;
        public int challenge_logic_id;
        public int score_transform;
        public boolean has_countdown;
    }

    public static class AchievementsEntity implements Serializable {
        public int achievement_id;//对应成就的id
        public String achievement_name;//对应成就的名称
        public String introduction_icon;//对应成就描述界面的图标
        public String list_icon;//对应成就列表的图标
        public String list_badge_icon;//对应成就挑战完成后列表的图标
        public String long_description;//成就描述
        public String metric;//定义挑战类型，用于ui显示
        public String levels_of_achievement;//对应成就的等级 0代表没有达成，1代表达成金牌
        public String units;//对应成就单位
        public String progress_description;//对应成就进度描述
    }
}
