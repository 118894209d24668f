/*
 * Works out once which app variant is running, from its launcher label, and caches the answer in
 * the static ROLE_TYPE.
 */
package com.ixleto.common.utils;

import android.content.pm.PackageInfo;

import com.ixleto.common.MyApplication;

public class RoleUtils {

    public static int ROLE_TYPE=0;
    public static final int STUDENT=1;
    public static final int TEACHER=2;
    public static final int PARENT=3;
    public static final int JYJ=4;
    public static final String STUDENT_APPNAME="生学堂学生端";
    public static final String PARENT_APPNAME="生学堂家长端";
    public static final String TEACHER_APPNAME="生学堂教师端";
    /**
     * ROLE_TYPE 0 means not resolved yet; the student and parent labels map to their roles and
     * every other label maps to TEACHER, so JYJ is never returned here.
     */
    public static int getRoleType(){
        if(ROLE_TYPE!=0){
            return ROLE_TYPE;
        }
        PackageInfo info= VersionUtils.getPackageInfo(MyApplication.getContext());
        String appName=info.applicationInfo.loadLabel(MyApplication.getInstance().getPackageManager()).toString();
        if(appName.equals(STUDENT_APPNAME)){
            ROLE_TYPE=STUDENT;
        }else if(appName.equals(PARENT_APPNAME)){
            ROLE_TYPE=PARENT;
        }
        else{
            ROLE_TYPE=TEACHER;
        }
        return ROLE_TYPE;
    }



}
