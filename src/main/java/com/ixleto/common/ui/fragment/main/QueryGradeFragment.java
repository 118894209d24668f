/*
 * Shows a grade list web page whose address depends on the user's role, the login type and the
 * teacher role, or else a prompt to bind subject and class. init stores the fragment in a static
 * field, sets the title and calls initData. initData either shows that prompt and leaves the
 * handler null, or builds a WebviewHandler for getListUrl and loads it. setUrl can later put
 * another page in place with a new handler, which the lifecycle methods and buttons then use.
 */
package com.ixleto.common.ui.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;

import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.utils.JFileKit;
import cn.belmeria.android.base.utils.NetworkUtils;

import com.ixleto.common.R;
import com.ixleto.common.mvp.view.IHtmlView;
import com.ixleto.common.ui.BaseLoadDataNewFragment;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.common.utils.ILogUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.WebviewHandler;
import com.ixleto.common.widget.CustomToolbar;
import com.ixleto.common.widget.statuslayout.StatusLayout;
import com.ixleto.common.widget.webview.ProgressWebView;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 功能：成绩列表
 */
@EFragment(resName = "activity_banner_layout")
public class QueryGradeFragment extends BaseLoadDataNewFragment implements IHtmlView, WebviewHandler.onLoadListener {
    WebviewHandler handler;

    @ViewById(resName = "tb_toolbar")
    CustomToolbar tb_toolbar;

    @ViewById(resName = "status_layout")
    StatusLayout status_layout;

    @ViewById(resName = "rl_content")
    RelativeLayout rl_content;

    @ViewById(resName = "webview")
    ProgressWebView webview;

    /** The grades tab made last; the old home hands it the page of a published exam. */
    private static QueryGradeFragment instance;

    /**
     * Returns null until some instance has run init; after that it returns the instance whose
     * views were set up last.
     */
    public static QueryGradeFragment getInstance() {
        return instance;
    }

    /** Shows this page in the tab instead of the grade list. */
    public void setUrl(String url) {
        // This needs webview to be injected already, so it only works after init. The new handler
        // replaces the one that onResume, onPause, onDetach and the refresh button use.
        handler = new WebviewHandler(getActivity(), webview, url, this);
        handler.setLoadListener(this);
        handler.load();
    }

    @AfterViews
    void init() {
        instance = this;
        initToolbar(tb_toolbar);
        setLoadView(status_layout, rl_content);
        // Teachers whose teacher role is 0 get the quality-monitoring title, and every other
        // teacher and every other role gets the grade query title; getListUrl makes the same
        // split.
        if (RoleUtils.getRoleType() == RoleUtils.TEACHER)
            setTitle(AccountInfoUtil.getTeacherRole() == 0 ? "教学质量监测" :"查成绩", false, false);
        else
            setTitle("查成绩", false, false);
        initData();
    }

    private void initData() {
        // The prompt shows only when all four conditions hold: not a vector login, a teacher, no
        // account bean or an empty course list, and a teacher role other than 0. In that branch
        // the handler stays null and no refresh icon is set, which is why the lifecycle methods
        // check for null.
        if (!AccountInfoUtil.isVectorLogin(mContext)
                && RoleUtils.getRoleType() == RoleUtils.TEACHER
                && (AccountInfoUtil.getAccountInfoBean(mContext) == null
                || JListKit.isEmpty(AccountInfoUtil.getAccountInfoBean(mContext).getCourseComplexDTOS()))
                && AccountInfoUtil.getTeacherRole() != 0) {
            showNoData("请先绑定学科和班级", false);
        } else {
            setTitleRightRes(R.mipmap.icon_refresh);
            handler = new WebviewHandler(getActivity(), webview, getListUrl(), this);
            handler.setLoadListener(this);
            webview.setChromeClient();
            readData();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (handler != null) {
            handler.onDestory();
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler != null)
            handler.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null)
            handler.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
        // The overridden setTitle calls setSpinnerClick, which registers this fragment as the
        // spinner's listener.
        if (v.getId() == R.id.sb_spinner) {
            handler.onPush();
        } else if (v.getId() == R.id.ll_right) {
            if (!NetworkUtils.isNetworkConnected(mContext)) {
                showToast("网络错误，请检查您的网络");
            } else {
                // A failed deletion is swallowed so that the reload below still runs.
                try {
                    File cacheDir = mContext.getCacheDir(); // 系统缓存目录
                    File xUtilsCacheDir = new File(JFileKit.getDiskCacheDir(mContext)); // 磁盘缓存目录
                    FileUtils.deleteDir(cacheDir);
                    FileUtils.deleteDir(xUtilsCacheDir);
                } catch (Exception e) {
                }
                if (handler != null)
                    handler.load();
            }
        }
    }

    @Override
    public void setTitle(String mTitle, boolean showBackIcon, boolean showRightIcon) {
        super.setTitle(mTitle, showBackIcon, showRightIcon);
        setSpinnerClick(this);
    }

    /**
     * Any role other than student or parent takes the teacher branch. Vector logins get the vector
     * lists. Otherwise teacher role 0 gets analysis_list with no query, and everyone else gets the
     * regular list with "?new=1". For example, a parent without a vector login gets
     * GRADELIST_STUDENT_PARENT_URL + "?new=1".
     */
    private String getListUrl() {
        if (RoleUtils.getRoleType() == RoleUtils.STUDENT || RoleUtils.getRoleType() == RoleUtils.PARENT) {
            if (AccountInfoUtil.isVectorLogin(mContext)) {
                return ApiConstants.list_student_vector + "?new=1";
            } else
                return ApiConstants.GRADELIST_STUDENT_PARENT_URL + "?new=1";

        } else {
            if (AccountInfoUtil.isVectorLogin(mContext)) {
                return ApiConstants.list_teacher_vector + "?new=1";
            } else {
                if (AccountInfoUtil.getTeacherRole() == 0) {
                    return ApiConstants.analysis_list;
                } else
                    return ApiConstants.GRADELIST_TEACHER_URL + "?new=1";
            }
        }
    }

    @Override
    public void readData() {
        // This is called only from initData, after the handler exists.
        showLoadSuccess();
        handler.load();
    }

    @Override
    public void loadFail() {
        showLoadFail("网络错误");
    }

    @Override
    public void loadFinish() {
        ILogUtils.e("==========loadFinish======");
    }
}
