/*
 * Builds the ordered rows of the "me" lists and settings lists as MeOptionBean items, with one
 * static builder per role or screen. Each builder first checks AccountInfoUtil.hasLogin and adds
 * account-specific rows only when it is true, then appends the rows every state gets. Phone and ID
 * rows go through the two private transform helpers, which choose between a bind row and a modify
 * row from the stored value.
 */
package com.ixleto.common.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.belmeria.android.base.utils.JFileKit;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.MeOptionBean;
import com.ixleto.common.ui.activity.AvatarClipActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.TextCutUtils;

import java.io.File;
import java.util.List;

public class MeOptionsProvider {
    /**
     * Row titles passed into MeOptionBean. transformIDNumber swaps a bind title for
     * OPTION_BIND_MODIFY once an ID number is stored.
     */
    public static final String OPTION_ABOUT = "关于生学堂";
    public static final String OPTION_FEEDBACK = "意见反馈";
    public static final String OPTION_CLEAN_CACHE = "清除缓存";
    public static final String OPTION_UPLOAD_LOG = "上传日志";
    public static final String OPTION_VERSION = "版本更新";
    public static final String OPTION_LOGOUT = "退出我的账号";
    public static final String OPTION_MODIFY_PASSWORD = "修改密码";
    public static final String OPTION_MODIFY_PHONE = "修改手机号";
    public static final String OPTION_BIND_PHONE = "绑定手机号";
    public static final String OPTION_COLLECTION = "我的收藏";
    public static final String OPTION_PAYRECORD = "缴费记录";
    public static final String OPTION_SCHOOL = "就读学校";
    public static final String OPTION_CLASS = "班级";
    public static final String OPTION_SUBJECT = "所教科目";
    public static final String OPTION_BIND_TEACHER = "绑定教师信息";
    public static final String OPTION_BIND_STUDENT = "绑定学生信息";
    public static final String OPTION_TEACH_SCHOOL = "学校";
    public static final String OPTION_BIND_CHILD = "绑定孩子信息";
    public static final String OPTION_BIND_MODIFY = "修改绑定信息";
    public static final String OPTION_BIND_CLASS = "修改任课班级";
    public static final String OPTION_BIND_SUBJECT = "修改任课学科";

    /**
     * ROLE_NONE = -1 lies outside the 0 to 3 range used by the four real roles.
     */
    public static final int ROLE_NONE = -1;
    public static final int ROLE_STUDENT = 0;
    public static final int ROLE_PARENT = 1;
    public static final int ROLE_TEACHER = 2;
    public static final int ROLE_LEADER = 3;

    /**
     * A logged-out user gets three rows: pay record, feedback and version. A logged-in user also
     * gets school and class rows from the stored account in front of them, five rows in all.
     */
    public static List<MeOptionBean> generateStudentOptions(Context context) {
        boolean hasLogin = AccountInfoUtil.hasLogin(context);
        List<MeOptionBean> optionList = JListKit.newArrayList();
        if (hasLogin) {
            optionList.add(new MeOptionBean(R.mipmap.icon_me_school, OPTION_SCHOOL, AccountInfoUtil.getSchoolName(context), false, true));
            optionList.add(new MeOptionBean(R.mipmap.icon_me_class, OPTION_CLASS, AccountInfoUtil.getStudentClassName(context), false, false));
        }

        // 添加缴费记录信息
        optionList.add(new MeOptionBean(R.mipmap.icon_pay_record, OPTION_PAYRECORD, true));
        optionList.add(new MeOptionBean(R.mipmap.icon_me_feedback, OPTION_FEEDBACK, false));
        optionList.add(new MeOptionBean(R.mipmap.icon_me_version, OPTION_VERSION, false));
        return optionList;
    }

