package com.welralix.priority.utils;

/**
 * The time modes start at 1, while importance and status start at 0, so a 0 is never a valid time
 * mode.
 */
public class ConstantUtils {
    //优先级（0-最低 1-一般 2-重要 3-紧急）
    public static final int IMPORTANCE_0 = 0;//最低
    public static final int IMPORTANCE_1 = 1;//一般
    public static final int IMPORTANCE_2 = 2;//重要
    public static final int IMPORTANCE_3 = 3;//紧急


    //状态：完成 1，未完成 0，全部 2
    public static final int STATUS_UNCOMPLETE = 0;//未完成
    public static final int STATUS_COMPLETE = 1;//已完成
    /**
     * This value selects both completed and uncompleted items, not a third state.
     */
    public static final int STATUS_ALL = 2;//全部

    //默认模式（日：1，周：2，月：3，年：4）
    public static final int TIME_MODEL_DAY = 1;//日
    public static final int TIME_MODEL_WEEK = 2;//周
    public static final int TIME_MODEL_MONTH = 3;//月
    public static final int TIME_MODEL_YEAR = 4;//年

    //重复模式（仅一次：1，每天：2，每一工作日：3，周日~周四：4，周末：5，每周一期：6）
    public static final int REPEAT_MODEL_1 = 1;//仅一次
    public static final int REPEAT_MODEL_2 = 2;//每天
    public static final int REPEAT_MODEL_3 = 3;//每一工作日
    public static final int REPEAT_MODEL_4 = 4;//周日~周四
    public static final int REPEAT_MODEL_5 = 5;//周末
    public static final int REPEAT_MODEL_6 = 6;//每周一期
}
