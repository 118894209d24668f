/*
 * Classifies a teacher account from its role codes. setTeacherroletype clears six static flags,
 * scans the codes and reduces the school-level flags to a combined type 0–15 in TEACHERROLETYPE.
 * It then passes that type to AccountInfoUtil.setTeacherRole, and since the state lives in static
 * fields, each call overwrites the last. getRoleType folds such a value into leader, grade
 * director or teacher, and isManger detects an account holding a single manager code.
 */
package com.ixleto.common.utils;

import android.util.Log;

import com.ixleto.common.mvp.model.bean.RoleBean;

import java.util.List;

public class TeacherRoleUtiils {
    /**
     * Starts at 15, the plain subject-teacher combination, and keeps its last computed value
     * between calls.
     */
    public static int TEACHERROLETYPE=15;//教师角色类型
    public interface ROLE_TYPE{
        public int TYPE_LEADER=1;//行政领导
        public int TYPE_NJZR=2;//年级主任
        public int TYPE_TEACHER=3;//任课老师
    }
    /**
     * Each flag is set to 1 while scanning role codes; only XXLD, NJZR, BZR and XXLS take part in
     * the 1–15 table.
     */
    private static  int JYJLD = 0;           //教育局领导
    private static  int JYY = 0;             //教研员
    private static  int XXLD = 0;            //学校领导
    private static  int XXLS = 0;            //学校老师
    private static  int BZR = 0;             //班主任
    private static  int NJZR = 0;             //年级主任
    public static final String CJ_MANAGER_CITY="CJFX1CJGLY";
    public static final String CJ_MANAGER_XIAN="CJFX2CJGLY";
    public static final String CJ_MANAGER_SCHOOL="CJFX3CJGLY";
    /**
     * The ranges match setTeacherroletype's table: every type from 1 to 8 includes the school
     * leader flag, and 9–12 include the grade director flag without it. Types 13–15, 0 and any
     * other value count as TYPE_TEACHER.
     */
    public static int getRoleType(int roleType) {
        if (roleType >= 1 && roleType <= 8) {        // 校级
            return ROLE_TYPE.TYPE_LEADER;
        } else if (roleType >= 9 && roleType <= 12) { //级部主任
            return ROLE_TYPE.TYPE_NJZR;
        } else {
            return ROLE_TYPE.TYPE_TEACHER;
        }
    }
    /**
     * True only for exactly one role whose code ends in "CJGLY", the suffix shared by the three
     * CJ_MANAGER constants; an empty list, or a manager code alongside any other role, gives
     * false.
     */
    public static boolean isManger(List<RoleBean> roles){
        if(roles.size()==1&&roles.get(0).getCode().endsWith("CJGLY")){
            return true;
        }else{
            return false;
        }
    }
    /**
     * 用户角色 总共有15中
     *
     * @param list 角色级别
     *          3个 角色 校级角色,级级部角色，学科角色
     *          校级：角色1校级领导 角色2级教研负责人，角色3教研主任，4校级老师
     *          级部：角色【校级】老师，是否有【级部】角色，无角色表示一般老师，（一般老师有班主任就是班主任，班上老师，或年级组长））
     *          学科：角色【校级】老师，是否有【级部】角色，是否级部下面的学科角色(学科组长&学科老师)
     */
    public static void setTeacherroletype(List<RoleBean> list){
        JYJLD=0;
        JYY=0;
        XXLD=0;
        XXLS=0;
        BZR=0;
        NJZR=0;
        Log.d("tjy","-------setTeacherroletype------");
        // A null list skips the scan and yields 15.
        if(list!=null){
            for(int i=0;i<list.size();i++){
                String name=list.get(i).getCode();
                Log.d("tjy","----setTeacherroletype---name="+name);
                // Codes are compared exactly and in list order, so school-level codes found before
                // a district or city code are wiped by it.
                if(name.equals("CJFX3XXLD")){
                    XXLD=1;//学校领导
                }else if(name.equals("CJFX3NJZR")){
                    NJZR = 1;
                }else if(name.equals("CJFX3BZR")){
                    BZR = 1;
                }else if(name.equals("CJFX3XXLS")){

                    XXLS = 1;
                }else if(name.equals("CJFX2JYJLD")||name.equals("CJFX2JYJLD")){//教育局领导
                    XXLD = 0;
                    NJZR = 0;
                    XXLS = 0;
                    BZR = 0;
                    JYJLD= 1;
                    break;
                }else if(name.equals("CJFX2JYY")||name.equals("CJFX2JYY")){//教育专管员
                    XXLD = 0;
                    NJZR = 0;
                    XXLS = 0;
                    BZR = 0;
                    JYY= 1;
                    break;
                }else if(name.equals("CJFX1JYJLD")||name.equals("CJFX1JYJLD")){//教育局领导
                    XXLD = 0;
                    NJZR = 0;
                    XXLS = 0;
                    BZR = 0;
                    JYY= 1;
                    break;
                }else if(name.equals("CJFX1JYY")||name.equals("CJFX1JYY")){//教研员
                    XXLD = 0;
                    NJZR = 0;
                    XXLS = 0;
                    BZR = 0;
                    JYY= 1;
                    break;
                }
            }
            Log.d("tjy", "------------------XXLD="+XXLD+"-------------------NJZR="+NJZR+"------------BZR="+BZR+"---------XXLS="+XXLS);
            // Each combination of the four school flags gets its own number; e.g. codes CJFX3NJZR
            // and CJFX3XXLS set only NJZR and XXLS, giving 11. If no flag is set, as with an empty
            // list or unknown codes, no branch matches and TEACHERROLETYPE keeps its previous
            // value.
            if(JYJLD==1||JYY==1) {
                TEACHERROLETYPE = 0;
            }else if (XXLD == 1 && NJZR == 1 && BZR == 1 && XXLS == 1) {//机构领导---学校领导&&年级主任&&学科班主任&&学科老师
                TEACHERROLETYPE = 1;
            } else if (XXLD == 1 && NJZR == 1 && BZR == 0 && XXLS == 1) {//范围领导---学校领导&&年级主任&&学科老师
                TEACHERROLETYPE =2;
            } else if (XXLD == 1 && NJZR == 1 && BZR == 1 && XXLS == 0) {
                TEACHERROLETYPE = 3;//机构领导  学校领导&&年级主任&&学科班主任
            }else if (XXLD == 1 && NJZR == 0 && BZR == 1 && XXLS == 1) {//机构领导----学校领导&&学科班主任&&学科老师
                TEACHERROLETYPE = 4;
            }  else if (XXLD == 1 && NJZR == 1 && BZR == 0 && XXLS == 0) {//范围领导---学校领导&&年级主任
                TEACHERROLETYPE = 5;
            }  else if (XXLD == 1 && NJZR == 0 && BZR == 1 && XXLS == 0) {//范围领导----学校领导&&学科班主任
                TEACHERROLETYPE = 6;

            } else  if (XXLD == 1 && NJZR == 0 && BZR == 0 && XXLS == 1) {//范围领导---学校领导&&学科老师
                TEACHERROLETYPE = 7;
            } else if (XXLD == 1 && NJZR == 0 && BZR == 0 && XXLS == 0) {//范围领导---学校领导
                TEACHERROLETYPE = 8;
            }else if (XXLD == 0 && NJZR == 1 && BZR == 1 && XXLS == 1) {//范围领导---学科班主任&&年级主任&&学科老师
                TEACHERROLETYPE = 9;
            } else if (XXLD == 0 && NJZR == 1 && BZR == 1 && XXLS == 0) {//范围领导---年级主任&&学科班主任
                TEACHERROLETYPE = 10;
            } else if(XXLD == 0 && NJZR == 1 && BZR == 0 && XXLS == 1) {//范围领导---年级主任&&学科老师
                TEACHERROLETYPE = 11;
            } else if(XXLD == 0 && NJZR == 1 && BZR == 0 && XXLS == 0) {//范围领导---年级主任
                TEACHERROLETYPE = 12;

            } else if(XXLD == 0 && NJZR == 0 && BZR == 1 && XXLS == 1) {//范围领导---学科班主任&&学科老师
                TEACHERROLETYPE = 13;
            }  else if(XXLD == 0 && NJZR == 0 && BZR == 1 && XXLS == 0) {//范围领导---学科班主任
                TEACHERROLETYPE = 14;
            } else if(XXLD == 0 && NJZR == 0 && BZR == 0 && XXLS == 1) {//范围领导---学科老师
                TEACHERROLETYPE = 15;
            }

        }else {
            TEACHERROLETYPE=15;
        }
        Log.d("tjy","-------setTeacherroletype------TEACHERROLETYPE="+TEACHERROLETYPE);

        // The result is handed to account info on every call, even when it did not change.
        AccountInfoUtil.setTeacherRole(TEACHERROLETYPE);
    }

}
