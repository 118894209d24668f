/*
 * Holds the string constants that tag app-wide notifications, such as a re-login, a finished scan
 * or a list refresh. Each value is the text "ACTION_" plus a name, and code that matches these
 * values compares the exact string, so a sender and a listener must use the same constant.
 */
package com.zenmevan;

/**
 * describe 广播常量
 */
public class BroadcastConstants {
    /**
     * 重新登录的广播
     */
    public static final String RELOGIN = "ACTION_RELOGIN";
    /**
     * 我的界面收到新消息
     */
    public static final String ME_NEW_MSG = "ACTION_ME_NEW_MSG";
    /**
     * 扫描结束
     */
    public static final String SCAN_FINISHED = "ACTION_SCAN_FINISHED";
    /**
     * 刷新班级考试列表
     */
    public static final String REFRESH_CLASSTEST_LIST = "ACTION_REFRESH_CLASSTEST_LIST";

    /**
     * 刷新班级考试分析
     */
    public static final String REFRESH_CLASSTEST_REPORT = "ACTION_REFRESH_CLASSTEST_REPORT";

    /**
     * 刷新统考列表
     */
    public static final String REFRESH_EXAMTEST_LIST = "ACTION_REFRESH_EXAMTEST_LIST";

    /**
     * 切换到作业册Fragment
     */
    public static final String CHANGE_WORKBOOK_FRAGMENT = "ACTION_CHANGE_WORKBOOK_FRAGMENT";

    /**
     * 发布成功广播
     */
    public static final String SUPERSTU_PUBLISH_SUCCESSFULLY = "ACTION_SUPERSTU_PUBLISH_SUCCESSFULLY";

    /**
     * 刷新校领导考试报告
     */
    public static final String REFRESH_LEADER_CLASS_TEST_REPORET = "ACTION_LEADER_CLASS_TEST_REPORET";

    /**
     * This constant has no description, but its value follows the same "ACTION_" plus name pattern
     * as the rest.
     */
    public static final String CLASS_TEST_PUBLISHED = "ACTION_CLASS_TEST_PUBLISHED";
}
