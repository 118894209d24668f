/*
 * Keeps the signed-in account and related login state in one shared-preferences store named by
 * SXTPref, using fastjson to turn beans into JSON strings and back. getAccountInfoBean is the hub:
 * it loads the account JSON once, parses it, and keeps the result in a static field that most
 * getters read. Later calls get that cached object, so setters that change it in place must then
 * call saveAccountInfo to persist it. logout and clearUserInfo blank the stored JSON and null the
 * cache. Several getters pick the default child's record instead when RoleUtils reports the parent
 * role.
 */
package com.ixleto.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.belmeria.android.base.prefer.AppPreferencesHelper;
import cn.belmeria.android.base.ui.BaseApplication;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.AccountInfoBean.AreaDTOBean;
import com.ixleto.common.mvp.model.bean.AccountInfoBean.ClassComplexDTOBean;
import com.ixleto.common.mvp.model.bean.AccountInfoBean.UserSimpleDTOBean;
import com.ixleto.common.mvp.model.bean.RoleBean;
import com.ixleto.common.mvp.model.bean.home.ModuleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Static-only helper. Each preference call builds a new AppPreferencesHelper, whose save methods
 * take the value first and the key second. Many methods ignore their Context argument and open the
 * store with BaseApplication.getContext() instead.
 */
public class AccountInfoUtil {
    /**
     * Name of the single preference store that holds every key below.
     */
    private static final String SXTPref = "sxt_pref";
    private static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    private static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
    private static final String ACCOUNT_INFO = "SXT_ACCOUNT_INFO";
    private static final String MODULE_NAME = "MODULE_NAME";
    private static final String ROLE_INFO = "ROLE_INFO";
    private static final String CLIENT_ID = "CLIENT_ID";
    private static final String IS_VECTOR_LOGIN = "IS_VECTOR_LOGIN";
    private static final String CHECK_VERSION_RESULT = "CHECK_VERSION_RESULT";
    /**
     * Keys passed to AppPreferencesHelper. Some are used as they stand; BIND_PHONE_DIALOG,
     * MODULE_NAME and the literal "XB_" get the user id appended, so each account keeps its own
     * value.
     */
    private static final String CHECK_VERSION_IS_LOGINOUT = "CHECK_VERSION_IS_LOGINOUT";
    /**
     * 当前用户数据
     */
    private static AccountInfoBean accountInfoBean;
    /**
     * Process-wide cache of the last role list parsed by getroleList. saveRoleInfo and logout do
     * not update it.
     */
    private static List<RoleBean> roleList;

    /**
     * Key for the teacher's current role int. logout resets it to 15, the same default
     * getTeacherRole falls back to.
     */
    private static final String TEACHER_ROLE = "teacher_role";

