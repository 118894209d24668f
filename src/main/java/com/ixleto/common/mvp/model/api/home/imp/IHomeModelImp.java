/*
 * Implements the home screen model by sending each request through the inherited ApiHelper,
 * parsing the JSON reply into beans with fastjson, and passing the result to the caller's
 * DataCallbackToUi. Every success and failure callback first checks the inherited isDestory flag
 * and drops the result when it is set. Banner, student latest-exam, teacher latest-exam and module
 * replies are also stored as raw JSON in SxwCache, keyed by a prefix plus account id plus role
 * type. readHomeInfoBean later rebuilds a HomeInfoBean from those entries on a background thread
 * and posts it to a Handler. None of the onRefreshTokenSuccess hooks do anything.
 */
package com.ixleto.common.mvp.model.api.home.imp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.belmeria.android.base.cache.SxwCache;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;
import cn.belmeria.android.base.ui.BaseApplication;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.MyApplication;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.home.contact.IHomeModel;
import com.ixleto.common.mvp.model.bean.HomeInfoBean;
import com.ixleto.common.mvp.model.bean.home.HomeBannerListBean;
import com.ixleto.common.mvp.model.bean.home.ModuleListBean;
import com.ixleto.common.mvp.model.bean.home.NewPublishBean;
import com.ixleto.common.mvp.model.bean.home.RecommendTopicListResponseBean;
import com.ixleto.common.mvp.model.bean.home.TeacherNewPublishBean;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.volunteer.ExamAndMatriculateInfoResponse;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.RoleUtils;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * 首页
 */
public class IHomeModelImp extends BaseModel implements IHomeModel {
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getName();

