/*
 * Presenter for the teacher-binding form: it loads term, subject, period and class lists through
 * the injected model and hands each non-empty list to the view, then checks and submits the
 * teacher's choices. The only state the steps share is the view's TeacherBindInfoBean, read again
 * on every call, so choices must come in order: periods need a subject, classes need a term and a
 * subject, and binding needs a term, a subject and at least one class. Submitting takes two steps:
 * checkBind asks the server to check the selection, and its string answer decides whether to
 * reject it, ask for confirmation in a dialog, or call bind at once. Each request shows a progress
 * dialog that its callbacks dismiss.
 */
package com.ixleto.common.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.R;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherInfoModel;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.bind.ClassListBean;
import com.ixleto.common.mvp.model.bean.bind.PeriodListBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.mvp.model.bean.bind.TermListBean;
import com.ixleto.common.mvp.view.IBindTeacherInfoView;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * 教师绑定页面的数据显示
 */

public class BindTeacherInfoPresenter extends BaseNewPresenter<IBindTeacherInfoModel, IBindTeacherInfoView> {
    @Inject
    public BindTeacherInfoPresenter(IBindTeacherInfoModel model, IBindTeacherInfoView iView) {
        super(model, iView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Needs no prior selection, so it can run first; an empty result shows a toast instead of
     * calling the view, so processTermListData only ever receives a non-empty list.
     */
    public void readTermData(){
        mRootView.showProgressDialog("数据读取中...");
        RequestParams params = new RequestParams(IBindTeacherInfoModel.find_term_list);
        mModel.readTermData(params,new IModel.DataCallbackToUi<List<TermListBean>>() {
            @Override
            public void onSuccess(List<TermListBean> objects) {
                mRootView.dismissProgressDialog();
                if(JListKit.isEmpty(objects)){
                    mRootView.showToast("没有查询到学期数据");
                }else{
                    mRootView.processTermListData(objects);
                }
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    public void readSubjectData(String areaId){
        mRootView.showProgressDialog("数据读取中...");
        RequestParams params = new RequestParams(IBindTeacherInfoModel.find_by_area_id);
        // The area id travels as the query parameter "areaId"; unlike periods and classes,
        // subjects need no earlier selection.
        params.addQueryStringParameter("areaId",areaId);
        mModel.readSubjectData(params, new IModel.DataCallbackToUi<List<SubjectListBean>>() {
            @Override
            public void onSuccess(List<SubjectListBean> objects) {
                mRootView.dismissProgressDialog();
                if(JListKit.isEmpty(objects)){
                    mRootView.showToast("没有查询到学科数据");
                }else{
                    mRootView.processSubjectListData(objects);
                }
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    public void readPeriodData(String areaId){
        // Checked before the progress dialog opens, so a missing subject only shows a toast and
        // sends no request.
        if(TextUtils.isEmpty(mRootView.getTeacherBindInfoBean().getSubjectId())){
            mRootView.showToast("请先选择学科");
        }else{
            mRootView.showProgressDialog("数据读取中...");
            // The selected subject id is appended straight onto the endpoint constant, so the URL
            // itself changes with the subject, while the area id still goes as a query parameter.
            RequestParams params = new RequestParams(IBindTeacherInfoModel.find_period_by_subject_id+
                    mRootView.getTeacherBindInfoBean().getSubjectId());
            params.addQueryStringParameter("areaId",areaId);
            mModel.readPeriodData(params, new IModel.DataCallbackToUi<List<PeriodListBean>>() {
                @Override
                public void onSuccess(List<PeriodListBean> objects) {
                    mRootView.dismissProgressDialog();
                    if(JListKit.isEmpty(objects)){
                        mRootView.showToast("没有查询到学段数据");
                    }else{
                        mRootView.processPeriodListData(objects);
                    }
                }

                @Override
                public void onFail(int errCode, String errorMsg) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast(errorMsg);
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }
    }

    public void readClassData(String areaId){
        // Term is checked before subject, so with both missing only the "select a term" toast
        // appears.
        if(TextUtils.isEmpty(mRootView.getTeacherBindInfoBean().getTermId())){
            mRootView.showToast("请先选择学期");
        }else if(TextUtils.isEmpty(mRootView.getTeacherBindInfoBean().getSubjectId())){
            mRootView.showToast("请先选择学科");
        }else{
            mRootView.showProgressDialog("数据读取中...");
            mModel.readClassData(getClassParms(areaId), new IModel.DataCallbackToUi<List<ClassListBean>>() {
                @Override
                public void onSuccess(List<ClassListBean> objects) {
                    mRootView.dismissProgressDialog();
                    if(JListKit.isEmpty(objects)){
                        mRootView.showToast("没有查询到班级数据");
                    }else{
                        mRootView.processClassListData(objects);
                    }
                }

                @Override
                public void onFail(int errCode, String errorMsg) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast(errorMsg);
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }
    }

    /**
     * Builds the class-lookup body from the current selection; the caller's areaId is sent under
     * the key "schoolId", next to the selected subject and term ids.
     */
    private RequestParams getClassParms(String areaId) {
        JSONObject obj = new JSONObject();
        obj.put("schoolId", areaId);
        obj.put("subjectId", mRootView.getTeacherBindInfoBean().getSubjectId());
        obj.put("termId", mRootView.getTeacherBindInfoBean().getTermId());
        IHttpUtils utils = new IHttpUtils();
        // IHttpUtils pairs the endpoint with the JSON text, the same way the check and bind
        // requests are built.
        return utils.getParams(IBindTeacherInfoModel.get_by_school_and_period_and_subject, obj.toJSONString());
    }

    /**
     * Opens no progress dialog of its own: checkBind leaves its dialog open when it falls through
     * to here, and the confirm button opens a new one, so these callbacks close whichever is
     * showing.
     */
    private void bind(){
        mModel.bindTeacher(getBindStudentParms(), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("绑定成功");
                // The Boolean result is not checked; any success callback shows the toast and then
                // tells the view that binding is done.
                mRootView.bindSuccess();
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * Holds the conflict dialog while it is on screen; both buttons dismiss it and set this back
     * to null.
     */
    NiftyDialogBuilder confirmDialogBuilder;
    public void checkBind(){
        // Term, subject and class are checked in that order, and only the first missing one is
        // reported; only when all three are present is a request sent.
        if(TextUtils.isEmpty(mRootView.getTeacherBindInfoBean().getTermId())){
            mRootView.showToast("请选择学期");
        }else if(TextUtils.isEmpty(mRootView.getTeacherBindInfoBean().getSubjectId())){
            mRootView.showToast("请选择学科");
        }else if(JListKit.isEmpty(mRootView.getTeacherBindInfoBean().getTechClasses())){
            mRootView.showToast("请选择班级");
        }else {
            mRootView.showProgressDialog("正在绑定，请稍后");
            mModel.checkBinding(getCheckBindParms(), new IModel.DataCallbackToUi<String>() {
                @Override
                public void onSuccess(String objects) {

                    // The server answers with a status string: "MULTIPLE_SUBJECT" rejects the
                    // binding, "BEEN_OCCUPIED" means another teacher holds these classes and asks
                    // the user to confirm, and any other value goes straight to bind with the
                    // progress dialog still open.
                    if(objects.equals("MULTIPLE_SUBJECT")){
                        mRootView.dismissProgressDialog();
                        mRootView.showToast("一个老师不能任课多个科目");
                    }else if(objects.equals("BEEN_OCCUPIED")){
                        mRootView.dismissProgressDialog();
                        // The progress dialog is closed before the prompt, because the user may
                        // cancel and no request would then follow.
                        showSureDialog();
                    }else {
                        bind();
                    }
                }

                @Override
                public void onFail(int errCode, String errorMsg) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast(errorMsg);
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }
    }

    private void showSureDialog() {
        confirmDialogBuilder = NiftyDialogBuilder.getInstance(mRootView.getContext(), 1);
        confirmDialogBuilder.withTitle("提示")
                .withMessage("任课信息与其他老师冲突，确认后将覆盖其他老师的任课信息，请确保你的任课信息符合真实情况。")
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text("取消")
                .withButton1TextColor(ColorUtils.getColorFromValueXml(mRootView.getContext(), R.color.dialog_sure_color))
                .withButton2Text("确定")
                .withButton2TextColor(ColorUtils.getColorFromValueXml(mRootView.getContext(), R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the prompt; nothing is sent and the selection stays
                        // in the bean.
                        confirmDialogBuilder.dismiss();
                        confirmDialogBuilder = null;

                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialogBuilder.dismiss();
                        confirmDialogBuilder = null;
                        // The earlier progress dialog was dismissed before the prompt, so a new
                        // one is shown for the bind request.
                        mRootView.showProgressDialog("正在绑定，请稍后");
                        bind();
                    }
                })
                .show(true, 2);
    }

    /**
     * Check and bind send the same body from getBindJson and differ only in endpoint, so the
     * server checks exactly what bind will submit if the bean does not change in between.
     */
    private RequestParams getCheckBindParms() {
        IHttpUtils utils = new IHttpUtils();
        return utils.getParams(IBindTeacherInfoModel.teacher_check_binding, getBindJson());
    }

    /**
     * Collects the identity fields, selected subject and term, the view's update flag and the ids
     * of the chosen classes into one JSON object; for two chosen classes with ids 3 and 7 the body
     * carries "classIds":[3,7], in the list's order.
     */
    private String getBindJson(){
        JSONObject object = new JSONObject();
        object.put("idnumber",mRootView.getTeacherBindInfoBean().getIdnumber());
        object.put("name",mRootView.getTeacherBindInfoBean().getName());
        object.put("subjectId",mRootView.getTeacherBindInfoBean().getSubjectId());
        object.put("termId",mRootView.getTeacherBindInfoBean().getTermId());
        object.put("updated", mRootView.isUpdate());
        JSONArray array = new JSONArray();
        // Only reached through checkBind, which has already made sure the class list is not empty.
        for(TeacherBindInfoBean.ClassesBean classesBean : mRootView.getTeacherBindInfoBean().getTechClasses()){
            array.add(classesBean.getId());
        }
        object.put("classIds",array);
        return object.toJSONString();
    }

    private RequestParams getBindStudentParms() {
        IHttpUtils utils = new IHttpUtils();
        return utils.getParams(IBindTeacherInfoModel.teacher_binding, getBindJson());
    }



}
