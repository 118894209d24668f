package com.zenmevan;

import com.sxw.common.R;
import com.zenmevan.base.BaseApplication;

/**
 * The old base's constants: the app's role (ROLE_TYPE: 1 student, 2 teacher, 3 parent) and side
 * (DUAN_TYPE), read from the resources role_type and duan_type when first used (the application
 * is running by then).
 */
public class Constants {
    public static final String ROLE_TYPE = BaseApplication.getInstance().getString(R.string.role_type);
    public static final String DUAN_TYPE = BaseApplication.getInstance().getString(R.string.duan_type);
}