    /**
     * Injection point used by IHomeModelImp_Factory, which supplies both helpers from its
     * providers. The apiHelper passed here is the one the request methods below call.
     */
    @Inject
    IHomeModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void getBanner(RequestParams params, final DataCallbackToUi<HomeBannerListBean> dataCallbackToUi) {
        Log.d(TAG, "-------getBanner=");
        // Sent as a GET; readModuleListData is the only other GET here, and every remaining
        // request uses postData.
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                // The flag is read when the reply arrives, not when the request starts, so a model
                // marked destroyed while the request was in flight silently drops the reply.
                if (!isDestory) {
                    Log.d(TAG, "--getBanner---------8jjjj=" + result);
                    HomeBannerListBean homeBannerListBean = JSON.parseObject(result, HomeBannerListBean.class);
                    // The caller is served first and the raw reply cached afterwards, so a cache
                    // failure, swallowed below, never changes what the UI receives. The parse sits
                    // outside the try, so a parse exception propagates out of this callback
                    // instead of becoming onFail.
                    dataCallbackToUi.onSuccess(homeBannerListBean);
                    try {
                        // The key is prefix + account id + role type; for example, id 1001 with a
                        // role type that prints as 3 gives BANNER_INFO10013. The raw JSON is
                        // cached rather than the bean, so readHomeInfoBean parses it again.
                        String banner_key = BANNER_INFO + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()) + RoleUtils.getRoleType();
                        SxwCache.get(BaseApplication.getInstance()).put(banner_key, result);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    dataCallbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void getNewPublish(RequestParams params, final DataCallbackToUi<NewPublishBean> callBack) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    NewPublishBean newPublishBean = JSON.parseObject(result, NewPublishBean.class);
                    callBack.onSuccess(newPublishBean);
                    try {
                        // Same key as getTeacherNewPublish. What is stored here is a single JSON
                        // object, and readHomeInfoBean parses it as an object only when the
                        // current role is not teacher.
                        String publish_key = NEWPUBLISH_INFO + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()) + RoleUtils.getRoleType();
                        SxwCache.get(BaseApplication.getInstance()).put(publish_key, result);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callBack.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });


    }

    @Override
    public void getRecommentList(RequestParams params, final DataCallbackToUi<RecommendTopicListResponseBean> callback) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    RecommendTopicListResponseBean recommendTopicListResponseBean = JSON.parseObject(result, RecommendTopicListResponseBean.class);
                    callback.onSuccess(recommendTopicListResponseBean);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callback.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void getTeacherNewPublish(RequestParams params, final DataCallbackToUi<TeacherNewPublishBean> callBack) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // This reply is a JSON array rather than an object, and only its first element
                    // is passed on.
                    List<TeacherNewPublishBean> teacherNewPublishBean = JSON.parseArray(result, TeacherNewPublishBean.class);
                    if (JListKit.isNotEmpty(teacherNewPublishBean)) {
                        // Here the reply is cached before the callback, and only when the list has
                        // elements, so an empty reply leaves any earlier cached entry in place.
                        try {
                            String publish_key = NEWPUBLISH_INFO + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()) + RoleUtils.getRoleType();
                            SxwCache.get(BaseApplication.getInstance()).put(publish_key, result);
                        } catch (Exception e) {
                        }
                        callBack.onSuccess(teacherNewPublishBean.get(0));
                    } else {
                        // An empty or null list still counts as success, with null as the value,
                        // so the caller must read null as "no exam" rather than as an error.
                        callBack.onSuccess(null);
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callBack.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void uploadDeviceInfo(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    boolean flag;
                    try {
                        // parseBoolean does not throw and yields true only for the text true in
                        // any letter case. For example, TRUE gives true, while 1, an empty body or
                        // null give false.
                        flag = Boolean.parseBoolean(result);
                        callbackToUi.onSuccess(flag);
                    } catch (Exception e) {
                        callbackToUi.onSuccess(false);
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void readIsXbStudent(RequestParams params, final DataCallbackToUi<IsXbStuBean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    IsXbStuBean bean = JSON.parseObject(result, IsXbStuBean.class);
                    callbackToUi.onSuccess(bean);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void getMatriculateInfo(RequestParams params, final DataCallbackToUi dataCallbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    ExamAndMatriculateInfoResponse matriculateInfoBean = JSON.parseObject(result, ExamAndMatriculateInfoResponse.class);
                    dataCallbackToUi.onSuccess(matriculateInfoBean);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    dataCallbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void readModuleListData(RequestParams params, final DataCallbackToUi<List<ModuleListBean>> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // Records whether onSuccess was reached, so that a later exception, thrown by
                    // the callback itself or by the cache write, is swallowed instead of also
                    // firing onFail. The caller never gets both.
                    boolean sent = false;
                    try {
                        List<ModuleListBean> list = JSON.parseArray(result, ModuleListBean.class);
                        // Persists the parsed list through AccountInfoUtil before the UI sees it.
                        // A throw here, like a parse error, ends in the failure branch below.
                        AccountInfoUtil.saveModuleList(MyApplication.getInstance(), list);
                        sent = true;
                        callbackToUi.onSuccess(list);
                        String publish_key= MODULE_INFO + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()) + RoleUtils.getRoleType();
                        SxwCache.get(BaseApplication.getInstance()).put(publish_key, result);
                    } catch (Exception e) {
                        // Reached with sent still false only when parsing or saving failed. That
                        // case becomes a failure with code -1.
                        if (!sent) {
                            callbackToUi.onFail(-1, "数据解析出错");
                        }
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void readVolunteerInfo(RequestParams params, final DataCallbackToUi<VolunteerInfoBean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    VolunteerInfoBean volunteerInfoBean = JSON.parseObject(result, VolunteerInfoBean.class);
                    callbackToUi.onSuccess(volunteerInfoBean);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * 获取本地缓存，直接在异步线程中进行
     *
     * @param handler
     */
    @Override
    public void readHomeInfoBean(final Handler handler) {

        // Starts a new thread on every call, which keeps the cache reads and JSON parsing off the
        // caller's thread. The result comes back only through the Handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Obtained before the try, so a message is sent even if building the bean fails;
                // its obj stays null until it is set below.
                Message message = handler.obtainMessage();
                try {
                    HomeInfoBean infoBean = new HomeInfoBean();

                    // Each key is built exactly as the network methods build it, so an entry is
                    // found only for the same account id and role type that wrote it.
                    String banner_key = BANNER_INFO + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()) + RoleUtils.getRoleType();
                    String banner = SxwCache.get(BaseApplication.getInstance()).getAsString(banner_key);
                    HomeBannerListBean homeBannerListBean = JSON.parseObject(banner, HomeBannerListBean.class);
                    infoBean.setBannerListBean(homeBannerListBean);

                    String module_key = MODULE_INFO + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()) + RoleUtils.getRoleType();
                    String modulel = SxwCache.get(BaseApplication.getInstance()).getAsString(module_key);
                    List<ModuleListBean> moduleListBean = JSON.parseArray(modulel, ModuleListBean.class);
                    infoBean.setModuleListBeans(moduleListBean);

                    String recommend_key = RECOMMEND_INFO + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()) + RoleUtils.getRoleType();
                    String recommend = SxwCache.get(BaseApplication.getInstance()).getAsString(recommend_key);
                    RecommendTopicListResponseBean recommendTopicListResponseBeans = JSON.parseObject(recommend, RecommendTopicListResponseBean.class);
                    infoBean.setTopicListResponseBean(recommendTopicListResponseBeans);

                    // One key serves both roles, but the stored shape differs: an array from
                    // getTeacherNewPublish and an object from getNewPublish. The parse is
                    // therefore chosen by the current role.
                    String publish_key = NEWPUBLISH_INFO + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()) + RoleUtils.getRoleType();
                    // role type 2: teacher
                    if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
                        String teacher = SxwCache.get(BaseApplication.getInstance()).getAsString(publish_key);
                        List<TeacherNewPublishBean> teacherNewPublishBean = JSON.parseArray(teacher, TeacherNewPublishBean.class);
                        // Mirrors getTeacherNewPublish: only the first cached element is used, and
                        // an empty list leaves the teacher bean unset.
                        if (!JListKit.isEmpty(teacherNewPublishBean)) {
                            infoBean.setTeacherNewPublishBean(teacherNewPublishBean.get(0));
                        }
                    } else {
                        String student = SxwCache.get(BaseApplication.getInstance()).getAsString(publish_key);
                        NewPublishBean newPublishBean = JSON.parseObject(student, NewPublishBean.class);
                        infoBean.setPublishBean(newPublishBean);
                    }
                    // Set only after all four sections have been read, so an exception in any one
                    // of them discards the whole bean and obj stays null.
                    message.obj = infoBean;
                } catch (Exception e) {
                    Log.e("", "Exception =======" + e.toString());
                }
                // Sent in every case, so the handler gets exactly one message per call, on its
                // Looper's thread, and must check obj for null.
                handler.sendMessage(message);
            }
        }).start();


    }

    @Override
    public void praise(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // The reply body is ignored; any successful request is reported as true.
                    callbackToUi.onSuccess(true);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
