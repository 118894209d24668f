/*
 * Holds one preference key string for the show-score setting.
 */
package com.ixleto.common.constant;

public class CommenPreKey {


    /**
     * 是否显示成绩
     */
    public static final String SP_IS_SHOW_SCORE = "SHOW_SCORE";

}
