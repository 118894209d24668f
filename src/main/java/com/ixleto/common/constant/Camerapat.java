/*
 * Holds integer codes for picking media and for request results, plus two temp directory paths
 * built from FileUtils.rootpath when the class loads; TYPE_ and RESULT_ values overlap (2 and 3
 * appear in both), so compare each group only within itself.
 */
package com.ixleto.common.constant;

import com.ixleto.common.utils.FileUtils;

public class Camerapat {


    public final static int TYPE_PHOTO = 0;
    public final static int TYPE_ALBUM = 1;
    public final static int TYPE_VIDEO = 2;
    public final static int TYPE_RECORD = 3;

    public static final int RESULT_TAKE_CAMERA = 2;
    public static final int RESULT_TAKE_ALBUM = 3;
    public static final int RESULT_TAKE_CUT = 4;
    public static final int RESULT_TAKE_VIDEO = 5;
    public static final int RESULT_RECORD_VIDEO = 6;

    public static final String PIC_TEMP_DIR = FileUtils.rootpath + "temp/";
    public static final String VIDEO_TEMP_DIR = FileUtils.rootpath + "videos/";
}