    /**
     * Logged in gives school, class, subject and an ID row from transformIDNumber, then feedback
     * and version, six rows. Logged out gives one bind-teacher row before those two, three rows.
     */
    public static List<MeOptionBean> generateTeacherOptions(Context context) {
        boolean hasLogin = AccountInfoUtil.hasLogin(context);
        List<MeOptionBean> optionList = JListKit.newArrayList();
        if (hasLogin) {
            // 绑定了身份信息
            optionList.add(new MeOptionBean(R.mipmap.icon_me_school, OPTION_TEACH_SCHOOL, AccountInfoUtil.getSchoolName(context), false, true));
            optionList.add(new MeOptionBean(R.mipmap.icon_me_class, OPTION_CLASS, AccountInfoUtil.getTeacherClassName(context), false, false));
            optionList.add(new MeOptionBean(R.mipmap.icon_me_subject, OPTION_SUBJECT, AccountInfoUtil.getTeacherSubjectName(context), false, false));
            // 绑定教师信息
            optionList.add(transformIDNumber(context, OPTION_BIND_TEACHER));
        } else {
            // 未绑定身份信息
            // 绑定教师信息
            optionList.add(new MeOptionBean(R.mipmap.icon_me_bind, OPTION_BIND_TEACHER, true));
        }
        optionList.add(new MeOptionBean(R.mipmap.icon_me_feedback, OPTION_FEEDBACK, true));
        optionList.add(new MeOptionBean(R.mipmap.icon_me_version, OPTION_VERSION, false));
        return optionList;
    }

    /**
     * Bound rows need both a login and at least one child. A null or empty child list falls back
     * to the bind-child row even when the user is logged in. This gives six rows with children and
     * four otherwise.
     */
    public static List<MeOptionBean> generateParentOptions(Context context) {
        boolean hasLogin = AccountInfoUtil.hasLogin(context);
        List<AccountInfoBean.ChildDTOsBean> childentList = AccountInfoUtil.getChildrenList(context);
        List<MeOptionBean> optionList = JListKit.newArrayList();
        if (hasLogin && childentList != null && childentList.size() > 0) {
            // 默认绑定了孩子信息的家长
            optionList.add(new MeOptionBean(R.mipmap.icon_me_school, OPTION_SCHOOL, AccountInfoUtil.getDefaultKidUid(context).getAreaDTO().getName(), false, true));
            optionList.add(new MeOptionBean(R.mipmap.icon_me_class, OPTION_CLASS, AccountInfoUtil.getDefaultKidUid(context).getClassComplexDTO().getClassSimpleDTO().getName(), false, false));
            // 绑定孩子信息
            optionList.add(transformIDNumber(context, OPTION_BIND_CHILD));
        } else {
            // 未绑定孩子信息
            optionList.add(new MeOptionBean(R.mipmap.icon_me_bind, OPTION_BIND_CHILD, true));
        }
        optionList.add(new MeOptionBean(R.mipmap.icon_pay_record, OPTION_PAYRECORD, true));
        optionList.add(new MeOptionBean(R.mipmap.icon_me_feedback, OPTION_FEEDBACK, false));
        optionList.add(new MeOptionBean(R.mipmap.icon_me_version, OPTION_VERSION, false));
        return optionList;
    }

    /**
     * Logged out gives three rows: about, clear cache and upload log. Logged in adds a phone row
     * and change-password before them and logout at the end, six rows in all.
     */
    public static List<MeOptionBean> generateSettingOptions(Context context) {
        boolean hasLogin = AccountInfoUtil.hasLogin(context);
        List<MeOptionBean> optionList = JListKit.newArrayList();
        if (hasLogin) {
            optionList.add(transformPhoneNumber(context));
            optionList.add(new MeOptionBean(OPTION_MODIFY_PASSWORD));
        }

        optionList.add(new MeOptionBean(OPTION_ABOUT, true, true));
        // The cache row starts with a fixed pending text instead of calling getCacheSize, so
        // building this list walks no directories.
        optionList.add(new MeOptionBean(OPTION_CLEAN_CACHE, "正在计算..."));
        optionList.add(new MeOptionBean(OPTION_UPLOAD_LOG));
        if (hasLogin) {
            optionList.add(new MeOptionBean(OPTION_LOGOUT, false, true));
        }
        return optionList;
    }

