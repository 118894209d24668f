/*
 * Declares the personal-page model: teacher binding lookup, the child list, setting a default
 * child and file upload, all answered through callbacks rather than return values. children and
 * default_child build the same strings as the child-list contract's constants.
 */
package com.ixleto.common.mvp.model.api.me.contact;

import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.net.bean.FileInfoBean;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.mvp.model.bean.me.KidListBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IMeModel extends IModel {
    String get_teacher_binding = ApiConstants.UMS_HDKT + "api/account/teacher_binding";
    String children = ApiConstants.UMS_HDKT + "/api/parent/children";
    String default_child = ApiConstants.UMS_HDKT + "/api/parent/default_child/";

    void getTeacherBindInfo(RequestParams params, DataCallbackToUi<TeacherBindInfoBean> callbackToUi);

    void readTestListData(RequestParams params, DataCallbackToUi<List<KidListBean>> callbackToUi);

    void setDefKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);

    /**
     * Takes an UploadCallbackToUi instead of a DataCallbackToUi, which also lets the
     * implementation report upload progress.
     */
    void postFile(FileInfoBean fileInfoBean, UploadCallbackToUi<FileInfoBean> callbackToUi);

    void meTest();

}
