/*
 * Keeps login state in shared preferences through PrefUtils, and keeps the web user info both on
 * the application object and in preferences. isLogin reads the phone_num and password keys that
 * AddLoginInfo writes and the clear methods reset, so it turns false after either clear method.
 * getWebUserInfo prefers the saved UserInfoToWeb and otherwise builds one from the program's
 * account data.
 */
package com.zenmevan.util;

import android.text.TextUtils;
import android.util.Log;

import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.utils.AccountInfoUtil;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.entity.UserInfoToWeb;

public class LoginHelper {

    public static boolean isLogin() {
        String phone = PrefUtils.getString(BaseApplication.getInstance(), "phone_num");
        String password = PrefUtils.getString(BaseApplication.getInstance(), "password");
        Log.d("LoginHelper", "------phone=" + phone);

        // Both phone and password must be non-empty, so a stored phone with an empty password
        // counts as logged out.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            return false;
        } else {
            return true;
        }
    }

    public static void setWebUserInfo(BaseApplication ctx, UserInfoToWeb userInfoBean) {
        // A null bean or context changes nothing, so any earlier saved info remains.
        if (userInfoBean != null && ctx != null) {
            ctx.setUserInfoToWeb(userInfoBean);
            PrefUtils.saveObject(userInfoBean);

        }
    }

    public static UserInfoToWeb getWebUserInfoFromApplication(BaseApplication ctx) {
        if (ctx == null) return null;
        // Reads from preferences, not from the application, and stores the result on ctx even when
        // it is null.
        UserInfoToWeb userInfoBean = PrefUtils.initFromSharePreference(UserInfoToWeb.class);
        ctx.setUserInfoToWeb(userInfoBean);
        return userInfoBean;
    }

    public static UserInfoToWeb getWebUserInfo(BaseApplication ctx) {
        if (ctx == null) return null;
        UserInfoToWeb userInfoBean = getWebUserInfoFromApplication(ctx);
        if (userInfoBean != null) return userInfoBean;
        // Nothing stored by the old sign-in: the program's login, read again on each call. The
        // student is the default child; the school is the account's own, else its default
        // child's; the login holds no tenant.
        AccountInfoBean account = AccountInfoUtil.getAccountInfoBean(ctx);
        AccountInfoBean kid = account == null ? null : AccountInfoUtil.getDefaultKidUid(ctx);
        AccountInfoBean.AreaDTOBean school = account == null ? null
                : account.getAreaDTO() != null ? account.getAreaDTO() : kid == null ? null : kid.getAreaDTO();
        // When account is null, every id argument is null, so the caller still gets a non-null
        // object that holds only the role type.
        return new UserInfoToWeb(account == null || account.getUserSimpleDTO() == null ? null : account.getUserSimpleDTO().getId(),
                account == null ? null : AccountInfoUtil.getStudentAccountId(ctx),
                school == null ? null : school.getId(), null, Constants.ROLE_TYPE);
    }

    public static void clearLoginInfo() {
        PrefUtils.putString(BaseApplication.getInstance(), "phone_num", "");
        PrefUtils.putString(BaseApplication.getInstance(), "password", "");
        PrefUtils.putString(BaseApplication.getInstance(), "account_id", "");
        PrefUtils.putString(BaseApplication.getInstance(), "portrait_path", "");
        // roles_number is an int key, so it is reset to 0 rather than to an empty string.
        PrefUtils.putInt(BaseApplication.getInstance(), "roles_number", 0);
        PrefUtils.putString(BaseApplication.getInstance(), "roles_classid", "");
        PrefUtils.putString(BaseApplication.getInstance(), "stu_account_id", "");
        PrefUtils.putString(BaseApplication.getInstance(), "platformClassId", "");
        // The tokens are written through the application context.
        PrefUtils.putString(BaseApplication.getInstance().getApplicationContext(),"TOKEN","");
        PrefUtils.putString(BaseApplication.getInstance().getApplicationContext(),"refreshToken","");
    }

    /**
     * Makes the same resets as clearLoginInfo except phone_num, which stays stored while isLogin
     * turns false.
     */
    public static void clearLoginPasswordInfo() {
        PrefUtils.putString(BaseApplication.getInstance(), "password", "");
        PrefUtils.putString(BaseApplication.getInstance(), "account_id", "");
        PrefUtils.putString(BaseApplication.getInstance(), "portrait_path", "");
        PrefUtils.putInt(BaseApplication.getInstance(), "roles_number", 0);
        PrefUtils.putString(BaseApplication.getInstance(), "roles_classid", "");
        PrefUtils.putString(BaseApplication.getInstance(), "stu_account_id", "");
        PrefUtils.putString(BaseApplication.getInstance(), "platformClassId", "");
        PrefUtils.putString(BaseApplication.getInstance().getApplicationContext(),"TOKEN","");
        PrefUtils.putString(BaseApplication.getInstance().getApplicationContext(),"refreshToken","");
    }

    /**
     * Leaves stu_account_id untouched, so a value from an earlier four-argument call remains.
     */
    public static void AddLoginInfo(String phone,String password,String accountID){
        PrefUtils.putString(BaseApplication.getInstance(), "phone_num", phone);
        PrefUtils.putString(BaseApplication.getInstance(), "password", password);
        PrefUtils.putString(BaseApplication.getInstance(), "account_id", accountID);
    }

    /**
     * Also stores the student account id that both clear methods reset.
     */
    public static void AddLoginInfo(String phone,String password,String accountID,String accountStuAccountId){
        PrefUtils.putString(BaseApplication.getInstance(), "phone_num", phone);
        PrefUtils.putString(BaseApplication.getInstance(), "password", password);
        PrefUtils.putString(BaseApplication.getInstance(), "account_id", accountID);
        PrefUtils.putString(BaseApplication.getInstance(), "stu_account_id", accountStuAccountId);

    }

    /**
     * Both clear methods reset this key to an empty string.
     */
    public static void addPortraitPath(String portrait) {
        PrefUtils.putString(BaseApplication.getInstance(), "portrait_path", portrait);
    }
}