    /**
     * Always three rows: the modify-binding header, then subject and class. When logged in, those
     * two also carry the teacher's stored subject and class names.
     */
    public static List<MeOptionBean> generateTeacherBindOptions(Context context) {
        boolean hasLogin = AccountInfoUtil.hasLogin(context);
        List<MeOptionBean> optionList = JListKit.newArrayList();
        optionList.add(new MeOptionBean(OPTION_BIND_MODIFY, true, true));
        if (hasLogin) {
            optionList.add(new MeOptionBean(OPTION_BIND_SUBJECT, AccountInfoUtil.getTeacherSubjectName(context), true, false));
            optionList.add(new MeOptionBean(OPTION_BIND_CLASS, AccountInfoUtil.getTeacherClassName(context), true, false));
        } else {
            optionList.add(new MeOptionBean(OPTION_BIND_SUBJECT));
            optionList.add(new MeOptionBean(OPTION_BIND_CLASS));
        }
        return optionList;
    }

    /**
     * The (true, true) flags go to the first row: collection when logged in, about when logged
     * out. Logged in gives nine rows, logged out five.
     */
    public static List<MeOptionBean> generateLeaderOptions(Context context) {
        boolean hasLogin = AccountInfoUtil.hasLogin(context);
        List<MeOptionBean> optionList = JListKit.newArrayList();
        if (hasLogin) {
            optionList.add(new MeOptionBean(OPTION_COLLECTION, true, true));
        }
        if (hasLogin) {
            optionList.add(transformPhoneNumber(context));
            optionList.add(new MeOptionBean(OPTION_MODIFY_PASSWORD));
            optionList.add(new MeOptionBean(OPTION_ABOUT));
        } else {
            optionList.add(new MeOptionBean(OPTION_ABOUT, true, true));
        }
        // Unlike generateSettingOptions, the size is computed here, so building this list walks
        // three cache directories on the calling thread.
        optionList.add(new MeOptionBean(OPTION_CLEAN_CACHE, getCacheSize(context)));
        optionList.add(new MeOptionBean(OPTION_UPLOAD_LOG));
        optionList.add(new MeOptionBean(OPTION_FEEDBACK));
        optionList.add(new MeOptionBean(OPTION_VERSION));
        if (hasLogin) {
            optionList.add(new MeOptionBean(OPTION_LOGOUT, false, true));
        }
        return optionList;
    }

    /**
     * Adds up the sizes of three directories: the app cache directory, the avatar cache directory
     * and the disk image cache directory. It formats the total once with FileUtils.formatFileSize
     * and logs it at debug level under the tag CacheFile.
     */
    public static String getCacheSize(Context mContext) {
        //缓存的总大小
        String len;
        // 获取手机存储的缓存目录getCacheDir()
        File cacheFile = mContext.getCacheDir();

        // 头像缓存路径
        File avatarDir = new File(AvatarClipActivity.AVATAR_CACHE_DIR);
        // 图片缓存路径
        File imageDir = new File(JFileKit.getDiskCacheDir(mContext));

        len = FileUtils.formatFileSize(FileUtils.getDirSize(cacheFile)
                + FileUtils.getDirSize(avatarDir) + FileUtils.getDirSize(imageDir));
        Log.d("CacheFile", "len:" + len);
        return len;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing number yields the bind-phone row
     * with no value. Otherwise the modify-phone row shows the number shortened by
     * TextCutUtils.cutPhone.
     */
    private static MeOptionBean transformPhoneNumber(Context context) {
        String phoneNumber = AccountInfoUtil.getPhoneNumber(context);
        if (TextUtils.isEmpty(phoneNumber)) {
            return new MeOptionBean(OPTION_BIND_PHONE, true, true);
        } else {
            return new MeOptionBean(OPTION_MODIFY_PHONE, TextCutUtils.cutPhone(phoneNumber), true, true);
        }
    }

    /**
     * With no stored ID number the row keeps the caller's title, bind teacher or bind child. Once
     * a number exists, the title becomes OPTION_BIND_MODIFY and the value is the number cut by
     * cutIdNumber. Both rows use the bind icon and the same (true, false) flags.
     */
    private static MeOptionBean transformIDNumber(Context context, String title) {
        String accountID = AccountInfoUtil.getIdnumber(context);
        if (TextUtils.isEmpty(accountID)) {
            return new MeOptionBean(R.mipmap.icon_me_bind, title, true, false);
        } else {
            return new MeOptionBean(R.mipmap.icon_me_bind, OPTION_BIND_MODIFY, TextCutUtils.cutIdNumber(accountID), true, false);
        }
    }
}
