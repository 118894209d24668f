/*
 * Holds role codes, a cool-down of 60 * 1000 = 60000, and a preference key. ROLE_TYPE and
 * DUAN_TYPE read string resources through MyApplication.getInstance() during class initialization,
 * so that instance must exist before either field is first read.
 */
package com.ixleto.common.constant;

import com.ixleto.common.MyApplication;
import com.ixleto.common.R;

public class Constants {

    public static final int CODE_COOL_TIME = 60 * 1000;

    public static final String KEY_LAST_SEND_SMS_TIME = "KEY_LAST_SEND_SMS_TIME";

    public static final String STUDENT = "1";
    public static final String TEACHER = "2";
    public static final String PARENT = "3";
    public static final String JYJ = "4";//教研员

    public static final String ROLE_TYPE = MyApplication.getInstance().getResources().getString(R.string.role_type);//区分角色类型

    public static final String DUAN_TYPE = MyApplication.getInstance().getResources().getString(R.string.duan_type);//区分学部

}