    /**
     * Reads the flag from the application-context store and returns false when it was never saved.
     */
    public static boolean isCheckVersionLoginout(Context mContext) {
        return new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).getBool(CHECK_VERSION_IS_LOGINOUT, false);
    }

    public static void saveCheckVersionLoginout(Context mContext, boolean isLoginOut) {
        // Boolean value first, key second, as in every save call in this class.
        new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).saveBoolean(isLoginOut, CHECK_VERSION_IS_LOGINOUT);
    }

    public static String getCheckVersionInfo(Context mContext) {
        return new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).getStr(CHECK_VERSION_RESULT);
    }

    public static void saveCheckVersionInfo(Context mContext, String versionInfo) {
        new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).saveStr(versionInfo, CHECK_VERSION_RESULT);
    }

    public static void clearVersionInfo(Context mContext) {
        // Clears the result by storing an empty string rather than removing the key.
        new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).saveStr("", CHECK_VERSION_RESULT);
    }

    private static final String BIND_PHONE_DIALOG = "BIND_PHONE_DIALOG";

    public static boolean isShowBindPhoneDialog(Context mContext) {
        AppPreferencesHelper helper = new AppPreferencesHelper(BaseApplication.getContext(), SXTPref);
        // The key is per user, e.g. user id "u1" gives "BIND_PHONE_DIALOG" + "u1". This needs a
        // loaded account with a user DTO, or it throws NullPointerException. The flag stays false
        // until saveShowBindPhoneDialog runs.
        String finalKey = BIND_PHONE_DIALOG + getAccountInfoBean(mContext).getUserSimpleDTO().getId();
        return helper.getBool(finalKey, false);
    }

    public static void saveShowBindPhoneDialog(Context mContext) {
        AppPreferencesHelper helper = new AppPreferencesHelper(BaseApplication.getContext(), SXTPref);
        String finalKey = BIND_PHONE_DIALOG + getAccountInfoBean(mContext).getUserSimpleDTO().getId();
        // Only ever stores true; no method here resets the per-user flag to false.
        helper.saveBoolean(true, finalKey);
    }

    public static boolean isVectorLogin(Context mContext) {
        return new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).getBool(IS_VECTOR_LOGIN, false);
    }

    public static void saveIsVectorLogin(Context mContext, boolean isVectorLogin) {
        new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).saveBoolean(isVectorLogin, IS_VECTOR_LOGIN);
    }

    public static void saveClientId(Context mContext, String clientId) {
        new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).saveStr(clientId, CLIENT_ID);
    }

    public static String getClientId(Context mContext) {
        return new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).getStr(CLIENT_ID);
    }

    /**
     * 判断是否有角色信息,是否要切换角色
     *
     * @param accountBean
     * @return
     */
    public static boolean isLoginRole(AccountInfoBean accountBean) {
        // The result depends on the current RoleUtils role. For a student, a non-empty student
        // roll is required. For a teacher, a non-empty teaching value is required. For any other
        // role, both must be empty. For example, a teacher whose teaching value is "" gives false.
        // A null bean or user DTO throws, the exception is swallowed, and the method returns
        // false.
        try {
            return RoleUtils.getRoleType() == RoleUtils.STUDENT ? !TextUtils.isEmpty(accountBean.getUserSimpleDTO().getStudentRoll())
                    : RoleUtils.getRoleType() == RoleUtils.TEACHER ? !TextUtils.isEmpty(accountBean.getUserSimpleDTO().getTeaching())
                    : TextUtils.isEmpty(accountBean.getUserSimpleDTO().getTeaching()) && TextUtils.isEmpty(accountBean.getUserSimpleDTO().getStudentRoll());
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 校本是否在跨考
     *
     * @param mContext
     * @param examId
     * @return
     */
    public static boolean checkIsInXb(Context mContext, String examId) {
        // Remembers one exam id per user under "XB_" + user id. It returns true only when examId
        // equals the stored id; otherwise it stores examId and returns false. Calls with "e1",
        // "e1", "e2" return false, true, false, and leave "e2" stored. examId must be non-null,
        // and an account must be loaded.
        boolean isInXB = false;
        String key = "XB_" + getAccountInfoBean(mContext).getUserSimpleDTO().getId();
        AppPreferencesHelper helper = new AppPreferencesHelper(BaseApplication.getContext(), SXTPref);
        String oldId = helper.getStr(key);
        if (examId.equals(oldId)) {
            isInXB = true;
        } else {
            // Replaces the stored id, so only the most recent exam is compared next time.
            helper.saveStr(examId, key);
            isInXB = false;
        }

        return isInXB;

    }

    /**
     * 保存角色信息
     *
     * @param role
     */
    public static void saveRoleInfo(Context mContext, List<RoleBean> role) {
        Log.d("tjy", "saveRoleinfo-----");
        // Stores the role list as a JSON array string under ROLE_INFO. A null list serializes to
        // whatever fastjson emits for null.
        String accountJson = JSON.toJSONString(role);
        Log.d("tjy", "saveRoleinfo-----accountJson=" + accountJson);
        new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).saveStr(accountJson, ROLE_INFO);
        // Also hands the list to TeacherRoleUtiils after the preference write. The roleList cache
        // field is not touched here.
        TeacherRoleUtiils.setTeacherroletype(role);
    }

    /**
     * 获得角色信息
     *
     * @param mContext
     * @return
     */
    public static List<RoleBean> getroleList(Context mContext) {
        // Unlike most readers here, this one uses the passed context.
        String accountJson = new AppPreferencesHelper(mContext, SXTPref).getStr(ROLE_INFO);
        // When the stored string is empty, the static field keeps whatever list was last parsed in
        // this process and is returned as is.
        if (!TextUtils.isEmpty(accountJson)) {
            try {
                roleList = JSON.parseArray(accountJson, RoleBean.class);
            } catch (Exception e) {
                // A malformed JSON string leaves an empty list in the cache rather than
                // propagating the parse error.
                roleList = new ArrayList<>();
            }
        }
        // Callers always get a non-null list: a null or empty cache becomes a fresh empty
        // ArrayList.
        if (JListKit.isEmpty(roleList)) {
            return new ArrayList<>();
        }
        return roleList;
    }

    /**
     * 保存用户信息，转成Json
     *
     * @param mContext
     * @param accountBean
     */
    public static void saveAccountInfo(Context mContext, AccountInfoBean accountBean) {
        // Writes only to preferences; the static accountInfoBean cache is not replaced. Code that
        // edits the cached bean in place and then calls this keeps the two in step.
        String accountJson = JSON.toJSONString(accountBean);
        new AppPreferencesHelper(mContext, SXTPref).saveStr(accountJson, ACCOUNT_INFO);
    }

    /**
     * 获取用户信息，返回对象实体
     *
     * @param mContext 上下文
     * @return 用户信息
     */
    public static AccountInfoBean getAccountInfoBean(Context mContext) {
        // Once a bean is cached, it is returned without reading preferences again, so external
        // writes to ACCOUNT_INFO are not seen until the cache is nulled by logout or
        // clearUserInfo.
        if (accountInfoBean != null) return accountInfoBean;
        String accountJson = new AppPreferencesHelper(mContext, SXTPref).getStr(ACCOUNT_INFO);
        // An empty stored string, as left by logout, leaves the cache null, and the method returns
        // null.
        if (!TextUtils.isEmpty(accountJson)) {
            try {
                accountInfoBean = JSON.parseObject(accountJson, AccountInfoBean.class);
            } catch (Exception e) {
                // On corrupt JSON the cache stays null, so the next call tries to parse again.
                accountInfoBean = null;
            }

        }
        return accountInfoBean;
    }

    /**
     * 根据身份去获取SXT用户id
     *
     * @param mContext
     * @return
     */
    public static String getAccountId(Context mContext) {
        AccountInfoBean infoBean = getAccountInfoBean(mContext);
        // Returns "" rather than null when no account or user DTO is loaded.
        return infoBean == null || infoBean.getUserSimpleDTO() == null ? "" : infoBean.getUserSimpleDTO().getId();
    }

    public static String getStudentAccountId(Context mContext) {
        String uid = "";
        try {
            // For parents, the id comes from the default child's record. When no child is flagged
            // default, getDefaultKidUid returns null, the dereference throws, and the swallowed
            // exception leaves "".
            if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
                AccountInfoBean infoBean = getDefaultKidUid(mContext);
                uid = infoBean.getUserSimpleDTO().getId();
            } else {
                AccountInfoBean infoBean = getAccountInfoBean(mContext);
                uid = infoBean == null || infoBean.getUserSimpleDTO() == null ? "" : infoBean.getUserSimpleDTO().getId();
            }
        } catch (Exception e) {
        }
        return uid;
    }

    public static String getStudentGradeId(Context mContext) {
        String uid = "";
        try {
            if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
                AccountInfoBean infoBean = getDefaultKidUid(mContext);
                // The parent path follows class, then grade, without null checks. Any missing link
                // throws and yields "", while the other path checks each link.
                uid = infoBean.getClassComplexDTO().getGradeComplexDTO().getGradeId();
            } else {
                AccountInfoBean infoBean = getAccountInfoBean(mContext);
                uid = infoBean == null || infoBean.getClassComplexDTO() == null || infoBean.getClassComplexDTO().getGradeComplexDTO() == null ? "" : infoBean.getClassComplexDTO().getGradeComplexDTO().getGradeId();
            }
        } catch (Exception e) {
        }
        return uid;
    }

    /**
     * 获取用户登录账号
     *
     * @param mContext
     * @return
     */
    public static String getLoginUserAccount(Context mContext) {
        // Stored login account, as written by saveLoginAccountAndPass or saveLoginAccount.
        return new AppPreferencesHelper(mContext, SXTPref).getStr(LOGIN_ACCOUNT);
    }

    /**
     * 获取用户登录密码
     *
     * @param mContext
     * @return
     */
    public static String getLoginUserPassword(Context mContext) {
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(mContext, SXTPref);
        String pwd = appPreferencesHelper.getStr(LOGIN_PASSWORD);
        return pwd;
    }

    public static void setLoginUserPassword(Context mContext, String password) {
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(mContext, SXTPref);
        appPreferencesHelper.saveStr(password, LOGIN_PASSWORD);
    }


    /**
     * 保存用户名和密码
     *
     * @param mContext
     * @param account
     * @param psw
     */
    public static void saveLoginAccountAndPass(Context mContext, String account, String psw) {
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(mContext, SXTPref);
        appPreferencesHelper.saveStr(account, LOGIN_ACCOUNT);
        // Both values are stored as given under separate keys in the same store.
        appPreferencesHelper.saveStr(psw, LOGIN_PASSWORD);
    }

    /**
     * 保存登陆用户名
     *
     * @param mContext
     * @param account
     */
    public static void saveLoginAccount(Context mContext, String account) {
        // The stored login account is overwritten only when the current stored value passes
        // StringUtils.isMobileNO. Otherwise the old login name stays, and only the account bean's
        // phone number changes below.
        if (StringUtils.isMobileNO(getLoginUserAccount(mContext))) {
            AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(mContext, SXTPref);
            appPreferencesHelper.saveStr(account, LOGIN_ACCOUNT);
        }
        if (accountInfoBean == null) {
            accountInfoBean = getAccountInfoBean(mContext);
        }
        if (accountInfoBean != null) {
            // Edits the cached bean in place, then persists it. This throws if the bean has no
            // user DTO.
            accountInfoBean.getUserSimpleDTO().setPhoneNumber(account);
            saveAccountInfo(mContext, accountInfoBean);
        }
    }

    /**
     * 账号退出相关操作
     *
     * @param context
     */
    public static void logout(Context context) {
        // Steps run in order inside one try block, so an exception in an early step, such as
        // turning off push, skips all later clears, including nulling the cache. The saved login
        // account and password are not touched here; clearLoginPass and clearLoginNameAndPass
        // handle those.
        try {
            GetuiUtils.turnOffPush(context);
            TokenPreUtil.clearTokenInfo(context);
            AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(context, SXTPref);
            appPreferencesHelper.saveStr("", ACCOUNT_INFO);
            appPreferencesHelper.saveStr("", ROLE_INFO);
            // Puts the teacher role back to 15, matching the default in getTeacherRole.
            appPreferencesHelper.saveInt(15, TEACHER_ROLE);
            appPreferencesHelper.saveStr(null, "USER_PUSHINFO");
            // Nulling the cache makes the next getAccountInfoBean read the now empty string and
            // return null, so hasLogin turns false.
            accountInfoBean = null;
        } catch (Exception e) {

        }
    }

    /**
     * 清除用户密码
     *
     * @param context
     */
    public static void clearLoginPass(Context context) {
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(context, SXTPref);
        appPreferencesHelper.saveStr("", LOGIN_PASSWORD);
    }

    /**
     * Blanks both credentials, where clearLoginPass blanks only the password.
     */
    public static void clearLoginNameAndPass(Context context) {
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(context, SXTPref);
        appPreferencesHelper.saveStr("", LOGIN_PASSWORD);
        appPreferencesHelper.saveStr("", LOGIN_ACCOUNT);
    }

    /**
     * 清除用户信息
     *
     * @param context
     */
    public static void clearUserInfo(Context context) {
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(context, SXTPref);
        // Clears only the account bean. Roles, teacher role and push info are left, unlike logout.
        appPreferencesHelper.saveStr("", ACCOUNT_INFO);
        accountInfoBean = null;
    }

    /**
     * 是否已登陆了
     *
     * @param context
     * @return
     */
    public static boolean hasLogin(Context context) {
        AccountInfoBean account = getAccountInfoBean(context);
        // Login state is judged only by whether a parsed account bean exists, not by any token.
        return account != null;
    }

    /**
     * 是否为高三学生
     *
     * @param context
     * @return
     */
    public static boolean isGaoSanStu(Context context) {
        boolean isGaoSan = false;
        // Called for its side effect of filling the static cache, which the code below reads
        // directly.
        getAccountInfoBean(context);
        if (accountInfoBean != null) {
            if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
                if (accountInfoBean.getClassComplexDTO() != null && accountInfoBean.getClassComplexDTO().getGradeComplexDTO() != null) {
                    String gradeName = accountInfoBean.getClassComplexDTO().getGradeComplexDTO().getGradeLevelName();
                    // A student counts only when the grade level name equals the fixed literal
                    // exactly. A null name gives false via the literal-first equals.
                    if ("高三".equals(gradeName)) {
                        isGaoSan = true;
                    }
                }
            } else if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
                try {
                    // A parent uses the default child's grade. A missing child, DTO or name throws
                    // inside the try, and the result stays false.
                    String gradeName = getDefaultKidUid(context).getClassComplexDTO().getGradeComplexDTO().getGradeLevelName();
                    if (gradeName.equals("高三")) {
                        isGaoSan = true;
                    }
                } catch (Exception e) {

                }
            }
        }
        return isGaoSan;
    }

    public static void updateAvatar(Context context, String url) {
        // Makes sure the cache is loaded so the in-place change below reaches the object later
        // getters return.
        getAccountInfoBean(context);
        if (accountInfoBean != null) {
            AccountInfoBean.UserSimpleDTOBean simpleDTO = accountInfoBean.getUserSimpleDTO();
            if (simpleDTO != null) {
                simpleDTO.setPortraitUrl(url);
            }
            // Persists even when the user DTO is null; the stored JSON is then just rewritten
            // unchanged.
            saveAccountInfo(context, accountInfoBean);
        }
    }

    /**
     * 获取本地保存的用户ID
     *
     * @param context
     * @return
     */
    public static String getUserId(Context context) {
        // The id, name, portrait, phone and id-number getters share one pattern: a null-checked
        // walk from the cached bean to the user DTO, with any exception printed and a fallback
        // returned. Id and name fall back to a fixed placeholder string; the others fall back to
        // "".
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                UserSimpleDTOBean userSimpleDTOBean = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTOBean != null) {
                    // May still return null when the DTO's id itself is null; the fallback covers
                    // only a missing bean or DTO.
                    return userSimpleDTOBean.getId();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "未知";
    }

    /**
     * 获取本地保存的用户名
     *
     * @param context
     * @return
     */
    public static String getUserName(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                UserSimpleDTOBean userSimpleDTOBean = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTOBean != null) {
                    return userSimpleDTOBean.getName();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "未知";
    }

    /**
     * 获取本地保存的用户头像
     *
     * @param context
     * @return
     */
    public static String getPortraitPath(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                UserSimpleDTOBean userSimpleDTOBean = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTOBean != null) {
                    return userSimpleDTOBean.getPortraitUrl();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取本地保存的用户手机号
     *
     * @param context
     * @return
     */
    public static String getPhoneNumber(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                UserSimpleDTOBean userSimpleDTOBean = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTOBean != null) {
                    return userSimpleDTOBean.getPhoneNumber();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取本地保存的身份证号
     *
     * @param context
     * @return
     */
    public static String getIdnumber(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                UserSimpleDTOBean userSimpleDTOBean = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTOBean != null) {
                    return userSimpleDTOBean.getIdnumber();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取本地保存的学校ID
     *
     * @param context
     * @return
     */
    public static String getSchoolId(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                // School data is read from the account's area DTO, not from the user DTO.
                AreaDTOBean areaDTOBean = accountInfoBean.getAreaDTO();
                if (areaDTOBean != null) {
                    return areaDTOBean.getId();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取本地保存的学校name
     *
     * @param context
     * @return
     */
    public static String getSchoolName(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                AreaDTOBean areaDTOBean = accountInfoBean.getAreaDTO();
                if (areaDTOBean != null) {
                    return areaDTOBean.getName();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the same placeholder string as getUserId, not "".
        return "未知";
    }

    /**
     * 获取学生班级ID
     *
     * @param context
     * @return
     */
    public static String getClassId(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                ClassComplexDTOBean classComplexDTOBean = accountInfoBean.getClassComplexDTO();
                if (classComplexDTOBean != null) {
                    ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTOBean = classComplexDTOBean.getClassSimpleDTO();
                    if (classSimpleDTOBean != null) {
                        return classSimpleDTOBean.getId();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取家长孩子班级ID
     *
     * @param context
     * @return
     */
    public static String getParentClassId(Context context) {

        try {
            // Always reads the default child's class, whatever the current role. With no default
            // child, this gets null and returns "".
            AccountInfoBean accountInfoBean = getDefaultKidUid(context);
            if (accountInfoBean != null) {
                ClassComplexDTOBean classComplexDTOBean = accountInfoBean.getClassComplexDTO();
                if (classComplexDTOBean != null) {
                    ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTOBean = classComplexDTOBean.getClassSimpleDTO();
                    if (classSimpleDTOBean != null) {
                        return classSimpleDTOBean.getId();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 文理科
    public static int getartOrScience(Context context) {
        try {
            // Parents read the child's class value with no null checks; a missing link throws and
            // falls through to 0. Other roles use the account's own class. Any failure or missing
            // data gives 0.
            if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
                AccountInfoBean infoBean = getDefaultKidUid(context);
                return infoBean.getClassComplexDTO().getClassSimpleDTO().getArtOrScience();
            }
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                ClassComplexDTOBean classComplexDTOBean = accountInfoBean.getClassComplexDTO();
                if (classComplexDTOBean != null) {
                    ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTOBean = classComplexDTOBean.getClassSimpleDTO();
                    if (classSimpleDTOBean != null) {
                        return classSimpleDTOBean.getArtOrScience();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取学生班级名称
     *
     * @param context
     * @return
     */
    public static String getStudentClassName(Context context) {

        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                ClassComplexDTOBean classComplexDTOBean = accountInfoBean.getClassComplexDTO();
                if (classComplexDTOBean != null) {
                    ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTOBean = classComplexDTOBean.getClassSimpleDTO();
                    if (classSimpleDTOBean != null) {
                        // Reads the account's own class; no parent or child lookup happens here.
                        return classSimpleDTOBean.getName();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "未知";
    }

    /**
     * 获取老师第一门课程的班级名称，以逗号分隔
     *
     * @param context
     * @return
     */
    public static String getTeacherClassName(Context context) {

        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = accountInfoBean.getCourseComplexDTOS();
                // Uses only the first course. Its class names are joined with commas, e.g. classes
                // "A" and "B" give "A,B", and an empty class list gives "". With no courses, or if
                // any name lookup throws, the fixed prompt string below is returned.
                if (courseComplexDTOSBeans != null && courseComplexDTOSBeans.size() > 0) {
                    AccountInfoBean.CourseComplexDTOSBean courseComplexDTOSBean = courseComplexDTOSBeans.get(0);
                    int i = 0;

                    StringBuilder sb = new StringBuilder();
                    for (AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean classSimpleDTOBean : courseComplexDTOSBean.getClassComplexDTOS()) {
                        // The counter adds a comma before every element except the first, so there
                        // is no trailing separator.
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(classSimpleDTOBean.getClassSimpleDTO().getName());
                        i++;
                    }
                    return sb.toString();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "请关联班级";
    }

    /**
     * 获取areaId
     *
     * @param mContext
     * @return
     */
    public static String getAreaId(Context mContext) {
        try {

            AccountInfoBean accountInfoBean = getAccountInfoBean(mContext);
            if (accountInfoBean != null) {
                // Prefers the city id and falls back to the area id when the city id is empty,
                // e.g. city "" and area "a9" give "a9". A null user DTO throws and yields "".
                return TextUtils.isEmpty(accountInfoBean.getUserSimpleDTO().getCityId()) ? accountInfoBean.getUserSimpleDTO().getAreaId() : accountInfoBean.getUserSimpleDTO().getCityId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取城市信息
     *
     * @param mContext
     * @return
     */
    public static String getCityId(Context mContext) {
        try {
            // Parents get the default child's city id. Other roles get their own city id, which
            // may be null. A missing account or child gives "".
            if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
                AccountInfoBean accountInfoBean = getDefaultKidUid(mContext);
                return accountInfoBean.getUserSimpleDTO().getCityId();
            } else {
                AccountInfoBean accountInfoBean = getAccountInfoBean(mContext);
                if (accountInfoBean != null) {
                    return accountInfoBean.getUserSimpleDTO().getCityId();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取教授班级列表
     *
     * @param context
     * @return
     */
    public static List<AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean> getTeachClassList(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = accountInfoBean.getCourseComplexDTOS();
                // Returns the first course's class list as stored in the bean, so changes to it
                // alter the cached account. With no account or courses, it returns null rather
                // than an empty list.
                if (courseComplexDTOSBeans != null && courseComplexDTOSBeans.size() > 0) {
                    AccountInfoBean.CourseComplexDTOSBean courseComplexDTOSBean = courseComplexDTOSBeans.get(0);
                    return courseComplexDTOSBean.getClassComplexDTOS();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获得老师教授的第一门课程名称
     *
     * @param context
     * @return
     */
    public static String getTeacherSubjectName(Context context) {

        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> courseSimpleDTOSBeans = accountInfoBean.getCourseComplexDTOS();
                // Only a null list is checked. An empty list makes get(0) throw, which is caught,
                // so the fixed prompt string is returned, as when no subject is found.
                if (courseSimpleDTOSBeans != null) {
                    AccountInfoBean.CourseComplexDTOSBean courseSimpleDTOSBean = courseSimpleDTOSBeans.get(0);
                    if (courseSimpleDTOSBean != null) {
                        AccountInfoBean.CourseComplexDTOSBean.SubjectSimpleDTOBean subjectSimpleDTOBean = courseSimpleDTOSBean.getSubjectSimpleDTO();
                        if (subjectSimpleDTOBean != null) {
                            return subjectSimpleDTOBean.getName();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "请关联科目";
    }

    /**
     * 获得老师教授的第一门课程ID
     *
     * @param context
     * @return
     */
    public static String getTeacherSubjectId(Context context) {

        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> courseSimpleDTOSBeans = accountInfoBean.getCourseComplexDTOS();
                // Same first-course lookup as getTeacherSubjectName, but it returns the subject id
                // and falls back to "".
                if (courseSimpleDTOSBeans != null) {
                    AccountInfoBean.CourseComplexDTOSBean courseSimpleDTOSBean = courseSimpleDTOSBeans.get(0);
                    if (courseSimpleDTOSBean != null) {
                        AccountInfoBean.CourseComplexDTOSBean.SubjectSimpleDTOBean subjectSimpleDTOBean = courseSimpleDTOSBean.getSubjectSimpleDTO();
                        if (subjectSimpleDTOBean != null) {
                            return subjectSimpleDTOBean.getId();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获得家长的孩子列表
     *
     * @param context
     * @return
     */
    public static List<AccountInfoBean.ChildDTOsBean> getChildrenList(Context context) {
        AccountInfoBean accountInfoBean = getAccountInfoBean(context);
        // Returns null when no account is loaded; otherwise the bean's own list, which may itself
        // be null.
        return accountInfoBean != null ? accountInfoBean.getChildDTOs() : null;
    }


    /*--------------切换角色相关操作------------*/

    /**
     * 设置教师当前登录角色
     *
     * @param roleType
     */
    public static void setTeacherRole(int roleType) {
        // Saved through the application context; no Context parameter is taken.
        new AppPreferencesHelper(BaseApplication.getContext(), SXTPref).saveInt(roleType, TEACHER_ROLE);
    }

    /**
     * 获取教师当前登录角色
     *
     * @return
     */
    public static int getTeacherRole() {
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), SXTPref);
        // The logged read uses the overload without a default, so the log may differ from the
        // value returned below.
        Log.d("tjy", "-----------getTEACHER_ROLE=" + appPreferencesHelper.getInt(TEACHER_ROLE));

        // Falls back to 15 when nothing is stored, the same value logout writes.
        return appPreferencesHelper.getInt(TEACHER_ROLE, 15);
    }


    /**
     * 获取老师所有班级信息,
     *
     * @param mContext
     */
    public static List<String> getTeacherClassidList(Context mContext) {
        // Collects class ids from every course, in course then class order. A class taught in two
        // courses appears twice; nothing removes duplicates. A class entry without a class DTO
        // throws, since nothing is caught here.
        List<String> TeacherClassList = new ArrayList<>();
        if (getAccountInfoBean(mContext) != null) {
            List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = getAccountInfoBean(mContext).getCourseComplexDTOS();
            if (!JListKit.isEmpty(courseComplexDTOSBeans)) {
                for (int i = 0; i < courseComplexDTOSBeans.size(); i++) {
                    List<AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean> classComplexDTOSBeans = courseComplexDTOSBeans.get(i).getClassComplexDTOS();
                    if (!JListKit.isEmpty(classComplexDTOSBeans)) {
                        for (int j = 0; j < classComplexDTOSBeans.size(); j++) {
                            TeacherClassList.add(classComplexDTOSBeans.get(j).getClassSimpleDTO().getId());
                        }
                    }
                }
            }
        }
        return TeacherClassList;
    }

    /**
     * 获取老师所有班级名字,
     *
     * @param mContext
     */
    public static List<String> getTeacherClassNameList(Context mContext) {
        List<String> TeacherClassList = new ArrayList<>();
        // Unlike getTeacherClassidList, this does not check for a loaded account; with none, it
        // throws NullPointerException. Names are collected in the same order and may repeat.
        List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = getAccountInfoBean(mContext).getCourseComplexDTOS();
        if (!JListKit.isEmpty(courseComplexDTOSBeans)) {
            for (int i = 0; i < courseComplexDTOSBeans.size(); i++) {
                List<AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean> classComplexDTOSBeans = courseComplexDTOSBeans.get(i).getClassComplexDTOS();
                if (!JListKit.isEmpty(classComplexDTOSBeans)) {
                    for (int j = 0; j < classComplexDTOSBeans.size(); j++) {
                        TeacherClassList.add(classComplexDTOSBeans.get(j).getClassSimpleDTO().getName());
                    }
                }
            }
        }
        return TeacherClassList;
    }


    /**
     * 获取老师所有课程ID,根据班级ID
     *
     * @param mContext
     */
    public static List<String> getCourseListByClassId(Context mContext, String classId) {
        // Returns subject ids, not course ids. Each course with a class whose id equals classId
        // adds its subject id once. For example, courses math[c1,c2], physics[c1] and math[c1]
        // with classId "c1" give [math, physics]. classId must be non-null, and an account must be
        // loaded.
        List<String> TeacherCourseList = new ArrayList<>();
        List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = getAccountInfoBean(mContext).getCourseComplexDTOS();
        if (!JListKit.isEmpty(courseComplexDTOSBeans)) {
            for (int i = 0; i < courseComplexDTOSBeans.size(); i++) {
                List<AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean> classComplexDTOSBeans = courseComplexDTOSBeans.get(i).getClassComplexDTOS();
                if (!JListKit.isEmpty(classComplexDTOSBeans)) {
                    for (int j = 0; j < classComplexDTOSBeans.size(); j++) {
                        if (classId.equals(classComplexDTOSBeans.get(j).getClassSimpleDTO().getId())) {
                            // The contains check removes repeats when several courses share a
                            // subject.
                            if (!TeacherCourseList.contains(courseComplexDTOSBeans.get(i).getSubjectSimpleDTO().getId())) {
                                TeacherCourseList.add(courseComplexDTOSBeans.get(i).getSubjectSimpleDTO().getId());
                            }
                            // Stops scanning this course's classes after the first match, since
                            // one match is enough to include the subject.
                            break;
                        }
                    }
                }
            }
        }
        return TeacherCourseList;
    }


    public static AccountInfoBean getDefaultKidUid(Context mContext) {
        // Throws if no account is loaded. It returns the first child flagged default that has user
        // info with a user DTO, skipping flagged children without them. It returns null when the
        // list is empty or no child qualifies.
        if (!JListKit.isEmpty(getAccountInfoBean(mContext).getChildDTOs())) {
            for (AccountInfoBean.ChildDTOsBean bean : getAccountInfoBean(mContext).getChildDTOs()) {
                if (bean.isDefaultChild() && bean.getUserInfoDTO() != null && bean.getUserInfoDTO().getUserSimpleDTO() != null) {
                    return bean.getUserInfoDTO();
                }
            }
        }
        return null;
    }


    public static List<ModuleListBean> getModuleList(Context mContext) {
        try {
            // Module lists are stored per user under MODULE_NAME + user id. A missing account,
            // missing stored string or malformed JSON all lead to a new empty list; only a
            // successful parse returns the parsed list.
            String finalKey = MODULE_NAME + getAccountInfoBean(mContext).getUserSimpleDTO().getId();
            AppPreferencesHelper helper = new AppPreferencesHelper(mContext, SXTPref);
            String moduleStr = helper.getStr(finalKey);
            if (!TextUtils.isEmpty(moduleStr)) {
                List<ModuleListBean> moduleNameList = JSON.parseArray(moduleStr, ModuleListBean.class);
                return moduleNameList;
            }
        } catch (Exception e) {

        }
        return new ArrayList<>();
    }

    public static void saveModuleList(Context mContext, List<ModuleListBean> list) {
        // Uses the same per-user key as getModuleList. Unlike the reader, there is no try block,
        // so calling this without a loaded account throws.
        String finalKey = MODULE_NAME + getAccountInfoBean(mContext).getUserSimpleDTO().getId();
        AppPreferencesHelper helper = new AppPreferencesHelper(mContext, SXTPref);
        helper.saveStr(JSON.toJSONString(list), finalKey);
    }

}
