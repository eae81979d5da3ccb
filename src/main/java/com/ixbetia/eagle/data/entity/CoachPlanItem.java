/*
 * Base row type for the coach-plan lists. It carries two long ids and an ItemType tag, and the
 * drill and evaluation row classes extend it. ItemType.toInt turns the tag into a small int code.
 */
package com.ixbetia.eagle.data.entity;

/**
 * 基础数据类，定义了子类型
 */
public class CoachPlanItem {

    protected long id;
    protected long _id;
    /**
     * Starts as COMMON_ITEM, so a subclass that never sets it reports code 1.
     */
    public ItemType itemType = ItemType.COMMON_ITEM;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public enum ItemType {

        COMMON_ITEM,//通用的
        SINGLE_PLAN,//单个挑战
        PLAN_LIST,//总的挑战目录
        NEXT_PLAN,//下次计划
        TRAININGPLAN,//训练计划的item（年、月、日）
        RECOMMENDREPORT,//截止最后日期推荐给你的测试
        RECOMMENDPLAN,//截止最后日期训练计划
        PLAN_DRILL,//训练计划的drill
        PLAN_VIEW_HISTORY,//之前的训练计划查看（ListView view)
        PLAN_HISTORY_DATE,//之前的训练计划查看（年份，和月份）
        PLAN_HISTORYINFO,
        COMMON_TITLE,//通用title
        TEST_CONTENT;//测试内容

        /**
         * Maps ten of the thirteen constants to codes 1 to 10. SINGLE_PLAN, PLAN_LIST and
         * TRAININGPLAN have no case and all return -1, so -1 cannot tell those three apart.
         */
        public int toInt() {
            switch (this) {
                case COMMON_ITEM:
                    return 1;
                case NEXT_PLAN:
                    return 2;
                case PLAN_DRILL:
                    return 3;
                case RECOMMENDREPORT:
                    return 4;
                case RECOMMENDPLAN:
                    return 5;
                case PLAN_VIEW_HISTORY:
                    return 6;
                case PLAN_HISTORY_DATE:
                    return 7;
                case PLAN_HISTORYINFO:
                    return 8;
                case COMMON_TITLE:
                    return 9;
                case TEST_CONTENT:
                    return 10;
            }
            return -1;
        }
    }
}
