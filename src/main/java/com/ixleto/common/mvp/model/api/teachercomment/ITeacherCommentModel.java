/*
 * Declares three comment calls (list, detail and create) with their endpoint URLs. Results come
 * back through DataCallbackToUi as a ParentCommentDataBean, a TeacherCommentInfoBean or the raw
 * response string.
 */
package com.ixleto.common.mvp.model.api.teachercomment;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.teachercomment.ParentCommentDataBean;
import com.ixleto.common.mvp.model.bean.teachercomment.TeacherCommentInfoBean;

import org.xutils.http.RequestParams;

public interface ITeacherCommentModel extends IModel {
    /**
     * These paths begin with a slash, so each URL is the base constant followed by "/api/...".
     * detail_grade uses the SXT_HDKT base, and the other two use CMS_HDKT.
     */
    String reply_list = ApiConstants.CMS_HDKT + "/api/reply/list";
    String detail_grade = ApiConstants.SXT_HDKT + "/api/message/detail_grade";
    String create = ApiConstants.CMS_HDKT + "/api/reply/create";
    /**
     * 读取评论列表
     * @param params
     * @param callbackToUi
     */
    void readTestListData(RequestParams params,
                          DataCallbackToUi<ParentCommentDataBean> callbackToUi);
    /**
     * 读取评论详情
     *
     * @param params
     * @param callbackToUi
     */
    void readTeacherCommentInfo(RequestParams params,
                                DataCallbackToUi<TeacherCommentInfoBean> callbackToUi);
    /**
     * 创建评论回复
     * @param params
     * @param callbackToUi
     */
    void createComment(RequestParams params,
                       DataCallbackToUi<String> callbackToUi);
}
