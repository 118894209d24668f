package com.ixleto.common.mvp.model.api.practice;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.practice.PracticeMarkDataBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeResourceDataBean;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Description：巩固提升作业
 */
public interface IPracticeAnswerModel extends IModel {
    //** 巩固提升作业答题情况查阅 */
    String get_student_practice_answer_list = ApiConstants.TEACHING_HDKT + "api/teacher_practice_activity/get_student_practice_answer_list";

    //** 获取巩固提升作业试题信息 */
    String get_class_practice_question = ApiConstants.TEACHING_HDKT + "/api/teacher_practice_activity/get_class_practice_question";

    //** 获取巩固提升作业资源 */
    String get_practice_resources = ApiConstants.TEACHING_HDKT + "/api/student_practice_activity/get_practice_resources";

    // 获取作业资源信息
    void readPracticeResourceInfo(RequestParams params, DataCallbackToUi<List<PracticeResourceDataBean>> callbackToUi);

    // 获取作业批注学生列表
    void readPracticeMarkingList(RequestParams params, DataCallbackToUi<PracticeMarkDataBean> callbackToUi);

}
