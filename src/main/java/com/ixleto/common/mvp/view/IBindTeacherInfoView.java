/*
 * View contract for teacher bind info. It receives lists of terms, subjects, periods and classes,
 * reports a finished bind, and exposes a current bind info bean and an update flag.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.bind.ClassListBean;
import com.ixleto.common.mvp.model.bean.bind.PeriodListBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.mvp.model.bean.bind.TermListBean;

import java.util.List;

public interface IBindTeacherInfoView extends BaseView {
    /**
     * Exposes whether this view is in update mode; the implementing view alone decides the value.
     */
    boolean isUpdate();

    void processTermListData(List<TermListBean> listBeen);

    void processSubjectListData(List<SubjectListBean> listBeen);

    void processPeriodListData(List<PeriodListBean> listBeen);

    void processClassListData(List<ClassListBean> listBeen);

    void bindSuccess();

    /**
     * Supplies the bind info bean held by the view; callers read it alongside isUpdate.
     */
    TeacherBindInfoBean getTeacherBindInfoBean();
}
