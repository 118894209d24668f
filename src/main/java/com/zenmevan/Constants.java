package com.zenmevan;

/**
 * The old base's constants: the app's role (ROLE_TYPE) and side (DUAN_TYPE), the same values as the
 * common module's (read from the resources role_type and duan_type).
 */
public class Constants extends com.ixleto.common.constant.Constants {
}
