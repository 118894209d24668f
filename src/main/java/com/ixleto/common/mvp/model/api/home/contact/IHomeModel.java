/*
 * Declares the home screen's data contract: endpoint addresses built from ApiConstants bases,
 * cache key prefixes, and one request method per home feature. Each method takes xUtils
 * RequestParams and answers through a DataCallbackToUi rather than a return value. The four *_INFO
 * values are only prefixes. The implementation appends the account id and role type so that each
 * user and role keeps its own cached copy. readHomeInfoBean later reads those copies back and
 * hands them over through a Handler.
 */
package com.ixleto.common.mvp.model.api.home.contact;

import android.os.Handler;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.home.HomeBannerListBean;
import com.ixleto.common.mvp.model.bean.home.ModuleListBean;
import com.ixleto.common.mvp.model.bean.home.NewPublishBean;
import com.ixleto.common.mvp.model.bean.home.RecommendTopicListResponseBean;
import com.ixleto.common.mvp.model.bean.home.TeacherNewPublishBean;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Extends IModel. Every method here returns void, so a caller learns of success or failure only
 * through the callback or Handler it passes in.
 */
public interface IHomeModel extends IModel {
    /**
     * Interface fields are implicitly public static final, and each address is the ApiConstants
     * base joined directly to a relative path by plain string concatenation.
     */
    String NEW_PUBLISHEXAM_API = ApiConstants.SXT_HDKT + "api/new_publish/new_publish_exam";
    String LIST_RECOMEND_TOPICS_API = ApiConstants.CMS_HDKT + "api/topic/list_recommend_topics";
    String BANNER_API = ApiConstants.CMS_HDKT + "api/banner/list_banner";
    String GET_TEACHER_CLASS_NEW_EXAMS = ApiConstants.EXAM_HDKT + "api/sxt-back/get_class_new_exams";//老师班级最新考试（未批改）
    String is_xb_student = ApiConstants.SXT_HDKT + "api/app_sxt_xbs/is_xb_student";//是否人才培养计划
    String get_by_apptype_and_area = ApiConstants.UMS_HDKT + "/api/sxt-module/get_by_apptype/";//首页模块列表
    String device_info = ApiConstants.PASSPORT_HDKT + "/api/auth/device_info";//设备信息
    String create_operation = ApiConstants.CMS_HDKT + "api/operation/create_operation";//动态点赞
    String get_exam_and_matriculate_info = ApiConstants.SXT_HDKT + "api/college/search_exam_and_matriculate_info";//成绩和志愿填报塞选接口
    /**
     * These four values are key prefixes, not full keys: the implementation appends the student
     * account id and role type, so an entry written under one account or role is never read back
     * for another.
     */
    String BANNER_INFO = "BANNER_INFO";//缓存首页banner数据
    String MODULE_INFO = "MODULE_INFO";//缓存首页模块数据
    String RECOMMEND_INFO = "RECOMMEND_INFO";//首页推荐题目数据
    /**
     * Shared by the student and teacher latest-exam calls, which store different JSON shapes under
     * it: an object for students and an array for teachers. The reader picks how to parse it from
     * the current role.
     */
    String NEWPUBLISH_INFO = "NEWPUBLISH_INFO";//首页在线考试数据

    /**
     * 获取首页推荐的数据
     *
     * @param params
     * @param callback
     */
    void getRecommentList(RequestParams params, DataCallbackToUi<RecommendTopicListResponseBean> callback);

    /**
     * 获取最新发布的考试
     *
     * @param params
     * @param callBack
     */
    void getNewPublish(RequestParams params, DataCallbackToUi<NewPublishBean> callBack);

    /**
     * 获取老师端最新发布的考试
     *
     * @param params
     * @param callBack
     */
    void getTeacherNewPublish(RequestParams params, DataCallbackToUi<TeacherNewPublishBean> callBack);

    /**
     * 获取banner
     *
     * @param params
     * @param callbackToUi
     */
    void getBanner(RequestParams params, DataCallbackToUi<HomeBannerListBean> callbackToUi);

    /**
     * 上传设备
     *
     * @param params
     */
    void uploadDeviceInfo(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);

    /**
     * 获取是否是学霸
     *
     * @param params
     * @param callbackToUi
     */
    void readIsXbStudent(RequestParams params, DataCallbackToUi<IsXbStuBean> callbackToUi);

    /**
     * 拉取志愿填报信息
     *
     * @param params
     * @param dataCallbackToUi
     */
    void getMatriculateInfo(RequestParams params, DataCallbackToUi dataCallbackToUi);

    /**
     * 读取主界面模块列表
     *
     * @param params
     * @param callbackToUi
     */
    void readModuleListData(RequestParams params, DataCallbackToUi<List<ModuleListBean>> callbackToUi);

    /**
     * 读取志愿填报信息
     *
     * @param params
     * @param callbackToUi
     */
    void readVolunteerInfo(RequestParams params, DataCallbackToUi<VolunteerInfoBean> callbackToUi);
    /**
     * 读取缓存的数据
     *
     * @param handler
     */
    void readHomeInfoBean(Handler handler);

    /**
     * 点赞
     *
     * @param params
     * @param callbackToUi
     */
    void praise(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);
}
